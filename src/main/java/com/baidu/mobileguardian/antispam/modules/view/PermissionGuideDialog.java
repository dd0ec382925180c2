/*
 * Bottom-anchored, full-width dialog that shows a permission hint with a cancel link and an open
 * button that launches the permission settings screen. Callers set the text and an action type
 * with setGuideInfo before the dialog is built; the type chooses the statistics argument and, for
 * type 2, lets onResume close the dialog once background running is allowed. The static isShowing
 * flag is shared by all instances, raised when a dialog is built and lowered on dismiss.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.permission.PermissionChecker;
import com.baidu.mobileguardian.antispam.modules.permission.PermissionSettings;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class PermissionGuideDialog extends DialogFragment implements
        View.OnClickListener {
    private TextView guideText;
    private TextView cancelAction;
    private Button openButton;
    private String guideMessage;
    /**
     * -1 until setGuideInfo runs; any value other than 1 reports under "6", and only 2 enables the
     * resume check.
     */
    private int actionType = -1;
    public static boolean isShowing = false;

    /**
     * 设定要显示的文字和点击按钮的动作
     */
    public void setGuideInfo(String guideMessage, int actionType) {
        this.guideMessage = guideMessage;
        this.actionType = actionType;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(),
                R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        // Raised while building the dialog; only onDismiss lowers it.
        isShowing = true;

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dateTimePickerView = inflater.inflate(
                R.layout.antispam_permission_guide, null);
        guideText = (TextView) dateTimePickerView
                .findViewById(R.id.guide_text);
        cancelAction = (TextView) dateTimePickerView
                .findViewById(R.id.cancel_action);
        openButton = (Button) dateTimePickerView.findViewById(R.id.open_btn);
        // A null or empty message keeps whatever text the layout defines.
        if (guideMessage != null && guideMessage.length() > 0) {
            guideText.setText(guideMessage);
        }
        cancelAction.setOnClickListener(this);
        openButton.setOnClickListener(this);

        dialog.setContentView(dateTimePickerView);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizing happens in onStart, once the dialog and its window exist; the window spans
            // the full width and sits at the bottom.
            dialog.getWindow().setLayout(
                    android.view.WindowManager.LayoutParams.MATCH_PARENT,
                    android.view.WindowManager.LayoutParams.WRAP_CONTENT);// 设置窗口大小
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void onResume() {
        // Checked on every resume, so a dialog left open while background running becomes allowed
        // closes itself when the screen comes back.
        if (actionType == 2) {
            if (PermissionChecker
                    .isBackgroundAllowed(getActivity().getApplicationContext())) {
                dismiss();
            }
        }
        super.onResume();
    }

    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
    }

    @Override
    public void onClick(View view) {
        // The third argument is "4" for action type 1 and "6" otherwise; the last is "2" for
        // cancel and "1" for open.
        if (view == cancelAction) {
            if (actionType == 1) {
                StatisticsReporter
                        .reportCommand(11002,
                                1, "4", "2");
            } else {
                StatisticsReporter
                        .reportCommand(11002,
                                1, "6", "2");
            }
            dismiss();
        } else if (view == openButton) {
            if (actionType == 1) {
                StatisticsReporter
                        .reportCommand(11002,
                                1, "4", "1");
            } else {
                StatisticsReporter
                        .reportCommand(11002,
                                1, "6", "1");
            }
            PermissionSettings.openPermissionSettings(getActivity());
            dismiss();
        }
    }
}
