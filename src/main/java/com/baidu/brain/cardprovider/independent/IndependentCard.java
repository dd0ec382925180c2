/*
 * Card shown on its own, without other cards. Binding a view does nothing; the provider fills in
 * its metadata from cached JSON.
 */
package com.baidu.brain.cardprovider.independent;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardActionListener;

/**
 *
 * 独立卡片展现--继承AbstractCard；
 */
public class IndependentCard extends AbstractCard {

    /**
     * Only references the Hack class literal; no card state is set here.
     */
    public IndependentCard() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void bind(View view, CardActionListener callback) {
        // nothing to bind for an independent card
    }
}
