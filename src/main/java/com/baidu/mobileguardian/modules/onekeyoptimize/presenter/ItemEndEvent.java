/*
 * Carries one optimized item's result in an ITEM_END message: points to add, barrage text, and
 * whether to keep that text.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.presenter;

public class ItemEndEvent {
    int score;
    String barrageText;
    boolean hasBarrage;

    public ItemEndEvent(int score, String barrageText, boolean hasBarrage) {
        this.score = score;
        this.barrageText = barrageText;
        this.hasBarrage = hasBarrage;
    }
}
