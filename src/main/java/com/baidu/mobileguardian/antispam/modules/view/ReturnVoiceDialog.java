/*
 * Lets the user pick one of four return-voice options, stored under block_return_voice_type, and
 * applies it. The dialog reads the stored choice to check one radio, each row tap checks only its
 * own radio and records the type, and confirming saves the type, sends message 1001 to the static
 * handler set by newInstance, dials a code chosen from the type and the SIM operator group, and
 * reports the choice. Dismissing without either button, as the back key does, reports a separate
 * statistics event.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

@SuppressWarnings("deprecation")
public class ReturnVoiceDialog extends DialogFragment implements
        View.OnClickListener {
    private RadioButton useBusyRadio;
    private RadioButton powerOffRadio;
    private RadioButton outOfServiceRadio;
    private RadioButton notExistRadio;

    private LinearLayout useBusyBtn;
    private LinearLayout powerOffBtn;
    private LinearLayout outOfServiceBtn;
    private LinearLayout notExistBtn;

    private TextView sureBtn;
    private TextView cancelBtn;

    /** 应用context */
    private Context context;
    /** 用户选择的类型 */
    private int selectedType = -1;
    /** 到底用户有没有选择点击按钮 */
    private boolean userConfirmed = false;
    /** 全局变量，用于处理handle */
    private static Handler handler;
    private static int messageWhat;

    /**
     * Stores the handler and code in static fields, so the most recent call decides which handler
     * every live instance messages; the dialog itself carries no arguments.
     */
    public static ReturnVoiceDialog newInstance(Handler newHandler, int what) {
        handler = newHandler;
        messageWhat = what;
        return new ReturnVoiceDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reported each time a dialog is built.
        StatisticsReporter.reportCommand(7010,
                1, "5", "1");

        Dialog dialog = new Dialog(getActivity(),
                R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dateTimePickerView = inflater.inflate(
                R.layout.antispam_return_voice_choose, null);
        // Application context used for preference access and for dialing.
        context = getActivity().getApplicationContext();
        useBusyRadio = (RadioButton) dateTimePickerView
                .findViewById(R.id.useBusy);
        powerOffRadio = (RadioButton) dateTimePickerView
                .findViewById(R.id.powerOff);
        outOfServiceRadio = (RadioButton) dateTimePickerView
                .findViewById(R.id.outOfService);
        notExistRadio = (RadioButton) dateTimePickerView
                .findViewById(R.id.notExist);

        useBusyBtn = (LinearLayout) dateTimePickerView
                .findViewById(R.id.useBusyBtn);
        powerOffBtn = (LinearLayout) dateTimePickerView
                .findViewById(R.id.powerOffBtn);
        outOfServiceBtn = (LinearLayout) dateTimePickerView
                .findViewById(R.id.outOfServiceBtn);
        notExistBtn = (LinearLayout) dateTimePickerView
                .findViewById(R.id.notExistBtn);

        useBusyBtn.setOnClickListener(this);
        powerOffBtn.setOnClickListener(this);
        outOfServiceBtn.setOnClickListener(this);
        notExistBtn.setOnClickListener(this);

        dialog.setContentView(dateTimePickerView);

        sureBtn = (TextView) dateTimePickerView.findViewById(R.id.makeSureBtn);
        cancelBtn = (TextView) dateTimePickerView.findViewById(R.id.cancelBtn);

        sureBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        // Must follow the four radio lookups, since refreshRadios sets them directly.
        refreshRadios();

        // Routes the back key to this class's dismiss, which then reports the unconfirmed close.
        dialog.setOnKeyListener(new BackKeyListener(this));

        return dialog;
    }

    /**
     * 通过sharedpreference来刷新当前系统设定状态
     */
    public void refreshRadios() {
        // Defaults to 1 when nothing is stored; stored 3 checks only outOfServiceRadio, and a
        // value outside 1 to 4 leaves all four unchecked.
        int answer = SharedPrefsManager.getInstance().getInt(context,
                "antispam_settings", "block_return_voice_type", 1);
        useBusyRadio.setChecked(answer == 1);
        powerOffRadio.setChecked(answer == 2);
        outOfServiceRadio.setChecked(answer == 3);
        notExistRadio.setChecked(answer == 4);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay()
                    .getMetrics(metrics);
            // Width comes from the add_new_label_width dimension and height wraps the content.
            dialog.getWindow()
                    .setLayout(
                            this.getResources().getDimensionPixelOffset(
                                    R.dimen.add_new_label_width),
                            android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Each row tap unchecks the other three radios and records its type 1 to 4 in
        // selectedType, but nothing is saved until the confirm button.
        if (v == useBusyBtn) {
            useBusyRadio.setChecked(true);
            powerOffRadio.setChecked(false);
            outOfServiceRadio.setChecked(false);
            notExistRadio.setChecked(false);
            selectedType = 1;
        } else if (v == powerOffBtn) {
            useBusyRadio.setChecked(false);
            powerOffRadio.setChecked(true);
            outOfServiceRadio.setChecked(false);
            notExistRadio.setChecked(false);
            selectedType = 2;
        } else if (v == outOfServiceBtn) {
            useBusyRadio.setChecked(false);
            powerOffRadio.setChecked(false);
            outOfServiceRadio.setChecked(true);
            notExistRadio.setChecked(false);
            selectedType = 3;
        } else if (v == notExistBtn) {
            useBusyRadio.setChecked(false);
            powerOffRadio.setChecked(false);
            outOfServiceRadio.setChecked(false);
            notExistRadio.setChecked(true);
            selectedType = 4;
        } else if (v == sureBtn) {
            userConfirmed = true;
            // With no row tapped in this session, confirm just closes without saving, even though
            // a stored choice may be showing as checked.
            if (selectedType == -1) {
                dismiss();
            } else {
                // The preference is written before the handler gets 1001, so a receiver that reads
                // block_return_voice_type sees the new value.
                SharedPrefsManager
                        .getInstance()
                        .putInt(context, "antispam_settings",
                                "block_return_voice_type", selectedType);
                handler.sendEmptyMessage(1001);
                callReturnNumber(selectedType, context.getApplicationContext());
                String type = "";
                // Maps the type to its report string; selectedType is always 1 to 4 here, since
                // only row taps set it.
                switch (selectedType) {
                case 1:
                    type = "1";
                    break;
                case 2:
                    type = "2";
                    break;
                case 3:
                    type = "3";
                    break;
                case 4:
                    type = "4";
                    break;
                default:
                    break;
                }
                StatisticsReporter.reportCommand(
                        7010,
                        1, "6", type);
                dismiss();
            }
        } else if (v == cancelBtn) {
            userConfirmed = true;
            dismiss();
        }
    }

    /**
     * Chooses the string to dial from two tables: one when the SIM operator group is 2, the other
     * for every other group including -1 for a SIM that is not ready. Types 2, 3 and 4 have their
     * own entries and any other type, 1 included, takes the default entry; for example type 3 on
     * group 0 dials **67*12300000002%23.
     */
    public static void callReturnNumber(int type, Context context) {
        /** 0是移动，1是联通，2是电信，3是其他运营商 */
        String finalNumber = "";
        int nowNumberType = getSimOperatorType(context);
        if (nowNumberType == 2) {
            switch (type) {
            case 2:
                finalNumber = "*9012300000001";
                break;
            case 3:
                finalNumber = "*9012300000002";
                break;
            case 4:
                finalNumber = "*9013800000000";
                break;
            default:
                finalNumber = "*900";
                break;
            }
        } else {
            switch (type) {
            case 2:
                finalNumber = "**67*12300000001%23";
                break;
            case 3:
                finalNumber = "**67*12300000002%23";
                break;
            case 4:
                finalNumber = "**67*13800000000%23";
                break;
            default:
                finalNumber = "%23%2367%23";
                break;
            }
        }

        // ACTION_CALL dials at once and needs the CALL_PHONE permission; NEW_TASK is required
        // because the context may not be an activity, and a failed start is printed and swallowed.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + finalNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);// 直接开启拨打电话
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 unless the SIM state is READY and an operator code is reported; listed codes fall
     * into groups 0, 1 and 2, and any other code gives 3, so "46005" gives 2 and selects the first
     * dial table.
     */
    public static int getSimOperatorType(Context context) {
        int operatorId = -1;
        TelephonyManager mTelephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int simState = mTelephonyManager.getSimState();
        String iNumeric = null;
        if (simState == TelephonyManager.SIM_STATE_READY) {
            iNumeric = mTelephonyManager.getSimOperator();
            if (null != iNumeric) {
                if (iNumeric.equals("46000") || iNumeric.equals("46002")
                        || iNumeric.equals("46007")) {
                    operatorId = 0;
                } else if (iNumeric.equals("46001")
                        || iNumeric.equals("46006")) {
                    operatorId = 1;
                } else if (iNumeric.equals("46003")
                        || iNumeric.equals("46005")) {
                    operatorId = 2;
                } else {
                    operatorId = 3;
                }
            }
        }

        return operatorId;
    }

    @Override
    public void dismiss() {
        // userConfirmed is set by both buttons, so only other paths such as the back key report
        // the close-without-choice event before the normal dismissal.
        if (!userConfirmed) {
            StatisticsReporter
                    .reportCommand(7010,
                            1, "7", "1");
        }
        super.dismiss();
    }
}
