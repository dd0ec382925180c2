/*
 * Builds a standalone card from cached JSON. getCards looks up the JSON string for a card id in
 * the shared CardDataCache, parses its metadata into a new IndependentCard and returns that card.
 * It returns null if the cache has no entry or parsing fails. init only stores the context, which
 * getCards does not use.
 */
package com.baidu.brain.cardprovider.independent;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.CardLog;
import com.baidu.brain.cardprovider.CardProvider;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.cache.CardDataCache;
import com.baidu.brain.cardprovider.cache.CardJsonParser;
import com.baidu.brain.common.CommonConfig;

/**
 *
 * 用于独立卡片展现的provider实现
 */
public class IndependentCardProvider implements CardProvider {

    private Context context;

    public IndependentCardProvider() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean init(Context ctx, CommonConfig commonInfo, String licenseName) {
        context = ctx;

        return false;
    }

    @Override
    public AbstractCard getCards(String cardid) {
        AbstractCard ret = null;

        // The card is created before the lookup, so if the lookup or parse fails it is simply
        // discarded.
        IndependentCard metaData = new IndependentCard();
        String cardJsonStr = CardDataCache.getInstance().getCard(cardid);
        // A cache miss logs the id and gives null instead of throwing.
        if (null == cardJsonStr) {
            CardLog.logError("independent provider getCardMetaData: cardJsonStr == null "
                    + " cardid:" + cardid);
        } else {
            boolean parseRet = CardJsonParser.parseCardMetaData(cardJsonStr, metaData);
            if (!parseRet) {
                CardLog.logError("independent provider getCardMetaData: parseCard failed");
            } else {
                // The card is returned only after a successful parse, so callers must handle null.
                ret = metaData;
            }
        }

        return ret;
    }
}
