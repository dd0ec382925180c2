package com.baidu.mobileguardian.common.db;

import android.content.Context;

import java.io.File;

/**
 * 数据库所在进程(:bdopt)启动时调用 init, 保证数据库目录存在, 供把内置数据库复制进来.
 */
public class DatabaseManager {
    private static volatile DatabaseManager instance;
    private final Context context;

    private DatabaseManager(Context context) {
        this.context = context;
    }

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public void init() {
        File dir = context.getDatabasePath("init").getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }
}
