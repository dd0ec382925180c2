/*
 * Receives the internal download-file broadcast sent by SDCardFileObserverService and forwards it
 * to SdCardObserverManager: file_op_type 1 means the apk_path file was added, and 2 means it was
 * removed. Any other code is ignored, including a missing extra, which reads as 0.
 */
package com.baidu.xsecurity.core.sdcarddetect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class DownloadFileChangeReceiver extends BroadcastReceiver {

    public DownloadFileChangeReceiver() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = intent.getIntExtra("file_op_type", 0);
        String key = intent.getStringExtra("apk_path");
        if (type == 1) {
            SdCardObserverManager.getInstance().notifyFileAdded(key);
        } else if (type == 2) {
            LogUtils2.logDebug("DownloadFileChangeReceiver", "dele file " + key);
            SdCardObserverManager.getInstance().notifyFileRemoved(key);
        }
    }
}
