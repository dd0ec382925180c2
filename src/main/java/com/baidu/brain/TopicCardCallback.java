/*
 * Converts the raw cards loaded for one topic into CardItems and hands them to the subscriber's
 * dispatcher under that topic.
 */
package com.baidu.brain;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardStrategy;
import com.baidu.brain.strategy.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class TopicCardCallback implements ResultCallback {
    final TopicSubscriber subscriber;
    final String topic;

    TopicCardCallback(TopicSubscriber subscriber, String topic) {
        this.subscriber = subscriber;
        this.topic = topic;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onResult(CardStrategy group, List<AbstractCard> cards) {
        List<CardItem> items = new ArrayList<>();
        // A null result dispatches nothing, unlike CardLoadCallback, which forwards null; an empty
        // list is still dispatched.
        if (cards != null) {
            for (AbstractCard card : cards) {
                items.add(new CardItem(group, card));
            }
            subscriber.hub.dispatchCards(topic, items);
        }
    }
}
