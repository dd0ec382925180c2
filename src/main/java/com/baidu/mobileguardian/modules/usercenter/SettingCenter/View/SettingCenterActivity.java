/*
 * Shows the settings screen, sends clicks on its preference items to handlers looked up by view
 * id, and shows the state of a version-update check on the version item's summary and red dot.
 * onCreate builds the views and then creates the VerUpdateChecker with mMsgHanlder, so check and
 * download results come back through handleMessage, which sends each message code to one of the
 * On* methods. onStart starts the first automatic check, and doReceive restarts a download when a
 * notification reports that it failed. mTriggerMode is state visible to the package, and it
 * decides whether results only update the item or also open dialogs, toasts and the installer.
 * Lifecycle hooks report statistics, and the back flags let onPause and onDestroy tell the exit
 * paths apart.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.message.MessageCallback;
import com.baidu.mobileguardian.common.message.MessageHandler;
import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.receiverhub.ReceiverListener;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.SystemUtils2;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.common.view.BdPreferenceItem;
import com.baidu.mobileguardian.common.view.BdTitleBar;
import com.baidu.mobileguardian.common.view.ToastUtils;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.MGAccessibilityService;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.SuperAccPrefs;
import com.baidu.mobileguardian.modules.floatpermission.OpenPermissionActivity;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.MenuStyle;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateChecker;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateUtil;

import java.util.HashMap;

public class SettingCenterActivity extends BdBaseActivity implements View.OnClickListener,MessageCallback, ReceiverListener{
	public final static String TAG = "SETTING_CENTER_LOG:";

	/**
	 * Ids of the preference items that RegAllClickListeners attaches this activity to as click
	 * listener; they are the same ids used as keys in btnClickEventHandlerMap.
	 */
	private int [] prefItemCtrlIds = {
		2131558560,
		2131558559,
		2131558561,
		2131558562,
		2131558564
	};
	/**
	 * Sentinel that ends summaryStrId, and the value getSummaryReportId returns when the id is not
	 * found.
	 */
	private int INVLID_STR_ID = -1;
	/**
	 * The position of each id is the index that getSummaryReportId returns, so reordering changes
	 * reported values; the last entry must stay INVLID_STR_ID or the scan runs past the array.
	 */
	private int [] summaryStrId = {
		2131231501,
		2131231496,
		2131231497,
		2131231500,
		2131231498,

		INVLID_STR_ID
	};

	/*
	 * map the click event handle and click view's id 
	 * */
	public HashMap<Integer,PreferenceClickListener> btnClickEventHandlerMap;
	/**
	 * Stays true until an automatic check actually starts, so each onStart while offline tries
	 * again.
	 */
	private boolean mIsFirstInThisActivity = true;
	
	//version update related status
	int mTriggerMode = VerUpdateChecker.TRIGGER_AUTO;
	long mLastVerUpdBtnClickTime = 0;
	VerUpdateChecker mVerUpdateInstance;
	/**
	 * Created with this activity as callback and given to the checker, so check results arrive in
	 * handleMessage on this activity.
	 */
	MessageHandler mMsgHanlder = new MessageHandler(this);
	
	/**
	 * Start time used by onWindowFocusChanged to report how long startup took.
	 */
	private long mTimeOnCreate = 0;
	
	/**
	 * Exit-path flags read by onPause and onDestroy; when neither is set, the exit counts as
	 * "other".
	 */
	boolean mBackBtnClicked = false;
	private boolean mBackPressed = false;
	boolean bStartReported = false;
	

	//if closeUpdDlgByClickMargin set to true, it means user click margin is valid to close update dlg
	boolean closeUpdDlgByClickMargin = true;

	public SettingCenterActivity() {
		// references the bairInject Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Reset on every create so the first onStart after creation runs the automatic check.
		mIsFirstInThisActivity = true;
		mTimeOnCreate = System.currentTimeMillis();
		
		//统计"设置中心被用户启动"
		StatisticsReporter.reportCommand(4002, 1, "1", "1");
		
		super.onCreate(savedInstanceState);
		setContentView(2130968605);
		
		// On API 19 and above, the placeholder is made as tall as the status bar and shown, so
		// content starts below it.
		if (android.os.Build.VERSION.SDK_INT > 18) {
			// Translucent status bar
			View statusBarPlaceholder = findViewById(2131558550);
			ViewGroup.LayoutParams params = statusBarPlaceholder.getLayoutParams();
			params.height = getStatusBarHeight();
			statusBarPlaceholder.setLayoutParams(params);
			statusBarPlaceholder.setVisibility(View.VISIBLE);
		}
		
		int fromActivity = MenuStyle.STYLE_NONE;
		
		Intent intent = getIntent();
		if(intent != null) {
			// A missing extra keeps STYLE_NONE, and InitView then shows every menu layout.
			fromActivity = intent.getIntExtra("fromActivity",MenuStyle.STYLE_NONE);
		}

		// Runs before the checker exists, so click handlers must not use mVerUpdateInstance before
		// a click can happen.
		InitView(fromActivity);
		
		//create an instance of ver update checker
		mVerUpdateInstance = new VerUpdateChecker(VerUpdateChecker.TRIGGER_AUTO , mMsgHanlder,"setting center");
		
		// Registration with subject 4 is undone in onDestroy; without it, doReceive would keep
		// getting notification intents after the activity is gone.
		InitNotificationObserver();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Reports only once, on the first gain of focus, with the milliseconds since onCreate, for
		// example 350 when focus arrives 350 ms after creation.
		if(!bStartReported && hasFocus) {			
			//统计"设置中心启动时长"
			StatisticsReporter.reportCommand(4002, 1, "2",
					Long.toString((System.currentTimeMillis() - mTimeOnCreate)));
			
			bStartReported = true;
		}
	}
	
	protected void onResume() {
		super.onResume();

		//统计"设置中心显示包括back到前台时次数"
		StatisticsReporter.reportCommand(4002, 1, "4", "1");

		LogUtils2.logDebug(TAG, "on resume");

		//detect to refresh the superAcc layout visiblity
  		boolean bGuidenceLayVisible = OpenPermissionActivity.isNeedGuidenceForSetting(getApplicationContext());
  		
  		// Checked again on every resume because the permission state can change while the user is
  		// in another screen.
  		LinearLayout guidenceLay = (LinearLayout)findViewById(2131558563);
  		if(guidenceLay != null) {
  			guidenceLay.setVisibility((bGuidenceLayVisible?View.VISIBLE:View.GONE));
  		}

  		//refresh the superAcc switch state
  		BdPreferenceItem superAcc = (BdPreferenceItem)findViewById(2131558560);
  		// Only refreshed when visible; InitViewsInitialStates hides this item below API 16.
  		if(superAcc != null && (superAcc.getVisibility() == View.VISIBLE)) {
  			boolean cfgState = SuperAccPrefs.isSuperAccEnabled(this);
			LogUtils2.logDebug(TAG, "on resume ConfigMgr SuperAcc state is " + cfgState);	
			superAcc.setChecked(cfgState);
			
  			if(cfgState == true) {
  				// Only a status of 1 counts as enabled; any other value turns the stored setting
  				// off as well, so the preference and the item agree.
  				boolean sysState = (MGAccessibilityService.getAccessibilitySettingStatus(this) == 1) ? true : false;
  				LogUtils2.logDebug(TAG, "on resume Sys SuperAcc state is " + sysState);
  				if(sysState == false) {
  					//the sys acc switch maybe turn off by system, so we should update both the preItem view and the cfg item
  					superAcc.setChecked(sysState);
  					SuperAccPrefs.setSuperAccEnabled(this, false);
  				}
  			}
  		}
		//主动关闭悬浮球窗口界面
		BroadcastUtils.sendInternal(this, new Intent("action.acc.accessibility.close.window"));
	}
	
	protected void onPause() {
		super.onPause();
		
		// Both back paths set their flag before this pause runs, so the "other way" report is sent
		// only when neither was used.
		if(mBackBtnClicked) {
			LogUtils2.logDebug(TAG, "on pause title bar back btn clicked");
			return;
		}
		
		if(mBackPressed) {
			LogUtils2.logDebug(TAG, "on pause back pressed");
			return;
		}

		//统计"设置中心onPause, 其他方式退出"
		LogUtils2.logDebug(TAG, "on pause other way exit");
		StatisticsReporter.reportCommand(4002, 1, "5", "3");
	}
	
	public void onBackPressed() {
		// super.onBackPressed finishes the activity, but onPause runs after this method returns,
		// so the flag set here is seen there.
		super.onBackPressed();
		
		//统计"设置中心通过back键主动退出"
		mBackPressed = true;
		
		StatisticsReporter.reportCommand(4002, 1, "5", "2");
	}
	
	protected void onDestroy() {
		super.onDestroy();
		
		//统计"设置中心主动退出方式"
		if(mBackBtnClicked) {
			StatisticsReporter.reportCommand(4002, 1, "3", "1");
		} else if(mBackPressed) {
			StatisticsReporter.reportCommand(4002, 1, "3", "2");
		} else {
			StatisticsReporter.reportCommand(4002, 1, "3", "3");
		}

		// Depends on onCreate having created the checker.
		mVerUpdateInstance.release();

		ReceiverHub.getInstance(this).getSubject(4).unregister(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		LogUtils2.logDebug(TAG, "activity on start");

		// Runs only until an automatic check has started; after that, later onStart calls skip it.
		if (mIsFirstInThisActivity){
			if (!SystemUtils2.isNetworkAvailable(ApplicationUtils.getApplicationContext())){
				LogUtils2.logDebug(TAG, "fail to auto start first ver update sine network offline");
				// Offline start is handled as "no update needed" with a null message: an already
				// downloaded installer shows as ready, otherwise the summary is reset. The flag
				// stays true so the next start tries again.
				OnNoNeedVerUpdate(null);
			} else {
				mTriggerMode = VerUpdateChecker.TRIGGER_AUTO;
				mVerUpdateInstance.setTriggerMode(mTriggerMode);
				mVerUpdateInstance.startCheck();
				mIsFirstInThisActivity = false;
			}
		}
	}

	private void InitViewsInitialStates(){
		SharedPrefsManager sp = SharedPrefsManager.getInstance();

		// Both switches default to on when the preference has not been stored yet.
		boolean isSwitchOpen = sp.getBoolean(this,"CommonCfg","EnableMsgCenterNotify",true);
		BdPreferenceItem msgCenter = (BdPreferenceItem)findViewById(2131558562);
		if(msgCenter != null){
			msgCenter.setChecked(isSwitchOpen);		
		}
		
		isSwitchOpen = sp.getBoolean(this,"CommonCfg","EnableUePlane",true);
		BdPreferenceItem ue = (BdPreferenceItem)findViewById(2131558561);
		if(ue != null)
			ue.setChecked(isSwitchOpen);
		
  		boolean bGuidenceLayVisible = OpenPermissionActivity.isNeedGuidenceForSetting(getApplicationContext());
		if(!bGuidenceLayVisible){
			LinearLayout guidenceLay = (LinearLayout)findViewById(2131558563);
			if(guidenceLay != null)
				guidenceLay.setVisibility(View.GONE);
		}
		else {
			LinearLayout guidenceLay = (LinearLayout)findViewById(2131558563);
			if(guidenceLay != null)
				guidenceLay.setVisibility(View.VISIBLE);
		}
  		
  		BdPreferenceItem superAcc = (BdPreferenceItem)findViewById(2131558560);
		if(superAcc != null) {
			// The super-accelerate item exists only on API 16 and above; onResume refreshes it
			// only when it is visible.
			superAcc.setVisibility((Build.VERSION.SDK_INT >= 16) ? View.VISIBLE : View.GONE);
		}
	
	}

	/**
	 * Order matters: the handler map is filled before RegAllClickListeners attaches the listeners
	 * that read it.
	 */
	void InitView(int fromActivity){

		InitAllBtnClickHandler();

		InitViewsInitialStates();

		RegAllClickListeners();

		// STYLE_ICON shows only the icon menu, STYLE_LIST only the list menu, and STYLE_NONE shows
		// both plus the privacy warning layout; other values show none of them.
		if(fromActivity == MenuStyle.STYLE_ICON)
		{
			LinearLayout iconMenuLayout = (LinearLayout)findViewById(2131559457);
			if(iconMenuLayout != null){
				iconMenuLayout.setVisibility(View.VISIBLE);
			}
		}

		if(fromActivity == MenuStyle.STYLE_LIST)
		{
			LinearLayout listMenuLayout = (LinearLayout)findViewById(2131558553);
			if(listMenuLayout != null){
				listMenuLayout.setVisibility(View.VISIBLE);
			}
		}

		if(fromActivity == MenuStyle.STYLE_NONE)
		{
			LinearLayout listMenuLayout = (LinearLayout)findViewById(2131558553);
			if(listMenuLayout != null)
				listMenuLayout.setVisibility(View.VISIBLE);

			LinearLayout iconMenuLayout = (LinearLayout)findViewById(2131559457);
			if(iconMenuLayout != null)
				iconMenuLayout.setVisibility(View.VISIBLE);
			
			LinearLayout privacyWarnLayout = (LinearLayout)findViewById(2131558558);
			if(privacyWarnLayout != null)
				privacyWarnLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each click handler gets this activity so it can call back into it; onClick looks handlers up
	 * by the clicked view's id.
	 */
	public void InitAllBtnClickHandler(){

		btnClickEventHandlerMap = new HashMap<Integer, PreferenceClickListener>();
		
		btnClickEventHandlerMap.put(2131558559, new VersionCheckClickListener(this));
		btnClickEventHandlerMap.put(2131558560, new AccessibilityToggleListener(this));
		btnClickEventHandlerMap.put(2131558561, new UePlaneToggleListener(this));
		btnClickEventHandlerMap.put(2131558562, new MsgCenterNotifyToggleListener(this));
		btnClickEventHandlerMap.put(2131558564, new UninstallHelpClickListener(this));
		
		//register an event for the title bar back btn
		BdTitleBar titleBar = (BdTitleBar)findViewById(2131558551);
		if(titleBar != null) {
			titleBar.setBackBtnClickListener(new TitleBarBackClickListener(this));
		}
	}
	
	/**
	 * Uses the same dialog layout as the update dialog with its checkbox hidden: the first button
	 * goes to CancelAdminClickListener and the second only dismisses the dialog.
	 */
	final void onUninstallHelpClick() {
		final Dialog downloadDialog = new Dialog(this,2131427535);

		View viewContent = getLayoutInflater().inflate(2130968815, null);
		downloadDialog.setContentView(viewContent);

		//viewContent的初始化
		if(viewContent != null)
		{
			View chkBox = viewContent.findViewById(2131559504);
			if (chkBox != null)
				chkBox.setVisibility(View.GONE);
			
			TextView txtView = null;

			//设置提示信息
			txtView = (TextView)viewContent.findViewById(2131559503);
			if (txtView != null)
				txtView.setText(getString(2131231491));

			txtView = (TextView)viewContent.findViewById(2131559502);
			if (txtView != null)
				txtView.setText(getString(2131231148));

			Button btn = null;
			btn = (Button) viewContent.findViewById(2131559506);
			if (btn != null){	
				btn.setText(getString(2131230983));
				btn.setOnClickListener(new CancelAdminClickListener(this,downloadDialog));
			}

			btn = (Button) viewContent.findViewById(2131559505);
			if (btn != null){
				btn.setText(2131230981);
				btn.setOnClickListener(new DialogDismissClickListener(this,downloadDialog));
			}
		}

		downloadDialog.show();
	}
	
	/**
	 * Linear scan of summaryStrId up to the sentinel. For resID 2131231496 it returns 1, a match
	 * at index 0 returns 0, and an id that is not in the table returns INVLID_STR_ID.
	 */
	final int getSummaryReportId(int resID){
		int id = 0;
		int index = 0;
		
		while(summaryStrId[index] != INVLID_STR_ID) {
			if(summaryStrId[index] == resID) {
				id = index;
				break;
			}
			id = INVLID_STR_ID;
			++index;
		}
		return id;
	}
	
	
	
	@Override
	public void onClick(View v) {
		// The item's own onClick runs first, then the handler mapped to the same id.
		if (v instanceof BdPreferenceItem){
			BdPreferenceItem item = (BdPreferenceItem)v;
			item.onClick(v);
		}
		
		// Clicks on ids that have no handler are ignored; the handler gets null as its first
		// argument.
		if(btnClickEventHandlerMap.containsKey(v.getId())){
			PreferenceClickListener handler = btnClickEventHandlerMap.get(v.getId());
			handler.onPreferenceClick(null, v);
		}
	}
	
	public void RegAllClickListeners(){
		
		for(int i : prefItemCtrlIds)
		{
			BdPreferenceItem ctrl = (BdPreferenceItem)findViewById(i);
			if(ctrl != null){
				ctrl.setOnClickListener(this);
			}
		}
		
	}
	
	public void InitNotificationObserver(){
		ReceiverHub.getInstance(SettingCenterActivity.this).getSubject(4).register(this);
	}

	@Override
	public void doReceive(Context context, Intent intent) {
		// Only intents with nf_type 1 and nf_id 4 are handled; other values, including missing
		// extras (-1), are ignored.
		int snType = intent.getIntExtra("nf_type",-1);
		if(snType == 1 
				&& intent.getIntExtra("nf_id",-1) == 4){
			
			// A missing result extra defaults to false, so it is treated as a failure and the
			// download restarts.
			boolean isSuccess = intent.getBooleanExtra("NotificationVerDlResult",false);
			if(!isSuccess){
				LogUtils2.logDebug(TAG, "get notification bar dl failed intent");
				// The retry statistic is counted only in automatic mode, but the download restarts
				// in both modes.
				if(mVerUpdateInstance.getTriggerMode() == VerUpdateChecker.TRIGGER_AUTO) {
					//统计"通过状态栏通知通的知取消方式重试下载次数"
					StatisticsReporter.reportCommand(4005, 1, "4", "2");
				}
				mVerUpdateInstance.startDownload();
			}
		}
	}

	public void OnCheckStart(){
		LogUtils2.logDebug(TAG, "on manual ver check start");
		setBtnSummary(2131558559,2131231496);		
	}

	public void OnVerUpdateDlSucc(Message m){
		// The activity is attached before the installer may be started below.
		mVerUpdateInstance.attachActivity(this);
		
		// Both modes mark the package as downloaded; only manual mode goes on to start the
		// installer.
		if(mTriggerMode == VerUpdateChecker.TRIGGER_AUTO){
			LogUtils2.logDebug(TAG, "on auto ver dl succ");
			setBtnSummary(2131558559,2131231497);
		} else if(mTriggerMode == VerUpdateChecker.TRIGGER_MANUAL) {
			setBtnSummary(2131558559,2131231497);
			mVerUpdateInstance.startInstaller();
		}
		
	}

	public void OnExistSameInstaller(Message m){
		LogUtils2.logDebug(TAG, "on exist same installer");
		// An installer that is already present takes the same path as a finished download.
		OnVerUpdateDlSucc(m);
	}

	public void OnDlApkVersionWrong(Message m) {
		setBtnSummary(2131558559,2131231501);
		showBtnTitleRedDot(2131558559,false);		
	}

	public void OnVerUpdCheckFaild(Message m){
		// In automatic mode, a package downloaded earlier still shows as ready even when the check
		// failed.
		if(mTriggerMode == VerUpdateChecker.TRIGGER_AUTO && VerUpdateUtil.isPreDownloadReady()) {
			LogUtils2.logDebug(TAG, "on auto ver check failed, but have an pre download installer");
			
			OnNewVerApkIsReady();
		} else {
			setBtnSummary(2131558559,2131231501);
			showBtnTitleRedDot(2131558559,false);
			
			// The failure toast appears only when the user started the check by hand.
			if(mTriggerMode == VerUpdateChecker.TRIGGER_MANUAL){
				ToastUtils.showWideToast(ApplicationUtils.getApplicationContext(), getString(2131231495));
			}
		}
	}

	public void OnNoNeedVerUpdate(Message m){
		// Same pre-download exception as for a failed check; this method is also called with null
		// from onStart when offline.
		if(mTriggerMode == VerUpdateChecker.TRIGGER_AUTO && VerUpdateUtil.isPreDownloadReady())
		{
			LogUtils2.logDebug(TAG, "auto ver check no need update.but have an pre download installer");
			OnNewVerApkIsReady();
		}
		else
		{
			showBtnTitleRedDot(2131558559,false);
			setBtnSummary(2131558559,2131231501);
			
			if(mTriggerMode == VerUpdateChecker.TRIGGER_MANUAL)
				ToastUtils.showWideToast(ApplicationUtils.getApplicationContext(), getString(2131231503));
		}
	}

	/**
	 * The item keeps showing that an update is pending, with the red dot on, after the dialog is
	 * cancelled.
	 */
	public void OnVerUpdDlgCancel(){
		setBtnSummary(2131558559,2131231500);
		showBtnTitleRedDot(2131558559,true);
	}

	public void OnNeedVerUpdate(Message m){
		mVerUpdateInstance.attachActivity(this);
		// Automatic mode only marks the item, and starts the download by itself only when
		// getNetworkType returns 1; manual mode asks the user through a dialog.
		if(mTriggerMode == VerUpdateChecker.TRIGGER_AUTO){
			LogUtils2.logDebug(TAG, "on auto ver check need update");
			setBtnSummary(2131558559,2131231500);
			showBtnTitleRedDot(2131558559,true);
			
			if (SystemUtils2.getNetworkType(this) == 1){
				LogUtils2.logDebug(TAG, "on auto ver check wifi auto download");
				mVerUpdateInstance.startDownload();
			}
		}
		else if (mTriggerMode == VerUpdateChecker.TRIGGER_MANUAL){
			LogUtils2.logDebug(TAG, "on manual ver check try start download");
			tryStartDownloadApk(this);
		}
	}
	
	public void OnNewVerApkIsReady(){
		setBtnSummary(2131558559,2131231497);
		showBtnTitleRedDot(2131558559,true);
	}
	
	public void tryStartDownloadApk(Context context){
		// Offline, only a toast appears and no dialog or statistic follows.
		if (!SystemUtils2.isNetworkAvailable(context)){
			Toast.makeText(context, "网络不通，请检查网络", Toast.LENGTH_SHORT).show();
			return;
		}
		
		int networkType = SystemUtils2.getNetworkType(context);

		// The dialog text is built from the checker's new version, size and detail getters.
		String strVersionInfo = "版本号：" + mVerUpdateInstance.getNewVersion() + "\n"
				+ "安装包大小：" + mVerUpdateInstance.getNewVerSize() + "\n"
				+ "更新日志：" + mVerUpdateInstance.getNewVerDetail();

		View view = getLayoutInflater().inflate(2130968815, null);
		final Dialog downloadDialog = new Dialog(this,2131427535);
		downloadDialog.setContentView(view);

		if(view != null)
		{	
			View chBox = null;
			chBox = view.findViewById(2131559504);
			if (chBox != null){
				// The checkbox stays visible unless the network type is 1.
				if (networkType == 1)
					chBox.setVisibility(View.GONE);
			}


			TextView txtView = null;
			txtView = (TextView)view.findViewById(2131559503);
			if (txtView != null){
				txtView.setText(strVersionInfo);
			}

			Button btn = null;
			btn = (Button) view.findViewById(2131559506);
			if (btn != null)
				btn.setOnClickListener(new VerUpdOkClickListener(this,downloadDialog));

			btn = (Button) view.findViewById(2131559505);
			if (btn != null)
				btn.setOnClickListener(new VerUpdCancelClickListener(this,downloadDialog));
			
			// Cancel and key listeners are attached only when the layout inflated; the statistic
			// and show() run in either case.
			downloadDialog.setOnCancelListener(new VerUpdDlgCancelListener(this));
			downloadDialog.setOnKeyListener(new VerUpdDlgKeyListener(this));
		}
			
		//统计“手动检查更新时下载弹出框显示次数”
		StatisticsReporter.reportCommand(4006, 1, "1", "1");				

		downloadDialog.show();
	}
	
	/**
	 * No-op if the view is missing, so callers need not check that the item exists.
	 */
	final void setBtnSummary(int btnId,int summaryId){
		BdPreferenceItem btn = (BdPreferenceItem)findViewById(btnId);
		if(btn != null)
			btn.setSummary(summaryId);
	}
	
	private void showBtnTitleRedDot(int btnId,boolean bShow){
		BdPreferenceItem btn = (BdPreferenceItem)findViewById(btnId);
		if(btn != null)
			btn.setTitleRedDotVisible(bShow);
	}
	
	@Override
	public void handleMessage(Message m){
		LogUtils2.logDebug(TAG, "get msg " + m.what);
		// Maps checker message codes to handlers; 1038 and 1031 both end in OnVerUpdateDlSucc, and
		// codes not listed are ignored.
		switch (m.what) {
		case 1026:
			OnNeedVerUpdate(m);
			break;
	
		case 1025:
			OnCheckStart();
			break;		
	
		case 1031:
			OnVerUpdateDlSucc(m);
			break;		
	
		case 1038:
			OnExistSameInstaller(m);
			break;	
	
		case 1027:
			OnVerUpdCheckFaild(m);
			break;
			
		case 1036:
			OnNoNeedVerUpdate(m);
			break;
			
		case 1040:
			OnDlApkVersionWrong(m);
			break;
	
		default:
			break;
		}
		
	}
}
