/*
 * Handles a tap on a trusted risk's swipe menu item. It takes the risk at the row position and
 * shows the missing-file toast when that applies. It then dismisses the risk through RiskActions,
 * reports its package name and updates the stored scan result. The tapped item's index is ignored,
 * so every menu item does the same thing.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.modules.antivirus.presenter.RiskActions;
import com.baidu.mobileguardian.modules.antivirus.presenter.RiskItem;
import com.baidu.mobileguardian.modules.antivirus.policy.AVScanPolicy;
import com.baidu.mobileguardian.modules.antivirus.reporting.ScanStatReporter;
import com.baidu.mobileguardian.swipemenu.OnMenuItemClickListener;
import com.baidu.mobileguardian.swipemenu.SwipeMenuLayout;

class TrustMenuItemClickListener implements OnMenuItemClickListener {
    final AVTrustActivity activity;

    TrustMenuItemClickListener(AVTrustActivity activity_) {
        activity = activity_;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenuLayout menu, int index) {
        // Set first, so risk-change callbacks triggered by dismissRisk skip refreshing the list.
        // TrustSwipeDeleteListener clears it after the swipe-delete animation.
        activity.mRemoveBtnClick = true;
        RiskItem item = activity.mRisks.get(position);
        activity.showIsFileRemoved(item);
        // 执行移出白名单操作
        RiskActions.dismissRisk(activity, item);
        ScanStatReporter.reportUpdateUrl(item.packageName);
        AVScanPolicy.setScanResult(activity, AvSettings.isFinishScan(activity), true, true);
        return false;
    }
}
