package com.baidu.brain.viewgenerator;

import com.baidu.brain.cardprovider.model.AbstractCard;

/**
 * Each callback receives the AbstractCard concerned. onCardAction also receives the action type
 * and content id.
 */
public interface CardActionListener {
    
    /**
     * Called when card is removed.
     */
    public void onCardRemoved(AbstractCard card);

    /**
     * Called when card is shown
     */
    public void onCardShown(AbstractCard card);
    
    /**
     * Called when card do some action.
     */
    public void onCardAction(AbstractCard card, String type, String contentId);
}
