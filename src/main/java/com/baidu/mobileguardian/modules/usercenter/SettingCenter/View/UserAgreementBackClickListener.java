/*
 * Routes a click on the attached view to the user-agreement screen's own onBackPressed.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.view.View;

import com.baidu.bairInject.Hack;

class UserAgreementBackClickListener implements View.OnClickListener {
    final UserAgreementProtocal protocol;
    
    UserAgreementBackClickListener(UserAgreementProtocal protocol) {
        this.protocol = protocol;
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public void onClick(View v) {
        // Tapping the view therefore behaves the same as pressing the system back key on that
        // screen.
        this.protocol.onBackPressed();
    }
}
