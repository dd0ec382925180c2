/*
 * Fans topic card updates out to the registered CardArrivedListeners. register subscribes the
 * TopicSubscriber to CardListUpdater and stores the context that TopicSubscriber later passes to
 * CardStrategy, so register must run before any topic is handled. dispatchCards copies the
 * listener list under its lock and calls the listeners outside it, so a listener can add listeners
 * without a concurrent modification.
 */
package com.baidu.brain;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardupdate.CardListListener;
import com.baidu.brain.cardupdate.CardListUpdater;

import java.util.ArrayList;
import java.util.List;

public class CardDispatcher {
    /**
     * Read by TopicSubscriber; stays null until register is called.
     */
    Context context;
    private CardListListener topicListener;
    private List<CardArrivedListener> listeners;

    public CardDispatcher() {
        topicListener = new TopicSubscriber(this);
        listeners = new ArrayList<>();
        Class<Hack> hack = Hack.class;
    }

    public void register(Context context) {
        this.context = context;
        CardListUpdater.getInstance(context).addListener(topicListener);
    }

    public void dispatchCards(String topic, List<CardItem> items) {
        List<CardArrivedListener> tmp;
        synchronized (listeners) {
            tmp = new ArrayList<>(listeners);
        }
        for (CardArrivedListener listener : tmp) {
            if (listener != null) {
                listener.onCardArrived(topic, items);
            }
        }
    }

    public void addListener(CardArrivedListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }
}
