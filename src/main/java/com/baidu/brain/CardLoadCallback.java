package com.baidu.brain;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.Card;
import com.baidu.brain.cardprovider.model.CardGroup;
import com.baidu.brain.strategy.CardResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts a strategy result for one loadCards caller. A null card list is passed on as null, not as
 * an empty list, so callers can tell the two cases apart.
 */
class CardLoadCallback implements CardResultCallback {
    final CacheManager cacheManager;
    final CardsListener listener;

    CardLoadCallback(CacheManager cacheManager, CardsListener listener) {
        this.cacheManager = cacheManager;
        this.listener = listener;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onResult(CardGroup group, List<Card> cards) {
        List<CardItem> items = new ArrayList<>();
        if (cards == null) {
            listener.onCards(null);
        } else {
            for (Card card : cards) {
                items.add(new CardItem(group, card));
            }
            listener.onCards(items);
        }
    }
}
