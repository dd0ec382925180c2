package com.baidu.mobileguardian.antispam.modules.radialtimepicker;

/**
 * Receives the chosen start and end time of a RadialTimePickerDialog.
 */
public interface OnTimeSetListener {
    void onTimeSet(RadialTimePickerDialog dialog, int hourOfDay, int minute,
                   int endHourOfDay, int endMinute);
}
