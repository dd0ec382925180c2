/*
 * Receives the answer to one explicit card query and stores it, with a change broadcast, under the
 * query id fixed at construction, because the answer itself carries no id.
 */
package com.baidu.mobileguardian.modules.brain;

import com.baidu.brain.CardItem;
import com.baidu.brain.CardsListener;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.List;

class QueryCallback implements CardsListener {

    final BrainDataManager owner;
    public String queryId;

    public QueryCallback(BrainDataManager owner, String queryId){
        this.owner = owner;
        this.queryId = queryId;
    }

    @Override
    public void onCards(List<CardItem> list) {
        int cardCount = 0;
        // A null answer is logged as zero cards and is still stored.
        if (list != null){
            cardCount = list.size();
        }
        LogUtils2.logInfo("BrainDataMgr", "queryBrainData QueryId=" + queryId + ";CardCount=" + cardCount);
        owner.storeCards(queryId, list, true);
    }
}
