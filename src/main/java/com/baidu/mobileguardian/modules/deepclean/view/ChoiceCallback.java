/*
 * Receives the outcome of a confirmation dialog, true meaning confirmed.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

public interface ChoiceCallback {
	void onChoice(boolean result);
}
