package com.baidu.brain.cardupdate;

import com.baidu.bairInject.Hack;

import java.util.ArrayList;
import java.util.List;

class ListNotifier implements Runnable
{
    final CardListUpdater owner;
    final List cards;

    ListNotifier(CardListUpdater cardlistupdater, List list)
    {
        owner = cardlistupdater;
        cards = list;
        // references the bairInject Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run()
    {
        // notify a snapshot so listeners are not called while holding the lock
        List copy;
        synchronized (owner.listeners) {
            copy = new ArrayList<>(owner.listeners);
        }
        // Listeners added after the copy miss this notification. Every listener gets the same list
        // object, so changes made by one are seen by the later ones.
        int entriesCount = copy.size();
        for (int i = 0; i < entriesCount; i++) {
            CardListListener listener = (CardListListener) copy.get(i);
            listener.onCardListLoaded(cards);
        }
        return;
    }

}
