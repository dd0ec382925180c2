/*
 * Single-method callback type that SystemDialogWatcher stores through setListener.
 */
package com.baidu.mobileguardian.antispam.util;

public interface SystemDialogListener {
    void onDialogClosed();
}
