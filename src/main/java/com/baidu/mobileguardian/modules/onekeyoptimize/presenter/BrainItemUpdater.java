/*
 * Builds the brain card views and hands them to OneKeyOptimizePresenter. It fetches the cards for
 * query id "1", turns each card into a view through AdManager, and posts the list to the
 * presenter's handler as an UPDATE_BRAIN message. It then sets brainChanged so the next
 * showBrainItems swaps the cards in. The presenter is held only weakly, so the reference is read
 * again before each use, and the run stops as soon as the presenter is gone.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.presenter;

import android.view.View;

import com.baidu.brain.CardItem;
import com.baidu.mobileguardian.common.AdManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.brain.BrainDataManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BrainItemUpdater implements Runnable{
    private WeakReference<OneKeyOptimizePresenter> activityRef;
    public BrainItemUpdater(OneKeyOptimizePresenter activity) {
        activityRef = new WeakReference<>(activity);
    }
    @Override
    public void run() {
        LogUtils2.logDebug("OneKeyOptimizePresenter", "UpdateBrainItem");
        if (activityRef != null) {
            OneKeyOptimizePresenter ctx = activityRef.get();
            if (ctx == null) {
                return;
            }
            List<CardItem> cards = BrainDataManager.getInstance(ctx.context).getCards("1");
            if (cards != null) {
                LogUtils2.logDebug("OneKeyOptimizePresenter", "UpdateBrainItem cards = " + cards.size());
                List<View> brainViews = new ArrayList<View>();
                for (CardItem card : cards) {
                    ctx = activityRef.get();
                    if (ctx == null) {
                        return;
                    }
                    // Cards for which no view comes back are left out of the list.
                    View view = AdManager.getInstance(ctx.context).getAdView(card, null);
                    if (view != null) {
                        brainViews.add(view);
                    }
                }
                ctx = activityRef.get();
                if (ctx == null) {
                    return;
                }
                ctx.handler.obtainMessage(OneKeyOptimizePresenter.MessageWhat.MSG_ONEKEY_OPTIMIZE_UPDATE_BRAIN, brainViews).sendToTarget();
            }
            // This also runs when no card list came back, so brainChanged is set even though
            // newBrainViews keeps its earlier list.
            ctx = activityRef.get();
            if (ctx== null) {
                return;
            }
            ctx.brainChanged = true;
        }
    }
}
