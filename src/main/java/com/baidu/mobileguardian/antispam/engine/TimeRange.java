/*
 * Serializable daily window of start and end hour and minute; the fields are unchecked, and
 * AntispamSettings.isInTimeRange treats an end before the start as crossing midnight.
 */
package com.baidu.mobileguardian.antispam.engine;

import java.io.Serializable;

public class TimeRange implements Serializable{
	public int startHour;
	public int startMinute;
	public int endHour;
	public int endMinute;
	
	public TimeRange(int startHour, int startMinute, int endHour,
			int endMinute) {
		super();
		this.startHour = startHour;
		this.startMinute = startMinute;
		this.endHour = endHour;
		this.endMinute = endMinute;
	}

	
	
}
