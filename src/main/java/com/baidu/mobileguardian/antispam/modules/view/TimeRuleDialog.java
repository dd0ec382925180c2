/*
 * A dialog fragment offering three mutually exclusive modes, numbered 0, 1 and 2 and shown as
 * check boxes, plus cancel and confirm buttons. The caller calls setListenerAndMode before the
 * dialog is shown. onCreateDialog then builds the views, routes every button to onClick and ticks
 * the box for the current mode. Tapping an option row sets mode and ticks only that row's box;
 * confirm passes mode to the listener and dismisses, while cancel dismisses without notifying.
 * onStart sizes the window to a fixed width and to the height of its content.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.R;

public class TimeRuleDialog extends DialogFragment implements View.OnClickListener {

	private ModeChooseListener listener;
	/**
	 * Valid values are 0, 1 and 2; any other value leaves all three boxes unticked.
	 */
	private int mode;

	private CheckBox letGoCheck;
	private CheckBox contactCheck;
	private CheckBox whiteContactCheck;

	private RelativeLayout letGoWhiteButton;
	private RelativeLayout contactButton;
	private RelativeLayout whiteContactButton;

	private TextView cancelButton;
	private TextView confirmButton;

	/**
	 * This has to be called before the dialog is created, because onCreateDialog reads mode to
	 * tick the starting box.
	 */
	public void setListenerAndMode(ModeChooseListener listener, int mode) {
		this.listener = listener;
		this.mode = mode;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = new Dialog(getActivity(),
				R.style.CustomDatePickerDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A touch outside the dialog dismisses it without calling the listener.
		dialog.setCanceledOnTouchOutside(true);
		View mainView = getActivity().getLayoutInflater().inflate(
				R.layout.antispam_time_rule_dialog, null);
		letGoWhiteButton = (RelativeLayout) mainView
				.findViewById(R.id.letGoWhiteBtn);
		contactButton = (RelativeLayout) mainView.findViewById(R.id.contactBtn);
		whiteContactButton = (RelativeLayout) mainView
				.findViewById(R.id.whiteContactBtn);
		// Each option row holds a child with the same id, addBlack, so each lookup is scoped to
		// its row; searching mainView would find only the first match.
		letGoCheck = (CheckBox) letGoWhiteButton.findViewById(R.id.addBlack);
		contactCheck = (CheckBox) contactButton.findViewById(R.id.addBlack);
		whiteContactCheck = (CheckBox) whiteContactButton
				.findViewById(R.id.addBlack);
		cancelButton = (TextView) mainView.findViewById(R.id.cancelBtn);
		confirmButton = (TextView) mainView.findViewById(R.id.makeSureBtn);

		letGoWhiteButton.setOnClickListener(this);
		contactButton.setOnClickListener(this);
		whiteContactButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		updateChecks();

		dialog.setContentView(mainView);

		return dialog;
	}

	/**
	 * Needs onCreateDialog to have run first, because it uses the check boxes found there.
	 */
	public void updateChecks() {
		letGoCheck.setChecked(mode == 0);
		contactCheck
				.setChecked(mode == 1);
		whiteContactCheck
				.setChecked(mode == 2);
	}

	@Override
	public void onStart() {
		super.onStart();
		// safety check
		Dialog dialog = getDialog();
		// getDialog is null when the fragment is not shown as a dialog, so the window is only
		// sized when a dialog exists.
		if (dialog != null) {
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			// The size is set after super.onStart, once the dialog's window exists: a fixed width
			// from a dimension resource and a height that wraps the content.
			dialog.getWindow()
					.setLayout(getResources().getDimensionPixelOffset(
							R.dimen.add_new_label_width),
							ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		if (v == letGoWhiteButton) {
			mode = 0;
			letGoCheck.setChecked(true);
			contactCheck.setChecked(false);
			whiteContactCheck.setChecked(false);
		} else if (v == contactButton) {
			mode = 1;
			letGoCheck.setChecked(false);
			contactCheck.setChecked(true);
			whiteContactCheck.setChecked(false);
		} else if (v == whiteContactButton) {
			mode = 2;
			letGoCheck.setChecked(false);
			contactCheck.setChecked(false);
			whiteContactCheck.setChecked(true);
		} else if (v == cancelButton) {
			this.dismiss();
		} else if (v == confirmButton) {
			// With no listener set, confirm neither reports the mode nor dismisses the dialog.
			if (listener != null) {
				listener.onModeChoose(mode);
				this.dismiss();
			}
		}

	}

}
