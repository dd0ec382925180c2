/*
 * Shows or hides the filter view of an AntispamSettingBlackList on the two
 * FilterVisibilityListener callbacks. GONE also releases the space the view took in its layout.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.modules.threeview.FilterVisibilityListener;

class BlackListVisibilityListener implements FilterVisibilityListener{

    final AntispamSettingBlackList list;

    BlackListVisibilityListener(AntispamSettingBlackList list){
        this.list = list;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onShow() {
        list.filter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHide() {
        list.filter.setVisibility(View.GONE);
    }
}
