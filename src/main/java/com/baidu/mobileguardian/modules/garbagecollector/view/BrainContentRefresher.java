/*
 * Rebuilds the activity's list of brain card views from the cards fetched under key "2", turning
 * each card into a view through AdManager. When cards exist it sets mBrainContentChang and
 * replaces the contents of mBrainContent. A null or empty result leaves both as they were and only
 * logs.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.brain.CardItem;
import com.baidu.mobileguardian.common.AdManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.brain.BrainDataManager;

import java.util.Iterator;
import java.util.List;

class BrainContentRefresher implements Runnable {
    final QueryReceiver holder;

    BrainContentRefresher(QueryReceiver receiver) {
        this.holder = receiver;
        Class<Hack> hackClass = Hack.class;
    }

    public void run() {
        List<CardItem> cards = BrainDataManager.getInstance(this.holder.mainActivity).getCards("2");
        // A null list and an empty list take the same path: the old views in mBrainContent stay
        // and the change flag is not touched.
        if (cards != null && cards.size() != 0) {
            this.holder.mainActivity.mBrainContentChang = true;
            LogUtils2.logVerbose("GarbageMain", "Brain Content changes");
            this.holder.mainActivity.mBrainContent.clear();
            Iterator<CardItem> iterator = cards.iterator();

            while(iterator.hasNext()) {
                CardItem card = iterator.next();
                View cardView = AdManager.getInstance(this.holder.mainActivity).getAdView(card, null);
                // Cards for which AdManager returns no view are skipped. mBrainContent can
                // therefore hold fewer views than there were cards, or none at all even though the
                // flag was set.
                if (cardView != null) {
                    this.holder.mainActivity.mBrainContent.add(cardView);
                }
            }
        } else {
            LogUtils2.logVerbose("GarbageMain", "Brain Content does not change");
        }

    }
}
