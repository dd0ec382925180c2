/*
 * Receives content replies; requestType is 1 for requestCards and 2 for requestCardsFor.
 */
package com.baidu.brain.cardupdate;

public abstract interface ContentListener
{
    public void onSuccess(int requestType, String json);
    public void onError(int requestType, int errorCode, String errorMsg);
}
