/*
 * Handles the filter being hidden, the counterpart of FloatingHideCallback. The filter is set to
 * GONE, the floating group is hidden, and the scale animation view is made visible and started;
 * onShow is left empty.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;

import com.baidu.mobileguardian.antispam.modules.threeview.FilterVisibilityListener;

class FloatingViewCallback implements FilterVisibilityListener {
    final AntispamShow show;

    FloatingViewCallback(AntispamShow show) {
        this.show = show;
    }

    @Override
    public void onShow() {
        // please ignore this cb.
    }
	
    @Override
    public void onHide() {
        show.filter.setVisibility(View.GONE);
        show.floatingVG.setVisibility(View.INVISIBLE);
        // The animation view is made visible before start is called, so the animation runs on a
        // view that is on screen.
        show.scaleAnimition.setVisibility(View.VISIBLE);
        show.scaleAnimition.start();
    }

}
