package com.baidu.mobileguardian.antispam.modules.radialtimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.LinearLayout;
import android.widget.TimePicker;

/**
 * Picks a time range (start and end time of day) and hands it to an OnTimeSetListener.
 */
public class RadialTimePickerDialog extends DialogFragment implements DialogInterface.OnClickListener {
    private OnTimeSetListener listener;
    private int startHour, startMinute, endHour, endMinute;
    private TimePicker startPicker;
    private TimePicker endPicker;

    public RadialTimePickerDialog setOnTimeSetListener(OnTimeSetListener listener) {
        this.listener = listener;
        return this;
    }

    public void setStartAndEndTime(int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        startPicker = newPicker(startHour, startMinute);
        endPicker = newPicker(endHour, endMinute);
        layout.addView(startPicker);
        layout.addView(endPicker);
        return new AlertDialog.Builder(getActivity()).setView(layout)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null).create();
    }

    private TimePicker newPicker(int hour, int minute) {
        TimePicker picker = new TimePicker(getActivity());
        picker.setIs24HourView(true);
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        return picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onTimeSet(this, startPicker.getCurrentHour(), startPicker.getCurrentMinute(),
                    endPicker.getCurrentHour(), endPicker.getCurrentMinute());
        }
    }
}
