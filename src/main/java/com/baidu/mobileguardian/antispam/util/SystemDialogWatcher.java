/*
 * Registers and unregisters one CloseSystemDialogsReceiver on the given context. The receiver is
 * built with a reference to this watcher, and setListener supplies the listener field. The
 * receiver field makes repeated calls harmless: register acts only while it is null and unregister
 * clears it, so a register after an unregister creates a fresh receiver.
 */
package com.baidu.mobileguardian.antispam.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registers a receiver for the close-system-dialogs broadcast.
 */
public class SystemDialogWatcher {
    private Context context;
    private IntentFilter filter;
    private CloseSystemDialogsReceiver receiver;
    /**
     * Package-private, so classes in this package such as the receiver can read it directly.
     */
    SystemDialogListener listener;

    public SystemDialogWatcher(Context context) {
        this.context = context;
    }

    public void setListener(SystemDialogListener listener) {
        this.listener = listener;
    }

    /**
     * The receiver is assigned before registerReceiver runs, so if registration throws, the
     * swallowed exception leaves the field set: later register calls do nothing and unregister
     * will still try to remove it.
     */
    public void register() {
        try {
            if (null == receiver) {
                filter = new IntentFilter(
                        Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                receiver = new CloseSystemDialogsReceiver(this);
                context.registerReceiver(receiver, filter);
            }
        } catch (SecurityException se) {
            ;
        } catch (Exception ex) {
        }
    }

    public void unregister() {
        try {
            if (null != receiver) {
                context.unregisterReceiver(receiver);
                // Cleared only after unregisterReceiver returns; if that call throws, the field
                // stays set.
                this.receiver = null;
            }
        } catch (SecurityException se) {
            ;
        } catch (Exception ex) {
        }
    }
}
