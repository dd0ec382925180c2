/*
 * Contract for a card source: init prepares it with context, config and version, and getCards
 * returns one card per parameter string.
 */
package com.baidu.brain.cardprovider;

import android.content.Context;

import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.common.CommonConfig;

public interface CardProvider {

    /**
     * 初始化资源
     */
    boolean init(Context context, CommonConfig commonConfig, String sdkVersionName);


    /**
     * 获取卡片
     */
    AbstractCard getCards(String param);

}
