/*
 * Pairs a raw card with the strategy group it came from, plus a CardData that the constructor
 * parses straight away. Views are created and refilled by passing the group id and the raw card to
 * the CardStrategy singleton.
 */
package com.baidu.brain;

import android.content.Context;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.strategy.CardActionListener;
import com.baidu.brain.strategy.CardStrategy;

public class CardItem {
    private final com.baidu.brain.cardprovider.model.CardStrategy group;
    private final AbstractCard rawCard;
    private final CardData data;

    public CardItem(com.baidu.brain.cardprovider.model.CardStrategy group, AbstractCard card) {
        this.group = group;
        this.rawCard = card;
        data = new CardData(card);
        Class<Hack> hack = Hack.class;
    }

    public CardData getData() {
        return data;
    }

    /**
     * CardStrategy chooses and fills the view from the group id and the raw card, not from the
     * parsed CardData.
     */
    public View createView(Context context, CardActionListener clicker) {
        return CardStrategy.getInstance(context).createCardView(context, group.getId(), rawCard, clicker);
    }

    /**
     * Refills an existing view and returns whatever CardStrategy.fillCardView reports.
     */
    public boolean bindView(Context context, View view, CardActionListener clicker) {
        return CardStrategy.getInstance(context).fillCardView(context, view, group.getId(), rawCard, clicker);
    }
}
