/*
 * Shows a confirmation dialog with no title and two text buttons, and reports the tap to a
 * ChoiceCallback before closing. Cancel reports false and confirm reports true. The caller must
 * set the callback with setCallback before a button is tapped. Dismissing drops the fragment's
 * reference to it.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;

public class ConfirmDialogFragment extends DialogFragment implements View.OnClickListener {
	
	private TextView cancelButton, confirmButton;
	private ChoiceCallback callback;

	public ConfirmDialogFragment() {
		// reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setCallback(ChoiceCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(),R.style.base_dialog_theme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Tapping outside closes the dialog without reaching onClick, so the callback hears
		// nothing in that case.
		dialog.setCanceledOnTouchOutside(true);
		
		View view = getActivity().getLayoutInflater().inflate(R.layout.confirm_dialog, null);
		cancelButton = (TextView)view.findViewById(R.id.dialog_cancel_text);
		confirmButton = (TextView)view.findViewById(R.id.dialog_confirm_text);

		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		dialog.setContentView(view);
		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onClick(View v) {
		// Buttons are matched by reference to the views inflated in onCreateDialog, and any other
		// view is ignored.
		if (v == cancelButton) {
			callback.onChoice(false);
			dismiss();
		} else if (v == confirmButton) {
			callback.onChoice(true);
			dismiss();
		}
	}

	@Override
	public void dismiss() {
		// The callback is cleared before the framework dismiss, so the fragment stops holding the
		// caller once closed.
		callback = null;
		super.dismiss();
	}
}
