/*
 * Click handler that hands a tap to the GarbageDetailActivity it was built with, so the button
 * acts exactly like the system back key.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.bairInject.Hack;

// 返回按钮
class BackClickListener implements OnClickListener {
    final GarbageDetailActivity activity;

    BackClickListener(GarbageDetailActivity activity) {
        super();
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
