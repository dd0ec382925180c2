/*
 * Gives one static call per preset notification. Each call fills a new NotificationInfo with its
 * own constructor number, type 0, the shared status bar icon and bitmap, auto-cancel, texts and
 * optional pending intents. It then hands the info to NotificationHelper.show with the application
 * context and true. The first three presets read their texts from resources; the last four take
 * them from the caller. ApplicationUtils.getApplicationContext() must already return a context
 * before this class is first touched, because the shared bitmap is decoded while the class
 * initialises.
 */
package com.baidu.mobileguardian.common.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;

import java.io.File;

/**
 * 方便业务层通知调用的类
 */
public class NotificationPresets {

    /**
     * Decoded once when the class is first initialised and reused by every preset, so one bitmap
     * backs all these notifications.
     */
    private static final Bitmap notificationIcon = BitmapFactory.decodeResource(
            ApplicationUtils.getApplicationContext().getResources(),
            2130903040);

    /**
     * 发送杀毒通知
     */
    public static void showAntivirusNotification(long dueTime) {
        // Naming this app's package limits the intent to this app's own activities that declare
        // the custom action.
        Intent intent = new Intent();
        intent.setPackage(ApplicationUtils.getApplicationContext().getPackageName());
        intent.setAction("com.baidu.mobileguardian.action.LAUNCH_ANTIVIRUS");
        intent.putExtra("antivirus_start_form", "2");
        intent.putExtra("notification_start", true);
        // Request code 0 is also used by the cleanup preset, but the two stay separate
        // PendingIntents because their actions differ. Extras do not count toward that match, so
        // FLAG_UPDATE_CURRENT makes a repeated call overwrite the extras of the existing one.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                ApplicationUtils.getApplicationContext(),
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationInfo notificationInfo = new NotificationInfo(2);
        // In NotificationFactory, type 0 matches none of the 1, 2 or 3 cases, so it takes the
        // buildCompat branch. The other presets set 0 for the same reason.
        notificationInfo.setType(0);
        // 通知优先级
        notificationInfo.setSmallIcon(R.drawable.statusbar_warning_item_icon);
        // 通知图标
        notificationInfo.setLargeIcon(notificationIcon);
        // 是否可删除
        notificationInfo.setAutoCancel(true);
        // 通知职责（展开后出现）
        notificationInfo.setContent(ApplicationUtils.getApplicationContext().getString(R.string.notification_desc_antivirus));
        // 通知标题（展开与折叠都有）
        notificationInfo.setTitle(ApplicationUtils.getApplicationContext().getString(R.string.notification_title_antivirus));
        // 通知子信息（展开与折叠都有）
        notificationInfo.setSubText(ApplicationUtils.getApplicationContext().getString(R.string.notification_subtext_antivirus));
        // 通知意图
        notificationInfo.setContentIntent(pendingIntent);
        // 消息到时间戳
        notificationInfo.setTimestamp(dueTime);
        // Showing is delegated; this class only prepares the info and never builds a Notification
        // itself.
        NotificationHelper.show(ApplicationUtils.getApplicationContext(),
                notificationInfo, true);
    }

    /**
     * 发送清理通知
     */
    public static void showGarbageNotification(long dueTime) {
        Intent intent = new Intent();
        intent.setPackage(ApplicationUtils.getApplicationContext().getPackageName());
        intent.setAction("com.baidu.mobileguardian.action.STATE_GARBAGE_MAIN");
        intent.putExtra("garbage_start_from", "2");
        intent.putExtra("notification_start", true);
        // Same request code 0 as the antivirus preset, kept apart by the different action.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                ApplicationUtils.getApplicationContext(),
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationInfo notificationInfo = new NotificationInfo(3);
        notificationInfo.setType(0);
        // 通知优先级
        notificationInfo.setSmallIcon(R.drawable.statusbar_warning_item_icon);
        // 通知图标
        notificationInfo.setLargeIcon(notificationIcon);
        // 是否可删除
        notificationInfo.setAutoCancel(true);
        // 通知职责（展开后出现）
        notificationInfo.setContent(
                ApplicationUtils.getApplicationContext().getString(R.string.notification_desc_garbage));
        // 通知标题（展开与折叠都有）
        notificationInfo.setTitle(
                ApplicationUtils.getApplicationContext().getString(R.string.notification_title_garbage));
        // 通知子信息（展开与折叠都有）
        notificationInfo.setSubText(
                ApplicationUtils.getApplicationContext().getString(R.string.notification_subtext_garbage));
        // 通知意图
        notificationInfo.setContentIntent(pendingIntent);
        // 消息到时间戳
        notificationInfo.setTimestamp(dueTime);
        NotificationHelper.show(ApplicationUtils.getApplicationContext(),
                notificationInfo, true);
    }

    /**
     * 发送安装通知
     */
    public static void showInstallNotification(String fileName, long dueTime) {
        Uri installUri = Uri.fromFile(new File(fileName));
        // Data and type go in one call because setData and setType each clear the other; the MIME
        // type asks the system to open the file as an Android package archive.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(installUri, "application/vnd.android.package-archive");

        // Without FLAG_UPDATE_CURRENT, an existing PendingIntent for an equal intent is returned unchanged.
        // Intents for different files differ in their data, so each file gets its own.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                ApplicationUtils.getApplicationContext(),
                0, intent,
                PendingIntent.FLAG_IMMUTABLE);

        NotificationInfo notificationInfo = new NotificationInfo(4);
        notificationInfo.setType(0);
        // 通知优先级
        notificationInfo.setSmallIcon(R.drawable.statusbar_warning_item_icon);
        // 通知图标
        notificationInfo.setLargeIcon(notificationIcon);
        // 是否可删除
        notificationInfo.setAutoCancel(true);
        // 通知职责（展开后出现）
        notificationInfo.setContent(ApplicationUtils.getApplicationContext().getString(R.string.setting_install_apks));
        // 通知标题（展开与折叠都有）
        notificationInfo.setTitle(ApplicationUtils.getApplicationContext().getString(R.string.setting_install_apks_mid));
        // 通知子信息（展开与折叠都有）
        notificationInfo.setSubText(ApplicationUtils.getApplicationContext().getString(R.string.setting_install_apks_from));
        // 通知意图
        notificationInfo.setContentIntent(pendingIntent);
        // 消息达到时间戳
        notificationInfo.setTimestamp(dueTime);
        NotificationHelper.show(ApplicationUtils.getApplicationContext(),
                notificationInfo, true);
    }


    /**
     * 系统消息通知
     */
    public static void showMessageNotification(String title) {
        // The one caller string fills content, title and subtext, and no content intent is
        // attached. Unlike the three presets above, the timestamp is the fixed 3000L rather than a
        // caller's due time.
        NotificationInfo notificationInfo = new NotificationInfo(106);
        notificationInfo.setType(0);
        // 通知优先级
        notificationInfo.setSmallIcon(R.drawable.statusbar_warning_item_icon);
        // 通知图标
        notificationInfo.setLargeIcon(notificationIcon);
        // 是否可删除
        notificationInfo.setAutoCancel(true);
        // 通知职责（展开后出现）
        notificationInfo.setContent(title);
        // 通知标题（展开与折叠都有）
        notificationInfo.setTitle(title);
        // 通知子信息（展开与折叠都有）
        notificationInfo.setSubText(title);
        // 消息达到时间戳
        notificationInfo.setTimestamp(3000L);
        NotificationHelper.show(ApplicationUtils.getApplicationContext(),
                notificationInfo, true);
    }


    /**
     * 普通预警
     */
    public static void showAlertNotification(String title) {
        // Same as showMessageNotification except for the constructor number 107.
        NotificationInfo notificationInfo = new NotificationInfo(107);
        notificationInfo.setType(0);
        // 通知优先级
        notificationInfo.setSmallIcon(R.drawable.statusbar_warning_item_icon);
        // 通知图标
        notificationInfo.setLargeIcon(notificationIcon);
        // 是否可删除
        notificationInfo.setAutoCancel(true);
        // 通知职责（展开后出现）
        notificationInfo.setContent(title);
        // 通知标题（展开与折叠都有）
        notificationInfo.setTitle(title);
        // 通知子信息（展开与折叠都有）
        notificationInfo.setSubText(title);
        // 消息达到时间戳
        notificationInfo.setTimestamp(3000L);
        NotificationHelper.show(ApplicationUtils.getApplicationContext(),
                notificationInfo, true);
    }

    /**
     * 拦截预警
     */
    public static void showWarningNotification(String title) {
        // Same as showMessageNotification except for the constructor number 109.
        NotificationInfo notificationInfo = new NotificationInfo(109);
        notificationInfo.setType(0);
        // 通知优先级
        notificationInfo.setSmallIcon(R.drawable.statusbar_warning_item_icon);
        // 通知图标
        notificationInfo.setLargeIcon(notificationIcon);
        // 是否可删除
        notificationInfo.setAutoCancel(true);
        // 通知职责（展开后出现）
        notificationInfo.setContent(title);
        // 通知标题（展开与折叠都有）
        notificationInfo.setTitle(title);
        // 通知子信息（展开与折叠都有）
        notificationInfo.setSubText(title);
        // 消息达到时间戳
        notificationInfo.setTimestamp(3000L);
        NotificationHelper.show(ApplicationUtils.getApplicationContext(),
                notificationInfo, true);
    }

    /**
     * 系统App操作通知
     */
    public static void showActionNotification(String app, String action) {
        // delete intent
        Intent dIntent = new Intent();
        // Both intents share package and action, so nf_type is what tells a click (1) from a
        // dismissal (2) to the broadcast's handler; nf_id repeats the 111 given to
        // NotificationInfo below.
        dIntent.setPackage(ApplicationUtils.getApplicationContext().getPackageName());
        dIntent.setAction("com.baidu.mobileguardian.action.NF_EVENT");

        dIntent.putExtra("nf_type", 2);
        dIntent.putExtra("nf_id", 111);

        // The cast keeps only the low 32 bits of the clock, so the code can be negative:
        // 1,700,000,000,000 ms becomes -807,049,216. A new code on each call gives each action
        // notification its own pair of broadcasts instead of updating the previous pair.
        int requestId = (int) System.currentTimeMillis();
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(
                ApplicationUtils.getApplicationContext(),
                requestId, dIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // content intent（点击通知）
        Intent cIntent = new Intent();
        cIntent.setPackage(ApplicationUtils.getApplicationContext().getPackageName());
        cIntent.setAction("com.baidu.mobileguardian.action.NF_EVENT");

        cIntent.putExtra("nf_type", 1);
        cIntent.putExtra("nf_id", 111);

        // 请求码须与 delete intent 不同，否则两者会共用同一个 PendingIntent
        int cRequestId = requestId + 1;
        // If requestId is Integer.MAX_VALUE, the sum wraps to Integer.MIN_VALUE, which still
        // differs from requestId.
        PendingIntent contentPendingIntent = PendingIntent.getBroadcast(
                ApplicationUtils.getApplicationContext(),
                cRequestId, cIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        // Unlike the other presets, no timestamp is set, and both a content and a delete intent
        // are attached.
        NotificationInfo notificationInfo = new NotificationInfo(111);
        notificationInfo.setType(0);
        // 通知优先级
        notificationInfo.setSmallIcon(R.drawable.statusbar_warning_item_icon);
        // 通知图标
        notificationInfo.setLargeIcon(notificationIcon);
        // 是否可删除
        notificationInfo.setAutoCancel(true);
        // 通知职责（展开后出现）
        notificationInfo.setContent(app);
        // 通知标题（展开与折叠都有）
        notificationInfo.setTitle(action);
        // 通知子信息（展开与折叠都有）
        notificationInfo.setSubText(app);
        // 通知意图
        notificationInfo.setContentIntent(contentPendingIntent);
        // 删除意图
        notificationInfo.setDeleteIntent(deletePendingIntent);
        NotificationHelper.show(ApplicationUtils.getApplicationContext(),
                notificationInfo,
                true);
    }

}
