package com.baidu.brain;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.Card;
import com.baidu.brain.cardprovider.model.CardGroup;
import com.baidu.brain.strategy.CardResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembers its topic so results reach the dispatcher under the right name.
 */
class TopicCardCallback implements CardResultCallback {
    final TopicSubscriber subscriber;
    final String topic;

    TopicCardCallback(TopicSubscriber subscriber, String topic) {
        this.subscriber = subscriber;
        this.topic = topic;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onResult(CardGroup group, List<Card> cards) {
        List<CardItem> items = new ArrayList<>();
        // A null card list dispatches nothing. An empty list still dispatches an empty item list.
        if (cards != null) {
            for (Card card : cards) {
                items.add(new CardItem(group, card));
            }
            subscriber.hub.dispatchCards(topic, items);
        }
    }
}
