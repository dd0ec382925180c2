/*
 * Hands pushed card arrivals to BrainDataManager: it logs the count and stores the list under the
 * given query id with a change broadcast.
 */
package com.baidu.mobileguardian.modules.brain;

import com.baidu.brain.CardItem;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.List;

class CardArrivedHandler implements com.baidu.brain.CardArrivedListener{

    final BrainDataManager owner;

    CardArrivedHandler(BrainDataManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCardArrived(String QueryId, List<CardItem> cards) {
        int cardCount = 0;
        // A null list is logged as zero cards but is still stored, replacing any earlier list for
        // that id.
        if (cards != null){
            cardCount = cards.size();
        }
        LogUtils2.logInfo("BrainDataMgr", "queryBrainData QueryId=" + QueryId + ";CardCount=" + cardCount);
        // 储存数据, 并通知业务
        owner.storeCards(QueryId, cards, true);
    }
}
