/*
 * When a SystemDialogListener callback reports that the dialog closed, stores 3 in the
 * AntispamSetTimeSetActivity's mReturnStyler, replacing whatever value it held.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.util.SystemDialogListener;

class TimeSetReturnCallback implements SystemDialogListener{

    final AntispamSetTimeSetActivity activity;

    TimeSetReturnCallback(AntispamSetTimeSetActivity activity){
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }
    @Override
    public void onDialogClosed() {
        activity.mReturnStyler = 3;
    }
}
