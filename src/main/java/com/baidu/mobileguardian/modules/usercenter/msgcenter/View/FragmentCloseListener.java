/*
 * Click listener that dismisses its MsgBoxFragment through closeFragment; MsgBoxFragment attaches
 * it to the cancel image when that view exists in the layout.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.View;

import android.view.View;

class FragmentCloseListener implements View.OnClickListener {
    final MsgBoxFragment fragment;

    FragmentCloseListener(MsgBoxFragment msgBoxFragment) {
        this.fragment = msgBoxFragment;
    }

    @Override
    public void onClick(View arg0) {
        fragment.closeFragment();
    }
}
