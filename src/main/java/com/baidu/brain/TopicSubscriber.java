/*
 * Receives topic lists from CardListUpdater and registers a TopicCardCallback with CardStrategy
 * for each topic, so the cards for each topic end up in CardDispatcher.
 */
package com.baidu.brain;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardupdate.CardListListener;
import com.baidu.brain.strategy.CardStrategy;

import java.util.List;

class TopicSubscriber implements CardListListener {
    final CardDispatcher hub;

    TopicSubscriber(CardDispatcher hub) {
        this.hub = hub;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onCardListLoaded(List<String> topics) {
        for (String topic : topics) {
            // Uses the dispatcher's context, which CardDispatcher.register sets before it adds
            // this listener.
            CardStrategy.getInstance(hub.context).register(topic, new TopicCardCallback(this, topic));
        }
    }
}
