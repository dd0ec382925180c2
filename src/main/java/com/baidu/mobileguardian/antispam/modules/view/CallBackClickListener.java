/*
 * Click handler on the mark-details page that reports a statistics event with "3" as the third
 * argument and then asks the item store to remove the entry keyed by the shown item's name.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;

import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.modules.markapi.ViewItemStore;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class CallBackClickListener implements View.OnClickListener {
    final ViewItemStore listener;
    final AntispamMarkDetailsPage page;

    CallBackClickListener(AntispamMarkDetailsPage page, ViewItemStore viewItemStore) {
        this.page = page;
        this.listener = viewItemStore;
    }

    @Override
    public void onClick(View v) {
        // The classifyLabel result picks the last report argument. 1 and 2 map to "1" and "2", and
        // any other value maps to "3".
        final int type = PhoneLabelManager.getInstance(page.getApplicationContext()).classifyLabel(
                page.strangeCallViewItem.remark);
        if (type == 1) {
            StatisticsReporter
                    .reportCommand(7004, 1,
                            "3", "1");
        } else if (type == 2) {
            StatisticsReporter.reportCommand(7004,
                    1, "3", "2");
        } else {
            StatisticsReporter.reportCommand(7004,
                    1, "3", "3");
        }

        // The report is sent first; the store then removes by the item's name, not by a list
        // position.
        listener.removeItemByKey(page.strangeCallViewItem.name);
    }

}
