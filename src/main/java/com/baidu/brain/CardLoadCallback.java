/*
 * Adapts a CardStrategy result for a loadCards caller by wrapping each raw card in a CardItem
 * under the same group.
 */
package com.baidu.brain;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardStrategy;
import com.baidu.brain.strategy.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class CardLoadCallback implements ResultCallback {
    final CacheManager cacheManager;
    final CardsListener listener;

    CardLoadCallback(CacheManager cacheManager, CardsListener listener) {
        this.cacheManager = cacheManager;
        this.listener = listener;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onResult(CardStrategy group, List<AbstractCard> cards) {
        List<CardItem> items = new ArrayList<>();
        // A null result reaches the listener as null, while an empty result reaches it as an empty
        // list.
        if (cards == null) {
            listener.onCards(null);
        } else {
            for (AbstractCard card : cards) {
                items.add(new CardItem(group, card));
            }
            listener.onCards(items);
        }
    }
}
