package com.baidu.mobileguardian.modules.usercenter.msgcenter.card;

import com.baidu.brain.CardItem;

/**
 * Cards State Listener for Message Center Cards
 *
 */
public interface CardStateListener {
    /**
     * When cards state changes, this callback will be invoked
     * @param card CardItem which state changed
     * @param state State detail information
     */
    void onCardsStateChange(CardItem card, int state);
}
