/*
 * Saves the time block rule picked in a spinner of AntispamSetTimeSetActivity and then refreshes
 * the activity's spinner state.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;

class TimeSetSpinnerListener implements AdapterView.OnItemSelectedListener{

    final AntispamSetTimeSetActivity activity;

    TimeSetSpinnerListener(AntispamSetTimeSetActivity activity){
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        // The raw spinner position is stored under "time_block_rule" and also kept in
        // mAddStylerIn. changeSpinnerCondition then receives whether mBtnControl is currently
        // checked.
        SharedPrefsManager.getInstance().putInt(activity.getApplicationContext(),
                "antispam_settings", "time_block_rule", position);
        activity.mAddStylerIn = position;
        activity.changeSpinnerCondition(activity.mBtnControl.isChecked());
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
