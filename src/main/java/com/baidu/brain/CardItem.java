package com.baidu.brain;

import android.content.Context;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.Card;
import com.baidu.brain.cardprovider.model.CardGroup;
import com.baidu.brain.strategy.CardClickListener;
import com.baidu.brain.strategy.StrategyManager;

/**
 * One card plus its group. The display fields are parsed once, when the item is built.
 */
public class CardItem {
    private final CardGroup group;
    private final Card rawCard;
    private final CardData data;

    public CardItem(CardGroup group, Card card) {
        this.group = group;
        this.rawCard = card;
        data = new CardData(card);
        Class<Hack> hack = Hack.class;
    }

    public CardData getData() {
        return data;
    }

    /**
     * StrategyManager chooses and fills the view from the group id and the raw card, not from the
     * parsed CardData.
     */
    public View createView(Context context, CardClickListener clicker) {
        return StrategyManager.getInstance(context).createCardView(context, group.getId(), rawCard, clicker);
    }

    public boolean bindView(Context context, View view, CardClickListener clicker) {
        return StrategyManager.getInstance(context).fillCardView(context, view, group.getId(), rawCard, clicker);
    }
}
