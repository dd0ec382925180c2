/*
 * Swaps the add screen's content fragment whenever a tab is chosen and reports which tab was
 * picked. Each selection builds a new AddStylerController, replaces frameShow with its fragment
 * and stores the position in addStylerIn. Statistics are sent for every selection after the first.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class TabSelectListener implements OnItemSelectedListener {
    final AntispamBlackListAddStylerActivity activity;

    TabSelectListener(AntispamBlackListAddStylerActivity antispamBlackListAddStylerActivity) {
        this.activity = antispamBlackListAddStylerActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        activity.fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
        AddStylerController controller = new AddStylerController(activity);
        activity.fragment = controller.createFragment(position);

        transaction.replace(R.id.frameShow, activity.fragment);
        transaction.commit();
        activity.addStylerIn = position;
        // firstEntry skips reporting once, for the initial selection; each later selection sends a
        // tab-set event and then one naming the tab.
        if (activity.firstEntry) {
            activity.firstEntry = false;
        } else if (activity.fromWhere == 1) {
            StatisticsReporter.reportCommand(7009, 1, "7", "1");
            String subFlag2 = "";
            // Each tab position maps to a sub-flag one higher, so position 0 sends "1" and
            // position 2 sends "3"; any other position sends an empty sub-flag.
            switch (position) {
            case 0:
                subFlag2 = "1";
                break;
            case 1:
                subFlag2 = "2";
                break;
            case 2:
                subFlag2 = "3";
                break;
            }
            StatisticsReporter.reportCommand(7009, 1, "8", subFlag2);
        } else {
            StatisticsReporter.reportCommand(7005, 1, "3", "1");
            String subFlag = "";
            // The five-tab set uses the same mapping, with positions 0 to 4 giving "1" to "5".
            switch (position) {
            case 0:
                subFlag = "1";
                break;
            case 1:
                subFlag = "2";
                break;
            case 2:
                subFlag = "3";
                break;
            case 3:
                subFlag = "4";
                break;
            case 4:
                subFlag = "5";
                break;
            }
            StatisticsReporter.reportCommand(7005, 1, "4", subFlag);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
