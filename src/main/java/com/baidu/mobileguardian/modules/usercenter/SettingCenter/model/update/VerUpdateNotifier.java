/*
 * Builds the system notifications for the update flow: an update-available notice, a download
 * progress notice, a download failure notice and an install prompt. All four build a
 * NotificationInfo constructed with 1 and the same small and large icons, and show it through
 * NotificationHelper with the application context.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.notification.NotificationHelper;
import com.baidu.mobileguardian.common.notification.NotificationInfo;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;

import java.io.File;

public class VerUpdateNotifier
{
    /**
     * Decoded once from the launcher icon when the class loads, and shared by every notification.
     */
    private static final Bitmap largeIcon =
            BitmapFactory.decodeResource(ApplicationUtils.getApplicationContext().getResources(),
                    R.mipmap.ic_launcher);

    public static void showUpdateAvailable(){
        NotificationInfo nfInfo = new NotificationInfo(1);
        nfInfo.setType(0);
        nfInfo.setSmallIcon(R.drawable.ic_logo_32x32_white);
        nfInfo.setLargeIcon(largeIcon);
        // Auto-cancel is off for the three status notices; only the install prompt turns it on, so
        // only that one dismisses itself when tapped.
        nfInfo.setAutoCancel(false);
        nfInfo.setTitle(ApplicationUtils.getApplicationContext().getString(R.string.title_update_nf));
        NotificationHelper.show(ApplicationUtils.getApplicationContext(), nfInfo, true);
    }

    ///show progress of download installer package
    public static void showDownloadProgress(int percent){
        NotificationInfo nfInfo = new NotificationInfo(1);
        nfInfo.setType(3);
        nfInfo.setSmallIcon(R.drawable.ic_logo_32x32_white);
        nfInfo.setLargeIcon(largeIcon);
        nfInfo.setAutoCancel(false);
        nfInfo.setTitle(ApplicationUtils.getApplicationContext().getString(R.string.title_update_nf));
        // Progress notices reuse the update title and add a ticker, but set no content text.
        nfInfo.setTicker(ApplicationUtils.getApplicationContext().getString(R.string.progress_dl_update_installer));
        // Max progress is fixed at 100, so percent is expected in 0..100, as
        // VerUpdateChecker.onProgress computes it.
        nfInfo.setMaxProgress(100);
        nfInfo.setProgress(percent);
        NotificationHelper.show(ApplicationUtils.getApplicationContext(), nfInfo, true);
    }

    ///show result of download installer package.when error ocurred
    public static void showDownloadResult(){
        // Tapping sends a broadcast with the NF_EVENT action carrying nf_type 1, nf_id 4 and
        // NotificationVerDlResult false.
        Intent intent =new Intent();
        intent.setAction("com.baidu.mobileguardian.action.NF_EVENT");
        intent.putExtra("nf_type", 1);
        intent.putExtra("nf_id", 4);
        intent.putExtra("NotificationVerDlResult", false);

        // The request code comes from the current time cut to int, so successive calls get
        // distinct PendingIntents; FLAG_UPDATE_CURRENT refreshes the extras if codes ever collide.
        int requestCode = (int)System.currentTimeMillis();
        PendingIntent contentIntent = PendingIntent.getBroadcast(ApplicationUtils.getApplicationContext(),
                requestCode, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationInfo nfInfo = new NotificationInfo(1);
        nfInfo.setType(0);
        nfInfo.setSmallIcon(R.drawable.ic_logo_32x32_white);
        nfInfo.setLargeIcon(largeIcon);
        nfInfo.setAutoCancel(false);
        nfInfo.setTitle(ApplicationUtils.getApplicationContext().getString(R.string.title_dl_update));
        nfInfo.setContent(ApplicationUtils.getApplicationContext().getString(R.string.progress_dl_update_failed));
        nfInfo.setTicker(ApplicationUtils.getApplicationContext().getString(R.string.title_dl_update));
        nfInfo.setContentIntent(contentIntent);
        NotificationHelper.show(ApplicationUtils.getApplicationContext(), nfInfo, true);
    }

    ///show install prompt when installer package downloaded
    public static void showInstallPrompt(String installFilePath){
        // Builds an ACTION_VIEW intent on a file Uri with the APK MIME type, so a tap opens the
        // package installer for the downloaded file.
        Uri uri = Uri.fromFile(new File(installFilePath));
        Intent installApk = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive");

        // FLAG_IMMUTABLE means the intent's data and type cannot be altered when the PendingIntent
        // is sent.
        PendingIntent contentIntent = PendingIntent.getActivity(ApplicationUtils.getApplicationContext(), 0,
                installApk, PendingIntent.FLAG_IMMUTABLE);

        NotificationInfo nfInfo = new NotificationInfo(1);
        nfInfo.setType(0);
        nfInfo.setSmallIcon(R.drawable.ic_logo_32x32_white);
        nfInfo.setLargeIcon(largeIcon);
        nfInfo.setAutoCancel(true);
        nfInfo.setTitle(ApplicationUtils.getApplicationContext().getString(
                R.string.progress_dl_update_success));
        nfInfo.setContent(ApplicationUtils.getApplicationContext().getString(
                R.string.install_update_immediately));
        nfInfo.setTicker(ApplicationUtils.getApplicationContext().getString(
                R.string.progress_dl_update_success));
        nfInfo.setContentIntent(contentIntent);
        NotificationHelper.show(ApplicationUtils.getApplicationContext(), nfInfo, true);
    }
}
