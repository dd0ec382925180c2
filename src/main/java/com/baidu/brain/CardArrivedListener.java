/*
 * Callback through which CardDispatcher delivers the card items converted for a pushed topic.
 */
package com.baidu.brain;

import java.util.List;

public interface CardArrivedListener {
    void onCardArrived(String topic, List<CardItem> items);
}
