/*
 * Receives the mode chosen in TimeRuleDialog when the user confirms: 0, 1 or 2, one for each of
 * the dialog's three options.
 */
package com.baidu.mobileguardian.antispam.modules.view;

public interface ModeChooseListener {
	public void onModeChoose(int mode);
}
