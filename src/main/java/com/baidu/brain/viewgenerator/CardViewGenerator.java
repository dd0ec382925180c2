package com.baidu.brain.viewgenerator;

import android.content.Context;
import android.view.View;

import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.viewgenerator.ui.BaseCardView;

/**
 * Covers operations on CardItem values, plus view creation and click handling for AbstractCard.
 * Instances come from CardViewGeneratorFactory.createGenerator, which returns null for a null
 * context, so callers must check before use.
 */
public interface CardViewGenerator {
    
    /**
     * Update a single card.
     */
    public void updateCard(CardItem card);
    
    /**
     * Add a single card.
     */
    public void addCard(CardItem card);
    
    /**
     * Remove a card.
     */
    public void removeCard(CardItem card);
    
    /**
     * Show a card.
     */
    public void showCard(CardItem card);
    
    /**
     * Hide a card.
     */
    public void hideCard(CardItem card);
    
    /**
     * Register a listener to handle action.
     */
    public boolean registerListener(CardActionListener listener);
    
    /**
     * Create a CardView.
     */
    public BaseCardView createCardView(Context context, String type, AbstractCard card, String contentId);

    /**
     * Handle card's click action.
     */
    public boolean handleCardClick(View v, final AbstractCard card, String type);
}
