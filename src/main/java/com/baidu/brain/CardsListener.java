/*
 * Receives the CardItem list for one loadCards request, or null when CardStrategy returned no
 * list.
 */
package com.baidu.brain;

import java.util.List;

public interface CardsListener {
    void onCards(List<CardItem> items);
}
