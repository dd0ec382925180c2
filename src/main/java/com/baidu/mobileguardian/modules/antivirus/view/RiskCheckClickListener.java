/*
 * Handles a tap on a risk row's check container. It reads the row's holder from the view tag and
 * toggles that row's risk through the adapter. It then calls setOneBtnEnabled(true) only while at
 * least one risk is checked.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.antivirus.presenter.RiskItem;

class RiskCheckClickListener implements View.OnClickListener {
    final RiskListAdapter adapter;

    RiskCheckClickListener(RiskListAdapter adapter_) {
        adapter = adapter_;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        // The tag is set in RiskListAdapter.getView, and itemType holds the row position, not a
        // risk type. A view with no tag is ignored.
        RiskViewHolder holder = (RiskViewHolder)v.getTag();
        if (holder != null) {
            RiskItem item = (RiskItem)adapter.getItem(holder.itemType);
            adapter.toggleRiskChecked(holder, item);
            if (adapter.activity.mCheckedRiskCardCount == 0) {
                adapter.activity.setOneBtnEnabled(false);
            }
            else {
                adapter.activity.setOneBtnEnabled(true);
            }
        }
    }
}
