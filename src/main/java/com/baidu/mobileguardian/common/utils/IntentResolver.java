/*
 * Checks whether any activity can handle an intent, by asking the package manager for matching
 * activities, limited to those that accept the default category.
 */
package com.baidu.mobileguardian.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Intent处理者.
 */
public class IntentResolver {
    /**
     * 判断意图是否能被解决.
     * @param context 上下文
     * @param intent 意图
     * @return 返回能否被解决
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        PackageManager packageManager = SystemServiceUtils.getPackageManager(context);
        List<ResolveInfo> infos;
        boolean resolvable = false;
        // If no package manager is available, or the query returns null or an empty list, the
        // answer is false.
        if (null != packageManager) {
            infos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (null != infos && infos.size() > 0) {
                resolvable = true;
            }
        }
        return resolvable;
    }
}
