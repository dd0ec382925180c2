/*
 * Provides a dialog fragment for choosing antivirus scan mode 1, 2 or 3. onCreateDialog inflates
 * the layout, wires the listeners and then calls refreshMode to load the stored mode. Tapping one
 * of the three rows only changes the local mode and icon id. Confirm saves the mode through
 * AvSettings and sends Message 1043, carrying the icon id, to the handler given to
 * setResultHandler. Cancel dismisses the dialog without saving anything.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class AntivirusModeDialog extends DialogFragment implements View.OnClickListener {
    private RadioButton mode2Radio;
    private RadioButton mode3Radio;
    private RadioButton mode1Radio;

    private LinearLayout mode2Layout;
    private LinearLayout mode3Layout;
    private LinearLayout mode1Layout;

    private TextView confirmButton;
    private TextView cancelButton;

    /**
     * Optional receiver for the result. If it is null, confirm still saves the mode but notifies
     * no one.
     */
    private Handler resultHandler = null;

    /**
     * The defaults match case 1 in refreshMode, so mode and icon id stay paired until the stored
     * mode is loaded.
     */
    int mode = 1;
    int modeIconResId = 2131231395;

    public AntivirusModeDialog() {
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public static AntivirusModeDialog newInstance() {
        AntivirusModeDialog instance = new AntivirusModeDialog();
        return instance;
    }

    /**
     * Must be called before the user presses confirm, because only then does the handler receive
     * message 1043.
     */
    public void setResultHandler(Handler handler) {
        resultHandler = handler;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), 2131427547);
        // remove title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not close it, so the user picks the mode through the
        // buttons.
        dialog.setCanceledOnTouchOutside(false);

        // inflate and set the layout for the dialog
        // pass null as the parent view because its going in the dialog layout
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View rootView = layoutInflater.inflate(2130968805, null);

        // The radio buttons get no click listeners of their own. Only the row layouts do, so the
        // rows drive the selection.
        mode1Radio = (RadioButton)rootView.findViewById(R.id.av_scan_mode_radio_level1);
        mode3Radio = (RadioButton)rootView.findViewById(R.id.av_scan_mode_radio_level3);
        mode2Radio = (RadioButton)rootView.findViewById(R.id.av_scan_mode_radio_level2);

        mode2Layout = (LinearLayout)rootView.findViewById(R.id.av_scan_mode_level2_layout);
        mode3Layout = (LinearLayout)rootView.findViewById(R.id.av_scan_mode_level3_layout);
        mode1Layout = (LinearLayout)rootView.findViewById(R.id.av_scan_mode_level1_layout);

        mode2Layout.setOnClickListener(this);
        mode3Layout.setOnClickListener(this);
        mode1Layout.setOnClickListener(this);

        dialog.setContentView(rootView);

        confirmButton = (TextView)rootView.findViewById(R.id.av_scan_mode_button_confirm);
        cancelButton = (TextView)rootView.findViewById(R.id.av_scan_mode_button_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Must run after the three radio fields are assigned above, since refreshMode calls
        // setChecked on each of them.
        refreshMode();
        return dialog;
    }

    public void refreshMode() {
        // If the stored value is not 1, 2 or 3, every radio is unchecked and modeIconResId keeps
        // its previous value.
        mode = AvSettings.getScanMode(ApplicationUtils.getApplicationContext());
        mode1Radio.setChecked(mode == 1);
        mode3Radio.setChecked(mode == 3);
        mode2Radio.setChecked(mode == 2);
        // Example: a stored mode of 2 checks only mode2Radio and sets modeIconResId to 2131231396.
        // That id is then sent on confirm.
        switch (mode) {
            case 1:
                modeIconResId = 2131231395;
                break;
            case 2:
                modeIconResId = 2131231396;
                break;
            case 3:
                modeIconResId = 2131231393;
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The width comes from a fixed dimension resource and the height wraps the content.
            // The metrics read above do not affect this layout.
            dialog.getWindow().setLayout(
                getResources().getDimensionPixelOffset(2131362117),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.av_scan_mode_button_confirm:
                // Saves the mode held at the moment of the click. That is either the stored mode
                // loaded by refreshMode or the last row tapped.
                AvSettings.setScanMode(ApplicationUtils.getApplicationContext(), mode);
                StatisticsReporter.reportCommand(4002, 1, "10", "2");
                // notify
                if (null != resultHandler) {
                    Message message = new Message();
                    message.arg1 = modeIconResId;
                    // The receiver recognises this result by what == 1043 and reads the icon id
                    // from arg1.
                    message.what = 1043;
                    resultHandler.sendMessage(message);
                }

                dismiss();
                break;

            case R.id.av_scan_mode_button_cancel:
                StatisticsReporter.reportCommand(4002, 1, "10", "1");
                dismiss();
                break;

            // Each row branch sets all three radios by hand, so exactly one stays checked. The
            // branch keeps mode and icon id in step with the checked radio.
            case R.id.av_scan_mode_level1_layout:
                mode3Radio.setChecked(false);
                mode1Radio.setChecked(true);
                mode2Radio.setChecked(false);
                mode = 1;
                modeIconResId = 2131231395;
                break;
            case R.id.av_scan_mode_level2_layout:
                mode3Radio.setChecked(false);
                mode1Radio.setChecked(false);
                mode2Radio.setChecked(true);
                mode = 2;
                modeIconResId = 2131231396;
                break;
            case R.id.av_scan_mode_level3_layout:
                mode3Radio.setChecked(true);
                mode1Radio.setChecked(false);
                mode2Radio.setChecked(false);
                mode = 3;
                modeIconResId = 2131231393;
                break;
            default:
                break;
        }
    }

}
