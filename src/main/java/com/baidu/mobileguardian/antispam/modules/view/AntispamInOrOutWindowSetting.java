/*
 * Settings screen for the floating window shown on incoming and outgoing calls: a master switch, a
 * style choice, and switches for unmarked numbers and for contacts. initView loads the three
 * switches from "antispam_settings", with true as the default for each. A click on any switch row
 * flips its checkbox, saves the value and reports a statistic. setRelevantView enables the three
 * dependent rows only while the master switch is on. The style row opens StylerDialog with
 * mHandler, and handleMessage reads the stored style again when REFRESH_STYLER_CLOSE_WINDOW
 * arrives.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.markapi.IdlePoster;
import com.baidu.mobileguardian.antispam.modules.markapi.MessageListener;
import com.baidu.mobileguardian.antispam.modules.markapi.WeakHandler;
import com.baidu.mobileguardian.antispam.view.AntispamBdBaseActivity;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class AntispamInOrOutWindowSetting extends AntispamBdBaseActivity
		implements OnClickListener, MessageListener {

	private final static String TAG = "AntispamInOrOutWindowSetting";
	/**
	 * Values stored under "float_window_styler"; COMPLETE_STYLER is used when nothing is stored.
	 */
	public final static int SIMPLIFY_STYLER = 1;
	public final static int COMPLETE_STYLER = 2;
	/**
	 * The what code that makes handleMessage refresh the style label.
	 */
	public final static int REFRESH_STYLER_CLOSE_WINDOW = 200;
	private ImageButton mBackBtn;
	private CheckBox mOpenFloatWindowSwitch;
	private LinearLayout mFloatStyler;
	private TextView mStylerText;
	private CheckBox mUnlabelSwitch;
	private CheckBox mUnContactSwitch;
	private Handler mHandler;
	private RelativeLayout mFloatWindowBtn;
	private TextView mFloatWindowText;
	private RelativeLayout mShowUnMarkBtn;
	private RelativeLayout mShowContactBtn;
	private TextView mFloatText;
	private TextView mUnMarkText;
	private TextView mConatctText;

	public AntispamInOrOutWindowSetting() {
		// Reference to Hack required by the injection framework
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.antispam_inorout_window_setting);
		mBackBtn = (ImageButton) this.findViewById(R.id.back_btn);
		mOpenFloatWindowSwitch = (CheckBox) this
				.findViewById(R.id.buttonContorl);
		mFloatStyler = (LinearLayout) this.findViewById(R.id.windowSetBtn);

		mStylerText = (TextView) this.findViewById(R.id.windowChoose); // 悬浮窗样为“简洁”或“完整”
		mUnlabelSwitch = (CheckBox) this.findViewById(R.id.show_unMark_switch);
		mUnContactSwitch = (CheckBox) this
				.findViewById(R.id.unshow_contact_switch);
		mFloatWindowBtn = (RelativeLayout) this
				.findViewById(R.id.floatWindowBtn);
		mFloatWindowText = (TextView) this.findViewById(R.id.floatWindowText);
		mShowUnMarkBtn = (RelativeLayout) this.findViewById(R.id.showUnMarkBtn);
		mShowContactBtn = (RelativeLayout) this
				.findViewById(R.id.showContactBtn);
		mFloatText = (TextView) this.findViewById(R.id.titleSet);
		mUnMarkText = (TextView) this.findViewById(R.id.showUnmarkText);
		mConatctText = (TextView) this.findViewById(R.id.smart_block);

		// Built with this activity as its MessageListener, then given to StylerDialog so the
		// dialog's messages reach handleMessage.
		mHandler = new WeakHandler(this);
		mBackBtn.setOnClickListener(this);
		mFloatStyler.setOnClickListener(this);
		mFloatWindowBtn.setOnClickListener(this);
		mShowUnMarkBtn.setOnClickListener(this);
		mShowContactBtn.setOnClickListener(this);
		// These calls come after the lookups above, because both write into those views.
		setStylerText();
		initView();

		IdlePoster.postWhenIdle();
	}

	public void initView() {
		boolean switchEnable = SharedPrefsManager.getInstance().getBoolean(
				this, "antispam_settings",
				"inout_float_window_contorl", true);
		mOpenFloatWindowSwitch.setChecked(switchEnable);
		// The dependent rows follow the stored master state at startup, before any click.
		this.setRelevantView(switchEnable);
		boolean openUnLabel = SharedPrefsManager.getInstance().getBoolean(this,
				"antispam_settings",
				"show_unlabel_float_window", true);
		mUnlabelSwitch.setChecked(openUnLabel);
		boolean openContact = SharedPrefsManager.getInstance().getBoolean(this,
				"antispam_settings",
				"show_contact_float_window", true);
		mUnContactSwitch.setChecked(openContact);
	}

	/**
	 * When true, the style, unmarked and contact rows are enabled and have black labels. When
	 * false, they are disabled and grey, so clicks on them do not reach onClick.
	 */
	public void setRelevantView(boolean state) {
		if (state) {
			mFloatStyler.setEnabled(true);
			mShowUnMarkBtn.setEnabled(true);
			mShowContactBtn.setEnabled(true);
			mFloatText.setTextColor(getResources().getColor(R.color.common_black));
			mUnMarkText.setTextColor(getResources().getColor(R.color.common_black));
			mConatctText.setTextColor(getResources().getColor(R.color.common_black));
		} else {
			mFloatStyler.setEnabled(false);
			mShowUnMarkBtn.setEnabled(false);
			mShowContactBtn.setEnabled(false);
			mFloatText.setTextColor(getResources().getColor(R.color.common_grey));
			mUnMarkText.setTextColor(getResources().getColor(R.color.common_grey));
			mConatctText.setTextColor(getResources().getColor(R.color.common_grey));
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mBackBtn) {
			finish();
		} else if (v == mFloatStyler) {
			StatisticsReporter.reportCommand(7011, 1, "2",  "1");
			StylerDialog stylerDlg = StylerDialog.newInstance(mHandler);
			FragmentManager fm = getFragmentManager();
			stylerDlg.show(fm, "AntispamFloatWindowStyler");
		} else if (v == mFloatWindowBtn) {
			// The switch is flipped first, so the label, statistic, dependent rows and stored
			// value all use the new state. For example, turning it off shows the close word,
			// reports "2", greys the rows and stores false.
			mOpenFloatWindowSwitch
					.setChecked(!mOpenFloatWindowSwitch.isChecked());
            if(mOpenFloatWindowSwitch.isChecked()){
                mFloatWindowText.setText(getString(R.string.antispam_open_word));
            }else {
                mFloatWindowText.setText(getString(R.string.antispam_close_word));
            }
			StatisticsReporter.reportCommand(7011, 1, "1", mOpenFloatWindowSwitch.isChecked() ? "1" : "2");
			setRelevantView(mOpenFloatWindowSwitch.isChecked());
			SharedPrefsManager.getInstance().putBoolean(
					this,
					"antispam_settings",
					"inout_float_window_contorl",
					mOpenFloatWindowSwitch.isChecked());
		} else if(v == mShowUnMarkBtn){
			// The value is saved before reporting; the report sends "1" when the switch is now on
			// and "2" when it is off.
			mUnlabelSwitch.setChecked(!mUnlabelSwitch.isChecked());
			SharedPrefsManager.getInstance().putBoolean(
					this,
					"antispam_settings",
					"show_unlabel_float_window",
					mUnlabelSwitch.isChecked());
			StatisticsReporter.reportCommand(7011, 1, "3", mUnlabelSwitch.isChecked() ? "1" : "2");
		} else if(v == mShowContactBtn){
			mUnContactSwitch.setChecked(!mUnContactSwitch.isChecked());
			SharedPrefsManager.getInstance().putBoolean(
					this,
					"antispam_settings",
					"show_contact_float_window",
					mUnContactSwitch.isChecked());
			StatisticsReporter.reportCommand(7011, 1, "4", mUnContactSwitch.isChecked() ? "1" : "2");
		}
	}

	public void setStylerText() {
		int styler = SharedPrefsManager.getInstance().getInt(this,
				"antispam_settings",
				"float_window_styler", COMPLETE_STYLER);
		// Any value other than SIMPLIFY_STYLER shows the complete label. For example, a stored 2,
		// or no stored value, gives the complete label.
		if (styler == SIMPLIFY_STYLER) {
			mStylerText.setText(getString(R.string.antispam_simplify_word));
		} else {
			mStylerText.setText(getString(R.string.antispam_completion_word));
		}
	}

	@Override
	public void handleMessage(Message msg) {
		// Other what codes are ignored.
		switch (msg.what) {
		case REFRESH_STYLER_CLOSE_WINDOW:
			setStylerText();
			break;
		}
	}

}
