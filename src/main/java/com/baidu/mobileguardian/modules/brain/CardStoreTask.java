/*
 * Writes one query id's card list into the manager's cache under its write lock and then, when
 * asked, broadcasts the change.
 */
package com.baidu.mobileguardian.modules.brain;

import java.util.List;

class CardStoreTask implements Runnable {

    final String queryId;
    final List cards;
    final boolean notify;
    final BrainDataManager owner;

    CardStoreTask(BrainDataManager owner,
                  String queryId,
                  List cards,
                  boolean notify) {
        this.owner = owner;
        this.queryId = queryId;
        this.cards = cards;
        this.notify = notify;
    }

    @Override
    public void run() {
        owner.writeLock.lock();
        try {
            owner.cardCache.put(queryId, cards);
        } finally {
            owner.writeLock.unlock();
        }
        // 通知节点数据变更
        if (notify) {
            // The broadcast comes after the unlock, so listeners that call getCards find the new
            // list already in place.
            owner.broadcastDataChange(queryId);
        }
    }
}
