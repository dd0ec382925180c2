/*
 * When a SystemDialogListener callback reports that the dialog closed, stores 3 in the
 * AntispamSettingCenter's mReturnStyler, overwriting any earlier value.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.util.SystemDialogListener;

class CenterReturnCallback implements SystemDialogListener{

    final AntispamSettingCenter center;

    CenterReturnCallback(AntispamSettingCenter center){
        this.center = center;
        Class<Hack> hackClass = Hack.class;
    }
    @Override
    public void onDialogClosed() {
        center.mReturnStyler = 3;
    }
}
