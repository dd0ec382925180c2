/*
 * Shows the anti-spam settings screen. onCreate binds the rows, builds the block-mode spinner from
 * the stored "block_mode" preference and reports where the screen was opened from. onStart
 * refreshes the history counts, the label-mark switch and the time-rule status each time the
 * screen becomes visible again. Clicking a row reports a 7006 statistic and either opens a
 * sub-settings activity or toggles a preference under "antispam_settings". onResume and onPause
 * pair the registration of a SystemDialogWatcher; the exit style kept in mReturnStyler is reported
 * on each pause and then reset to 4.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.markapi.AdListSource;
import com.baidu.mobileguardian.antispam.modules.markapi.ItemListSource;
import com.baidu.mobileguardian.antispam.modules.usermark.ContentBlockStore;
import com.baidu.mobileguardian.antispam.modules.usermark.SmsBlockStore;
import com.baidu.mobileguardian.antispam.util.SystemDialogWatcher;
import com.baidu.mobileguardian.antispam.view.AntispamBdBaseActivity;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.view.SpinnerItemAdapter;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;

public class AntispamSettingCenter extends AntispamBdBaseActivity implements OnClickListener {

	private static final String TAG = "AntispamSettingCenter";
	
	/**
	 * Intent extra key read in onCreate; AntispamShow puts 1 under the same key "comeFrom" when it
	 * opens this screen.
	 */
	private static final String mComeFromWhere="comeFrom";
	
	private LinearLayout mBlockReturn;
	
	private Spinner mBlockModeSpn;
	
	private RelativeLayout mBlackList;
	
	private RelativeLayout mWhiteList;
	
	private LinearLayout mTimeRule;
	
	private RelativeLayout mBlockMode;
	
	private TextView mTimeRuleStatues;
	
	private TextView mWhiteCount;
	
	private TextView mBlackCount;
	
	private RelativeLayout mInOutLabel;
	
	private RelativeLayout mFloatWindowStyler;
	
	private CheckBox inOutLabelSwitch;
	
	private ImageButton mBackBtn;
	
	private SystemDialogWatcher mHomeWatcher;
	
	private LinearLayout mUseDefineLabelManage;
	
	/**
	 * 1:点击退出按钮返回 2：点击物理键返回 3：点击home健返回 4：未选择
	 * */
	int mReturnStyler=4;
	
	/*
	 * 当前拦截模式在下拉框中的位置
	 * 0:只拦截黑名单
	 * 1:只允许白名单
	 * 2:智能拦截
	 * */	
	int mAddStylerIn;
	
	/**
	 * initView must run before initSpinner because initSpinner uses mBlockModeSpn. A missing extra
	 * reads as 0, so every caller except one passing 1 reports "2".
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.antispam_setting_center);
		initView();
		initSpinner();
		Intent intent = getIntent();
		int comeFrom=intent.getIntExtra(mComeFromWhere,0);
		if(comeFrom==1) {	
			StatisticsReporter.reportCommand(7006,
					1, "1", "1");
		}else {
			StatisticsReporter.reportCommand(7006,
					1, "1", "2");
		}
	}	
	
	/**
	 * Calling init here rather than in onCreate makes the counts and statuses refresh after
	 * returning from any child activity that onClick starts.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		init();
	}

	/*
	 * 初始化视图
	 * */
	public void initView() {
		// Binds every field that init, initSpinner and onClick use, so it must run first. Each
		// clickable row routes to onClick, which tells rows apart by reference.
		mBackBtn=(ImageButton)findViewById(R.id.back_btn);
		mTimeRule = (LinearLayout) findViewById(R.id.time_rule);
		mTimeRuleStatues = (TextView) findViewById(R.id.time_rule_statues);
		mBlackCount=(TextView)findViewById(R.id.black_list_count);
		mBlackList = (RelativeLayout) findViewById(R.id.black_list);
		mWhiteList = (RelativeLayout) findViewById(R.id.white_list);
		mWhiteCount=(TextView)findViewById(R.id.white_list_count);
		mBlockReturn = (LinearLayout) findViewById(R.id.block_return);
		inOutLabelSwitch=(CheckBox)findViewById(R.id.phone_label_switch);
		mFloatWindowStyler=(RelativeLayout)findViewById(R.id.float_window_manage);
		mInOutLabel=(RelativeLayout)findViewById(R.id.phone_label_choose);
		mUseDefineLabelManage=(LinearLayout)findViewById(R.id.useDefineLabelManage);
		mBlockModeSpn=(Spinner)findViewById(R.id.block_mode_spinner);
		mBackBtn.setOnClickListener(this);
		mTimeRule.setOnClickListener(this);
		mBlackList.setOnClickListener(this);
		mWhiteList.setOnClickListener(this);
		mBlockReturn.setOnClickListener(this);
		mFloatWindowStyler.setOnClickListener(this);
		mInOutLabel.setOnClickListener(this);
		mUseDefineLabelManage.setOnClickListener(this);
	}
	
	/*
	 * 加载黑白名单历史记录数、挂机标记开关和时间规则状态
	 * */
	public void init() {
		// The black-list count is the total size of six lists from ContentBlockStore, e.g. 3 call
		// records plus 2 SMS records and four empty lists shows "5" followed by the times suffix.
		// The list only serves to sum the sizes and is cleared afterwards.
		ArrayList blockRecordList = new ArrayList();
		AdListSource contentStore=ContentBlockStore.getInstance(getApplicationContext());
		blockRecordList.addAll(contentStore.getCallRecords());
		blockRecordList.addAll(contentStore.getSmsRecords());
		blockRecordList.addAll(contentStore.getBlockedRecords());
		blockRecordList.addAll(contentStore.getWhiteRecords());
		blockRecordList.addAll(contentStore.getMarkedRecords());
		blockRecordList.addAll(contentStore.getTrashRecords());
		int count = blockRecordList.size();
		blockRecordList.clear();
		// A zero total shows the no-history text instead of "0".
		if (count == 0) {
			mBlackCount.setText(getString(R.string.antispam_no_history));
		} else {
			String blackTimes = String.valueOf(count) + getString(R.string.antispam_history_times);
			mBlackCount.setText(blackTimes);
		}
		//白名单历史记录
		ArrayList whiteRecordList = new ArrayList();
		// The white-list count sums the selected, pending and completed lists from SmsBlockStore,
		// with the same zero handling as above.
		ItemListSource smsStore=SmsBlockStore.getInstance(getApplicationContext());
		whiteRecordList.addAll(smsStore.getSelectedItems());
		whiteRecordList.addAll(smsStore.getPendingItems());
		whiteRecordList.addAll(smsStore.getCompletedItems());
		int whiteCount = whiteRecordList.size();
		whiteRecordList.clear();
		if (whiteCount == 0) {
			mWhiteCount.setText(getString(R.string.antispam_no_history));
		} else {
			String whiteTimes = String.valueOf(whiteCount) + getString(R.string.antispam_history_times);
			mWhiteCount.setText(whiteTimes);
		}
		SharedPrefsManager shareManager = SharedPrefsManager.getInstance();		
		// The label-mark switch defaults to on when the key has never been written.
		boolean isChecked = shareManager.getBoolean(this,
				"antispam_settings", "end_call_label_mark", true);
		inOutLabelSwitch.setChecked(isChecked);
		// The time_button flag defaults to off and is turned into 1 or 0; only 1 shows the open
		// text.
		long statusNumber = shareManager.getBoolean(this,
				"antispam_settings", "time_button", false)  ? 1 : 0;
		if (statusNumber == 1) {
			mTimeRuleStatues.setText(getString(R.string.antispam_open_word));
		} else {
			mTimeRuleStatues.setText(getString(R.string.antispam_close_word));
		}	
	}
	
	/**
	 * The three titles are added in a fixed order that matches spinner positions 0 to 2. The
	 * stored block_mode (default 1) maps 1→0, 2→1 and 4→2, e.g. a stored 4 gives the smart-block
	 * summary and index 2. Any other value shows the black-only summary and leaves mAddStylerIn at
	 * its earlier value, 0 on a fresh instance. The index is applied later, in onResume.
	 */
	private void initSpinner(){
		ArrayList<String> itemTitles = new ArrayList<String>();		
		itemTitles.add(getString(R.string.antispam_only_block_black));
		itemTitles.add(getString(R.string.antispam_only_permit_white));
		itemTitles.add(getString(R.string.antispam_smart_block));
		
		SpinnerItemAdapter spinnerItemAdapter = new SpinnerItemAdapter(this,
				R.layout.pref_spinner_item_lay, itemTitles);
		spinnerItemAdapter.setTitle(getString(R.string.antispam_block_mode),getResources().getColor(R.color.common_black));
		int block_mode = SharedPrefsManager.getInstance().getInt(this,
				"antispam_settings", "block_mode", 1);
		String defaultSum = getString(R.string.antispam_only_block_black);
		switch (block_mode) {
		case 1:
			defaultSum = getString(R.string.antispam_only_block_black);
			mAddStylerIn=0;
			break;
		case 2:
			defaultSum = getString(R.string.antispam_only_permit_white);
			mAddStylerIn=1;
			break;
		case 4:
			defaultSum = getString(R.string.antispam_smart_block);
			mAddStylerIn=2;
			break;		
		default:
			defaultSum = getString(R.string.antispam_only_block_black);
		}

		spinnerItemAdapter.setSummary(defaultSum);
		spinnerItemAdapter.setDropDownViewResource(R.layout.antispam_simple_dropdown_item);
		mBlockModeSpn.setAdapter(spinnerItemAdapter);
		mBlockModeSpn.setOnItemSelectedListener(new CenterModeSpinnerListener(this));
		
	}
	
	/**
	 * Views are matched by reference. Each navigation row reports 7006 with "3" and its own
	 * sub-code before starting its activity; the label row reports "4" with "1" for on or "2" for
	 * off.
	 */
	@Override
	public void onClick(View view) {
		if (view == mBackBtn) {
			mReturnStyler=1;
			finish();
		} else if (view == mBlockMode) {
		} else if (view == mTimeRule) {
			StatisticsReporter.reportCommand(7006,
					1, "3", "2");
			startActivity(new Intent(this, AntispamSetTimeSetActivity.class));
		} else if (view == mBlackList) {
			StatisticsReporter.reportCommand(7006,
					1, "3", "3");
			startActivity(new Intent(this, AntispamSettingBlackList.class));
		} else if (view == mWhiteList) {
			StatisticsReporter.reportCommand(7006,
					1, "3", "4");
			startActivity(new Intent(this, AntispamWhiteList.class));
		} else if (view == mBlockReturn) {
			StatisticsReporter.reportCommand(7006,
					1, "3", "5");
			startActivity(new Intent(this, AntispamBlockReturnSetting.class));
		}else if(view==mFloatWindowStyler) {
			StatisticsReporter.reportCommand(7006,
					1, "3", "7");
			startActivity(new Intent(this, AntispamInOrOutWindowSetting.class));
		}else if(view==mInOutLabel) {
			// The checkbox is toggled first so that the value written to preferences and the
			// reported state both reflect the new setting.
			inOutLabelSwitch.setChecked(!inOutLabelSwitch.isChecked());
			SharedPrefsManager shareManager = SharedPrefsManager.getInstance();
			shareManager.putBoolean(this,
					"antispam_settings", "end_call_label_mark", inOutLabelSwitch.isChecked());
			if(inOutLabelSwitch.isChecked()) {
				StatisticsReporter.reportCommand(7006,
						1, "4", "1");
			}else {
				StatisticsReporter.reportCommand(7006,
						1, "4", "2");
			}
		}else if(view==mUseDefineLabelManage) {
			StatisticsReporter.reportCommand(7006,
					1, "3", "6");
			startActivity(new Intent(this,AntispamUseDefineLabelManage.class));
		}else if(view==mBlockModeSpn) {
			StatisticsReporter.reportCommand(7006,
					1, "3", "1");
			mBlockModeSpn.performClick();
		}
		
	}

	/**
	 * A new watcher is created and registered on every resume; onPause unregisters it, so the two
	 * calls stay paired. The spinner selection comes from mAddStylerIn, which only initSpinner
	 * sets.
	 */
	@Override
	protected void onResume() {
		mHomeWatcher = new SystemDialogWatcher(getApplicationContext());
		mHomeWatcher.setListener(new CenterReturnCallback(this));
		mHomeWatcher.register();
		mBlockModeSpn.setSelection(mAddStylerIn);
		super.onResume();
	}
	
	/**
	 * Only the first back-key event (repeat count 0) marks the exit as a physical back press. The
	 * event still goes to super, so the default back handling continues.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			mReturnStyler=2;			
		}		
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Each exit style from 1 to 4 becomes the same string, and any other value reports an empty
	 * string. Resetting to 4 makes a later pause with no marked exit report "4". For example, a
	 * back press sets 2, this reports "2", then the value returns to 4.
	 */
	@Override
	protected void onPause() {
		mHomeWatcher.unregister();
		String commandResult="";
		switch (mReturnStyler) {
		case 1:
			commandResult="1";
			break;
		case 2:
			commandResult="2";
			break;
		case 3:
			commandResult="3";
			break;
		case 4:
			commandResult="4";
			break;
		default:
			break;
		}
		mReturnStyler=4;
		StatisticsReporter.reportCommand(7006,
				1, "2", commandResult);		
		super.onPause();
	}
	
	/**
	 * Stores i unchanged as block_mode, while initSpinner reads 1, 2 and 4 as the known modes.
	 * init then refreshes the counts and statuses; the spinner itself is not rebuilt.
	 */
	public void onModeChoose(int i) {
		SharedPrefsManager.getInstance().putInt(getApplicationContext(), "antispam_settings", "block_mode", i);
		init();
	}
	
}
