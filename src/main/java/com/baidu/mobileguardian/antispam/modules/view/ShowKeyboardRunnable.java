/*
 * Toggles the soft keyboard for AddLabelDialogFragment after a short delay posted from onResume.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.baidu.bairInject.Hack;

class ShowKeyboardRunnable implements Runnable{

    final AddLabelDialogFragment owner;

    ShowKeyboardRunnable(AddLabelDialogFragment fragment){
        owner = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        // owner.getActivity() must be non-null when this runs. toggleSoftInput flips the keyboard
        // state, so a keyboard that is already showing gets hidden.
        InputMethodManager inputManager =
                (InputMethodManager) owner.getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
