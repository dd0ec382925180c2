/*
 * Saves the block mode picked in a spinner of AntispamSettingCenter to the "antispam_settings"
 * preferences, records the spinner position on the center and reports the choice.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class CenterModeSpinnerListener implements AdapterView.OnItemSelectedListener {

    final AntispamSettingCenter center;

    CenterModeSpinnerListener(AntispamSettingCenter center){
        this.center = center;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        // Positions 0, 1 and 2 map to modes 1, 2 and 4 and to report ids "1", "2" and "3". Any
        // other position keeps the defaults of mode 1 and id "1". For example, position 2 stores 4
        // and reports "3".
        int blockMode = 1;
        String reportId = "1";
        switch(position) {
            case 0:
                reportId = "1";
                blockMode = 1;
                break;
            case 1:
                reportId = "2";
                blockMode = 2;
                break;
            case 2:
                reportId = "3";
                blockMode = 4;
                break;
        }
        SharedPrefsManager.getInstance().putInt(center.getApplicationContext(),
                "antispam_settings", "block_mode",blockMode);
        // The raw spinner position, not the stored mode, is kept on the center.
        center.mAddStylerIn = position;
        StatisticsReporter.reportCommand(7007, 1, "7", reportId);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
