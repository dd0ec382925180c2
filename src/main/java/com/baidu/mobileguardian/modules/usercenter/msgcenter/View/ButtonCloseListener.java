/*
 * Click listener that dismisses its MsgBoxFragment through closeFragment; MsgBoxFragment attaches
 * it to the head area, so tapping there closes the box.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.View;

import android.view.View;

class ButtonCloseListener implements View.OnClickListener {
    final MsgBoxFragment fragment;

    ButtonCloseListener(MsgBoxFragment msgBoxFragment) {
        this.fragment = msgBoxFragment;
    }

    @Override
    public void onClick(View arg0) {
        fragment.closeFragment();
    }
}
