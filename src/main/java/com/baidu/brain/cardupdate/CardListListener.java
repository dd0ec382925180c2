/*
 * Receives each non-empty parsed card list from CardListUpdater.
 */
package com.baidu.brain.cardupdate;

import java.util.List;

public interface CardListListener {
    public void onCardListLoaded(List<String> list);
}
