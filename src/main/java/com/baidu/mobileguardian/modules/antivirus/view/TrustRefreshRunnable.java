/*
 * Runs on the main thread to refresh the trust list after a risk change. It does nothing while
 * mRemoveBtnClick is set, leaving that refresh to TrustSwipeDeleteListener.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import com.baidu.bairInject.Hack;

class TrustRefreshRunnable implements Runnable {
    final TrustRiskListener holder;

    TrustRefreshRunnable(TrustRiskListener holder_) {
        holder = holder_;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        if (!holder.activity.mRemoveBtnClick) {
            holder.activity.notifyChange();
        }
    }
}
