/*
 * Touch listener that returns false for every event, so it consumes nothing and the touched view
 * keeps its normal touch and click handling.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.baidu.bairInject.Hack;

class NoopTouchListener implements OnTouchListener {
    final GarbageExpandableAdapter adapter;

    NoopTouchListener(GarbageExpandableAdapter adapter) {
        super();
        this.adapter = adapter;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        return false;
    }
}
