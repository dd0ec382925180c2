/*
 * Callback receiving a template's card strategy and its card list once an asynchronous load
 * finishes.
 */
package com.baidu.brain.strategy;

import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardStrategy;

import java.util.List;

public  interface ResultCallback {
    /**
     * 数据异步加载完毕
     * @param result 数据
     */
    void onResult(CardStrategy result, List<AbstractCard> cards);
}
