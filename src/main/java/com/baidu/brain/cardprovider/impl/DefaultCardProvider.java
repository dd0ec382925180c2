/*
 * Loads one card by id. It reads the card's JSON text from the CardDataCache singleton, lets
 * CardJsonParser fill a new DefaultCard from it, and returns that card. It returns null when the
 * cache has no text or parsing fails. Each call builds a fresh card, so callers never share an
 * instance, and timing log lines bracket the cache read and the parse.
 */
package com.baidu.brain.cardprovider.impl;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.CardLog;
import com.baidu.brain.cardprovider.CardProvider;
import com.baidu.brain.cardprovider.cache.CardDataCache;
import com.baidu.brain.cardprovider.cache.CardJsonParser;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardStrategy;
import com.baidu.brain.common.CommonConfig;

import java.util.HashMap;
import java.util.Map;

public class DefaultCardProvider implements CardProvider {

    /**
     * 策略名称->策略对象映射
     */
    private Map<String, CardStrategy> strategies = new HashMap<>();

    public DefaultCardProvider() {
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Does no setup and returns false whatever the arguments are.
     */
    @Override
    public boolean init(Context context, CommonConfig commonConfig, String cardId) {
        return false;
    }

    @Override
    public AbstractCard getCards(String cardId) {

        CardLog.logInfo("get card time: getCardMetaData getCardDataFromCache begin... " + cardId);
        DefaultCard card = new DefaultCard();
        // Only null is treated as a cache miss here; an empty string still goes on to the parser.
        String cardJsonStr = CardDataCache.getInstance().getCard(cardId);
        CardLog.logInfo("get card time: getCardMetaData getCardDataFromCache end...");

        if (cardJsonStr == null) {
            CardLog.logError("independent provider getCardMetaData: cardJsonStr == null  cardid:" + cardId);
            return null;
        }
        CardLog.logInfo("get card time: getCardMetaData parseCard begin...");
        // The parser writes into card in place and reports the result as a boolean. On false, the
        // partly filled card is dropped and null is returned.
        boolean success = CardJsonParser.parseCardMetaData(cardJsonStr, card);
        if (!success) {
            CardLog.logError("independent provider getCardMetaData: parseCard failed");
            return null;
        }
        // The full JSON text is logged only after a successful parse.
        CardLog.logObject(cardJsonStr);
        CardLog.logInfo("get card time: getCardMetaData parseCard end..." + cardId);
        return card;
    }
}
