/*
 * Toggles the soft keyboard through the input method service of the dialog's activity, as a
 * Runnable so it can be posted to run later. Because it toggles, running it while the keyboard is
 * already up hides the keyboard.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {

    final AddLabelDialog owner;

    ShowKeyboardTask(AddLabelDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) owner.getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
