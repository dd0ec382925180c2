/*
 * Contract the message center UI uses for cards: registering card providers and state listeners,
 * checking red-dot, popup and message-box flags, fetching all cards or those of one level, and
 * recording popups and reads. MsgBoxFragment calls getCardsOfLevel in onCreate, syncCards in
 * initViews (using its result as the starting card index), popupCardsOfLevel in onStart, and
 * markCardRead for each card it shows.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.card;

import com.baidu.brain.CardArrivedListener;
import com.baidu.brain.CardItem;

import java.util.List;

/**
 * Cards Management interface, all action related to Message Center Cards are in this interface.
 */
public interface CardManager {
    public void addCardProvider(CardArrivedListener fragment);

    public void refreshCards();

    public boolean hasMcRedDot();

    public List<CardItem> getCards();

    public boolean hasNoCards();

    public boolean hasMenuRedDot();

    public boolean isLevelPopuped(int level);

    public boolean shouldShowMsgBox();

    public void addCardStateListener(CardStateListener listener);

    public void removeCardStateListener(CardStateListener listener);

    public int syncCards(List<CardItem> mcCards);

    public void removeCardProvider(CardArrivedListener listener);

    public void setCurrentLevel(int level);

    public void popupCardsOfLevel(int level);

    public List<CardItem> getCardsOfLevel(int level);

    public void markCardRead(String cardId);
}
