/*
 * Receives the picker along with the chosen hour and minute, so one listener can tell several
 * pickers apart.
 */
package com.baidu.mobileguardian.antispam.modules.view;

public interface TimePickListener {
	public void onTimePicked(AntispamTimePicker picker, int hour, int minute);
}
