package com.baidu.mobileguardian.antispam.modules.recycleview;

/**
 * Told which index letter of a NavView was touched.
 */
public interface LetterNavListener {
    void onLetterSelected(String letter);
}
