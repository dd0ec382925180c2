/*
 * Handles a tap on the scan panel's clean button. It reports the leave and destroy statistics,
 * both with code "3", and only then finishes the owner.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;

import com.baidu.bairInject.Hack;

class CleanButtonListener implements View.OnClickListener {
    final ScanPanelHolder holder;

    CleanButtonListener(ScanPanelHolder holder) {
        this.holder = holder;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onClick(View view) {
        holder.owner.mManager.getStatistics().reportCleanFinishLeave("3");
        holder.owner.mManager.getStatistics().reportActivityDestroy("3");
        holder.owner.finish();
    }
}
