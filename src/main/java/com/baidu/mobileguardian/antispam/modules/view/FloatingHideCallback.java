/*
 * Handles the filter being shown. It hides the scale animation view, shows and collapses the
 * floating action group, reports a statistic and finally makes the filter visible. onHide is left
 * empty because FloatingViewCallback handles that case.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;

import com.baidu.mobileguardian.antispam.modules.threeview.FilterVisibilityListener;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class FloatingHideCallback implements FilterVisibilityListener {
    final AntispamShow show;

    FloatingHideCallback(AntispamShow show) {
        this.show = show;
    }

    @Override
    public void onShow() {
        show.scaleAnimition.setVisibility(View.INVISIBLE);
        show.floatingVG.setVisibility(View.VISIBLE);
        show.fam.collapse();
        StatisticsReporter.reportCommand(
                7003, 1, "10", "2");
        show.filter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHide() {
        // please ignore it.
    }

}
