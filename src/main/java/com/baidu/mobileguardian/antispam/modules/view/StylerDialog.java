/*
 * Two-choice dialog for the floating window style, stored as float_window_styler under
 * antispam_settings with 1 for simplified and 2 for complete. Tapping either layout only moves the
 * radio check and sets selectedStyle. Confirm writes the preference, sends message 200 to the
 * shared handler and reports the choice. Cancel, or confirm with no choice made, just dismisses.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class StylerDialog extends DialogFragment implements View.OnClickListener{
	
	/**
	 * Static, so every instance uses the handler passed to the most recent newInstance call.
	 */
	private static Handler handler;
	
	private TextView makeSureBtn;
	private TextView cancelBtn;
	
	private LinearLayout simplifyLayout;
	private LinearLayout completeLayout;
	private RadioButton simplifyRadio;
	private RadioButton completeRadio;
	
	/**
	 * -1 means no choice yet, 0 means simplified and 1 means complete; the stored values are one
	 * higher.
	 */
	private int selectedStyle = -1;
	private Context context;
	
	public StylerDialog(){
		
	}
	
	public static StylerDialog newInstance(Handler handler){
		StylerDialog stylerDialog = new StylerDialog();
		StylerDialog.handler = handler;
		
		return stylerDialog;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		View view = inflater.inflate(R.layout.antispam_float_window_styler, null);
		context = getActivity().getApplicationContext();
		simplifyLayout = (LinearLayout) view.findViewById(R.id.simplifyLayout);
		completeLayout = (LinearLayout) view.findViewById(R.id.completeLayout);
		
		simplifyRadio = (RadioButton) view.findViewById(R.id.simplify_radio);
		completeRadio = (RadioButton) view.findViewById(R.id.complete_radio);
		refreshStyle();
		
		simplifyLayout.setOnClickListener(this);
		completeLayout.setOnClickListener(this);
		
		makeSureBtn = (TextView) view.findViewById(R.id.makeSureBtn);
		cancelBtn = (TextView) view.findViewById(R.id.cancelBtn);
		makeSureBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		return view;
	}
	
	public void refreshStyle(){
		
		// A missing value defaults to 2, and any value other than 1 checks the complete radio.
		// This needs the radio fields bound by onCreateView.
		int style = SharedPrefsManager.getInstance().getInt(context, "antispam_settings",
				"float_window_styler", 2);
		
		if (style == 1) {
			simplifyRadio.setChecked(true);
			completeRadio.setChecked(false);
		}else {
			completeRadio.setChecked(true);
			simplifyRadio.setChecked(false);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		final Dialog dialog = getDialog();
		if (dialog != null) {
		}
	}

	@Override
	public void onClick(View v) {
		if (v == simplifyLayout) {
			simplifyRadio.setChecked(true);
			completeRadio.setChecked(false);
			selectedStyle = 0;
		}else if(v == completeLayout){
			simplifyRadio.setChecked(false);
			completeRadio.setChecked(true);
			selectedStyle = 1;
		}else if(v == makeSureBtn){
			// Confirm with no tap on either layout writes nothing and sends no message. For
			// example, choosing complete stores 2 and reports "2".
			if (selectedStyle != -1) {
				if (selectedStyle == 0) {
					SharedPrefsManager.getInstance().putInt(context,"antispam_settings","float_window_styler", 1);
					handler.sendEmptyMessage(200);
					StatisticsReporter.reportCommand(7011, 1, "5", "1");
				}else if(selectedStyle == 1){
					SharedPrefsManager.getInstance().putInt(context,"antispam_settings","float_window_styler", 2);
					handler.sendEmptyMessage(200);
					StatisticsReporter.reportCommand(7011, 1, "5", "2");
				}
			}
			dismiss();
		}else if(v == cancelBtn){
			dismiss();
		}
	}

}
