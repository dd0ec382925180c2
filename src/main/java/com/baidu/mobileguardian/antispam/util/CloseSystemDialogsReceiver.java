package com.baidu.mobileguardian.antispam.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives ACTION_CLOSE_SYSTEM_DIALOGS (home key, recent apps) for a SystemDialogWatcher.
 */
public class CloseSystemDialogsReceiver extends BroadcastReceiver {
    private final SystemDialogWatcher watcher;

    public CloseSystemDialogsReceiver(SystemDialogWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) && watcher.listener != null) {
            watcher.listener.onDialogClosed();
        }
    }
}
