/*
 * Settings screen that chooses how blocked calls are answered: by a return text message, or by one
 * of four voice tones picked in a spinner. Choices live in the "antispam_settings" preferences.
 * onCreate fills the views from them through initView and initSpinner, row clicks write them back,
 * and the dialogs opened from onClick are given mHandler, whose messages reach handleMessage.
 * mReturnStyler records how the screen was left: the back button or back key sets it, and onPause
 * reads and resets it. onPause also unregisters the system-dialog watcher that onResume registers,
 * so those two calls must stay paired.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.markapi.IdlePoster;
import com.baidu.mobileguardian.antispam.modules.markapi.MessageListener;
import com.baidu.mobileguardian.antispam.modules.markapi.WeakHandler;
import com.baidu.mobileguardian.antispam.modules.permission.PermissionChecker;
import com.baidu.mobileguardian.antispam.util.SystemDialogWatcher;
import com.baidu.mobileguardian.antispam.view.AntispamBdBaseActivity;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.view.SpinnerItemAdapter;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;

public class AntispamBlockReturnSetting extends AntispamBdBaseActivity
		implements OnClickListener, MessageListener {
	public final static String TAG = "AntispamBlockReturnSetting";
	private ImageButton mBackBtn;
	private CheckBox mMsgSwitch;
	private LinearLayout mMsgContext;
	private Handler mHandler;
	/**
	 * Values stored under "block_return_type". VOICE is also the default when nothing is stored.
	 */
	public final static int BLOCK_RETURN_TYPE_VOICE = 0;
	public final static int BLOCK_RETURN_TYPE_MSG = 1;
	private TextView mMsgTitle;
	private TextView mMsgText;
	private Spinner mBlockReturnSpinner;
	private SystemDialogWatcher mHomeWatcher;
	/**
	 * Spinner position from 0 to 3, derived in initSpinner from the stored voice type and applied
	 * again in onResume.
	 */
	int mAddStylerIn;
	
	private LinearLayout voiceReturnBtn;
	private RelativeLayout messegeReturnBtn;

	private PermissionGuideDialog permisionGuide;

	/**
	 * what codes that handleMessage acts on; they arrive through mHandler.
	 */
	public final static int REFRESH_MESSAGE_AND_CLOSE_WINDOW = 1000;
	public final static int REFRESH_VOICE_TYPE_AND_CLOSE_WINDOW = 1001;
	ReturnVoiceDialog voiceView;
	
	boolean mFirstEnter = false;
	
	/**
	 * Records how the screen was left, for the onPause report: 1 after the on-screen back button,
	 * 2 after the back key, and 4 otherwise. onPause reports it and restores 4.
	 */
	int mReturnStyler =  4; 

	public AntispamBlockReturnSetting() {
		// Reference to Hack required by the injection framework
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.antispam_block_call_return_context);
		mBackBtn = (ImageButton) this.findViewById(R.id.back_btn);
		mMsgSwitch = (CheckBox) this.findViewById(R.id.return_message_switch);
		mMsgContext = (LinearLayout) this.findViewById(R.id.message_context);
		mMsgTitle = (TextView) this.findViewById(R.id.msgCtx);
		mMsgText = (TextView) this.findViewById(R.id.msgContext);
		voiceReturnBtn = (LinearLayout) this.findViewById(R.id.voiceReturnBtn);
		messegeReturnBtn = (RelativeLayout) this.findViewById(R.id.returnMessegeBtn);
		mBlockReturnSpinner = (Spinner) findViewById(R.id.block_return_spinner);

		mBackBtn.setOnClickListener(this);
		mMsgContext.setOnClickListener(this);
		// Built with this activity as its MessageListener, and handed to the dialogs opened in
		// onClick.
		mHandler = new WeakHandler(this);
		messegeReturnBtn.setOnClickListener(this);
		String returnMsg = this.getReturnMsg();
		if (returnMsg != null) {
			mMsgText.setText(returnMsg);
		}

		// Runs after every view above is looked up, because it touches the switch, the title and
		// the message text.
		initView();
		refrenshVoiceReturn();
		initSpinner();
		IdlePoster.postWhenIdle();
	}

	public void initView() {
		// Any stored value other than BLOCK_RETURN_TYPE_MSG, including a missing one, leaves the
		// message switch off.
		int returnType = SharedPrefsManager.getInstance().getInt(this,
				"antispam_settings", "block_return_type", BLOCK_RETURN_TYPE_VOICE);
		if (returnType == BLOCK_RETURN_TYPE_MSG) {
			mMsgSwitch.setChecked(true);
		} else {
			mMsgSwitch.setChecked(false);
		}

		String contextString = SharedPrefsManager.getInstance().getString(this,
				"antispam_settings",
				"return_message_context", null);
		// A missing or empty message falls back to the built-in text. That text is stored at once,
		// so later reads of return_message_context, such as getReturnMsg, find it.
		if (contextString != null && contextString.length() > 0) {
			mMsgText.setText(contextString);
		} else {
			contextString = getString(R.string.antispam_block_return_msg);
			mMsgText.setText(contextString);
			SharedPrefsManager.getInstance().putString(this, "antispam_settings",
					"return_message_context", contextString);
		}

		// The message row is clickable and dark only while the switch is on; onClick repeats this
		// after each toggle.
		mMsgContext.setEnabled(mMsgSwitch.isChecked());
		mMsgTitle.setTextColor(getResources().getColor(
				mMsgSwitch.isChecked() ? R.color.common_black
						: R.color.common_grey));
	}
	
	private void initSpinner(){
		// The order of this list fixes spinner positions 0 to 3, which mAddStylerIn below must
		// match.
		ArrayList<String> voiceList = new ArrayList<String>();
		
		voiceList.add(getString(R.string.antispam_block_return_userbusy));
		voiceList.add(getString(R.string.antispam_block_return_shutdown));
		voiceList.add(getString(R.string.antispam_block_return_loseService));
		voiceList.add(getString(R.string.antispam_block_return_numberEmpty));
		SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(this,
				R.layout.pref_spinner_item_lay, voiceList);
		spinnerAdapter.setTitle(getString(R.string.antispam_block_return_voice),
				getResources().getColor(R.color.common_black));
		
		// Stored voice types run 1 to 4, with 1 when nothing is stored, and map to position type
		// minus one. For example, a stored 3 shows the lose-service text and gives position 2. A
		// value outside 1 to 4 keeps the busy text and leaves mAddStylerIn unchanged.
		int voiceType = SharedPrefsManager.getInstance().getInt(this,
				"antispam_settings", "block_return_voice_type", 1);
		String voiceStyle = getString(R.string.antispam_block_return_userbusy);

		switch (voiceType) {
		case 1:
			voiceStyle = getString(R.string.antispam_block_return_userbusy);
			mAddStylerIn = 0;
			break;
		case 2:
			voiceStyle = getString(R.string.antispam_block_return_shutdown);
			mAddStylerIn = 1;
			break;
		case 3:
			voiceStyle = getString(R.string.antispam_block_return_loseService);
			mAddStylerIn = 2;
			break;
		case 4:
			voiceStyle = getString(R.string.antispam_block_return_numberEmpty);
			mAddStylerIn = 3;
			break;
		}
		spinnerAdapter.setSummary(voiceStyle);
		spinnerAdapter.setDropDownViewResource(R.layout.antispam_simple_dropdown_item);
		mBlockReturnSpinner.setAdapter(spinnerAdapter);
		mFirstEnter = true;
		mBlockReturnSpinner.setOnItemSelectedListener(new ReturnSettingSelectedListener(this));
		
	}

	public void refrenshVoiceReturn() {
		int voiceType = SharedPrefsManager.getInstance().getInt(this,
				"antispam_settings", "block_return_voice_type", 1);
	}

	@Override
	public void onClick(View v) {
		// The value is set before finish because onPause, which follows finish, reads it.
		if (v == mBackBtn) {
			mReturnStyler = 1;
			finish();
		} else if (v == mMsgContext) {
			StatisticsReporter.reportCommand(7010, 1, "3", "2");
			// The message dialog receives mHandler so its result can come back to handleMessage.
			AddLabelDialogFragment fragment = AddLabelDialogFragment
					.newInstance(mHandler);
			FragmentManager fm = getFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			transaction.add(fragment, "AntispamSetNewMessage");
			// commitAllowingStateLoss commits even after the activity state was saved, instead of
			// throwing. The cost is that the fragment may be absent if that state is restored.
			transaction.commitAllowingStateLoss();
		} else if (v == messegeReturnBtn) { 
			// The switch is flipped first, so the statistic, stored type, title colour and enabled
			// state below all read the new value. For example, going from off to on reports "1"
			// and stores BLOCK_RETURN_TYPE_MSG.
			mMsgSwitch.setChecked(!mMsgSwitch.isChecked());
			StatisticsReporter.reportCommand(7010, 1, "4", mMsgSwitch.isChecked() ? "1" : "2");
			SharedPrefsManager.getInstance().putInt(this,
					"antispam_settings",
					"block_return_type", mMsgSwitch.isChecked() ? BLOCK_RETURN_TYPE_MSG : BLOCK_RETURN_TYPE_VOICE);
			mMsgTitle.setTextColor(getResources().getColor(
					mMsgSwitch.isChecked() ? R.color.common_black
							: R.color.common_grey));
			mMsgContext.setEnabled(mMsgSwitch.isChecked());
		} else if(v == voiceReturnBtn){
			StatisticsReporter.reportCommand(7010, 1, "3", "1");
			voiceView = ReturnVoiceDialog.newInstance(mHandler, 1);
			FragmentManager fm = getFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			transaction.add(voiceView, "AntispamReturnVoiceView");
			transaction.commitAllowingStateLoss();
		}
	}

	@Override
	public void handleMessage(Message msg) {
		// For REFRESH_MESSAGE_AND_CLOSE_WINDOW the new text comes under "msgContext". It is stored
		// before being shown, so getReturnMsg and initView read it next time. Other what codes are
		// ignored.
		switch (msg.what) {
		case REFRESH_MESSAGE_AND_CLOSE_WINDOW:
			Bundle data = msg.getData();
			String message = data.getString("msgContext");
			SharedPrefsManager.getInstance().putString(this,
					"antispam_settings",
					"return_message_context", message);
			mMsgText.setText(message);
			break;
		case REFRESH_VOICE_TYPE_AND_CLOSE_WINDOW:
			refrenshVoiceReturn();
			break;
		}
	}
	
	/**
	 * 获取返回短信内容
	 */
	public String getReturnMsg(){
		return SharedPrefsManager.getInstance().getString(this,
				"antispam_settings",
				"return_message_context", null);
	}

	@Override
	protected void onResume() {
		// A fresh watcher is made on every resume and unregistered in onPause, so each register
		// has one matching unregister.
		mHomeWatcher = new SystemDialogWatcher(getApplicationContext());
		mHomeWatcher.setListener(new ReturnSettingCallback(this));
		mHomeWatcher.register();
		// Applies the position computed once in initSpinner; preferences are not read again here.
		mBlockReturnSpinner.setSelection(mAddStylerIn);
		StatisticsReporter.reportCommand(7010, 1, "2", "1");
		// The guide dialog is added on every resume for as long as background running is not
		// allowed.
		if(!PermissionChecker.isBackgroundAllowed(getApplicationContext())){
			StatisticsReporter.reportCommand(11002, 1, "5" ,"1");
			permisionGuide = new PermissionGuideDialog();
			permisionGuide.setGuideInfo(getString(R.string.antispam_msg_permission), 2);
			FragmentManager fm = getFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			transaction.add(permisionGuide, "AntispamPermisionGuide");
			transaction.commitAllowingStateLoss();
		}
		super.onResume();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a held key counts, because repeats carry a nonzero repeat count.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			mReturnStyler = 2; 
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		mHomeWatcher.unregister();
		// An mReturnStyler outside 1 to 4 leaves the reported style as an empty string.
		String style = ""; 
		switch (mReturnStyler) {
		case 1:
			style = "1"; 
			break;
		case 2:
			style = "2";
			break;
		case 3:
			style = "3";
			break;
		case 4:
			style = "4";
			break;
		}
		// Reset so that a later pause with no back action reports 4.
		mReturnStyler = 4; 
		StatisticsReporter.reportCommand(7010, 1, "1",  style);
		super.onPause();
	}

}
