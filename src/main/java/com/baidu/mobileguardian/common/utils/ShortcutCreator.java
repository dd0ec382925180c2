package com.baidu.mobileguardian.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 在桌面创建快捷方式.
 */
public class ShortcutCreator {
    private static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    /**
     * @param nameRes 名称字符串资源
     * @param iconRes 图标资源
     * @param className 本应用中要启动的Activity类名
     */
    public static void create(Context context, int nameRes, int iconRes, String className) {
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.setComponent(new ComponentName(context.getPackageName(), className));
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent shortcut = new Intent(ACTION_INSTALL_SHORTCUT);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(nameRes));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, iconRes));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
        shortcut.putExtra("duplicate", false);
        context.sendBroadcast(shortcut);
    }
}
