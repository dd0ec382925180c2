/*
 * Receives card events from the view generator and forwards them to per-card listeners kept in a
 * map keyed by card id. Adding and removing a listener also informs ActionRouter, and a removed
 * card has its listener dropped. On a card action it first routes the matching descriptor through
 * ActionRouter, then calls that card's listener onClick.
 */
package com.baidu.brain.strategy;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.CardDescriptor;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.common.TaggedLogger;
import com.baidu.brain.strategy.action.ActionInfo;
import com.baidu.brain.strategy.action.ActionRouter;

import java.util.HashMap;
import java.util.Map;

public class CardViewCallback implements com.baidu.brain.viewgenerator.CardActionListener {

    private Map<String, com.baidu.brain.strategy.CardActionListener> listeners;
    private TaggedLogger logger;

    public CardViewCallback() {
        this.listeners = new HashMap<>();
        this.logger = new TaggedLogger("ViewCallback");
        Class<Hack> hack = Hack.class;
    }

    public void addListener(String cardId, CardActionListener listener) {
        // A duplicate id is only logged and the old listener stays, so callers remove first to
        // replace it.
        if (this.listeners.containsKey(cardId)) {
            logger.logError("card" + cardId + " listen already exist");
        } else {
            listeners.put(cardId, listener);
            ActionRouter.INSTANCE.dispatch(cardId, listener);
        }
    }

    public boolean removeListener(String cardId) {
        // ActionRouter is told to drop the id even when no listener is stored.
        ActionRouter.INSTANCE.dispatch(cardId);
        if (listeners.containsKey(cardId)) {
            listeners.remove(cardId);
            return true;
        }
        return false;
    }

    @Override
    public void onCardAction(AbstractCard cardStrategy, String actionId, String templatedId) {
        logger.logDebug(cardStrategy.getId() + "clicked, actionid=" + actionId);
        // Actions without a descriptor still reach onClick but are not routed.
        CardDescriptor action = cardStrategy.getDescriptor(actionId);
        if (action != null) {
            ActionRouter.INSTANCE.dispatch(new ActionInfo(templatedId, cardStrategy.getId(), action));
        }
        com.baidu.brain.strategy.CardActionListener listener = this.listeners.get(cardStrategy.getId());
        if (listener != null) {
            listener.onClick(actionId);
        } else {
            logger.logError("action Listner is null + cardid =" + cardStrategy.getId());
        }
    }

    @Override
    public void onCardShown(AbstractCard cardStrategy) {

    }

    @Override
    public void onCardRemoved(AbstractCard cardStrategy) {
        this.removeListener(cardStrategy.getId());
    }

}
