/*
 * Shows the presenter's memory usage percentage on the floating button and schedules the next
 * update. At 80 percent or more the button background turns orange; below that it turns green. The
 * number is written into the count text, and a RefreshLoopRunnable is posted 5 seconds later to
 * call startRefresh again.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndPresenter;

class MemoryRefreshRunnable implements Runnable {
    final FloatMainWindow owner;

    MemoryRefreshRunnable(FloatMainWindow mainWindow) {
        owner = mainWindow;
    }

    @Override
    public void run() {
        int percent = FloatWndPresenter.getMemoryUsagePercent();
        if (percent >= 80) {
            owner.iconView.setBackgroundDrawable(ApplicationUtils.getApplicationContext().getResources()
                    .getDrawable(R.drawable.ck_btn_bg_orange));
        } else {
            owner.iconView.setBackgroundDrawable(ApplicationUtils.getApplicationContext().getResources()
                    .getDrawable(R.drawable.ck_btn_bg_green));
        }
        owner.countText.setText(String.valueOf(percent));
        // refresh again in 5 seconds
        new Handler(Looper.getMainLooper()).postDelayed(new RefreshLoopRunnable(this), 5000L);
    }
}
