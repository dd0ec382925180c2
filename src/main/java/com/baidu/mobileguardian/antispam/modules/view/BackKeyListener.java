/*
 * Closes the return-voice dialog through its own dismiss() when the back key arrives and consumes
 * that key; any other key is left for default handling.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final ReturnVoiceDialog dialog;

    BackKeyListener(ReturnVoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dia, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            return true;
        }
        return false;
    }

}
