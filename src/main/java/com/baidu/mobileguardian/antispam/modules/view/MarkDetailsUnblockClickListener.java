/*
 * Click handler on the mark-details page that reports a statistics event with "4" as third
 * argument and then clears the entry for the shown item's name from the item store.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;

import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.modules.markapi.ViewItemStore;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class MarkDetailsUnblockClickListener implements View.OnClickListener {
    final ViewItemStore listener;
    final AntispamMarkDetailsPage page;

    MarkDetailsUnblockClickListener(AntispamMarkDetailsPage page, ViewItemStore viewItemStore) {
        this.page = page;
        this.listener = viewItemStore;
    }

    @Override
    public void onClick(View v) {
        // The classified remark picks the last argument: 1 gives "1", 2 gives "2", and every other
        // result gives "3".
        final int type = PhoneLabelManager.getInstance(page.getApplicationContext()).classifyLabel(
                page.strangeCallViewItem.remark);
        if (type == 1) {
            StatisticsReporter
                    .reportCommand(7004, 1,
                            "4", "1");
        } else if (type == 2) {
            StatisticsReporter.reportCommand(7004,
                    1, "4", "2");
        } else {
            StatisticsReporter.reportCommand(7004,
                    1, "4", "3");
        }

        listener.clearItemByKey(page.strangeCallViewItem.name);
    }

}
