/*
 * Shows the risky packages saved by the one-key optimize scan and lets the user handle them one at
 * a time through a swipe menu, or all at once through a bulk uninstall button. mPkgList holds the
 * displayed names and mPkgListOpt the pending ones; ChangeRiskList drops a name from both,
 * refreshes the list and button, and finishes the screen when nothing is left. Removals come from
 * the swipe menu or from AppManager package events. Before a bulk uninstall, a dialog may point
 * the user to an accessibility setting, and that choice can defer the uninstall until onResume.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.app.PackageUninstallCallback;
import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.appmanager.AppChangeListener;
import com.baidu.mobileguardian.common.appmanager.AppEvent;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.appmanager.PackageEvent;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.AppUninstaller;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.AccessibilityConnectReceiver;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.SuperAccPrefs;
import com.baidu.mobileguardian.modules.accelerate.apps.PackageUninstaller;
import com.baidu.mobileguardian.modules.antivirus.presenter.ScanNotifications;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.config.OptimizePrefs;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;
import com.baidu.mobileguardian.swipemenu.OnMenuItemClickListener;
import com.baidu.mobileguardian.swipemenu.SwipeMenuLayout;
import com.baidu.mobileguardian.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AntivirusQuickActivity extends BdBaseActivity implements View.OnClickListener, 
														AppChangeListener,
														OnMenuItemClickListener{
    private static final String TAG = "AntivirusQuickActivity";
    
    /**
     * Static and shared by every instance; it only logs results and never touches the list.
     */
    private static PackageUninstallCallback oneKeyUninstallListener = 
    	     new UninstallListener();
	private SwipeMenuListView mListView;
	private AppListAdapter mListAdapter;
	
	/**
	 * Row order for the positions passed to onMenuItemClick; onCreate replaces it with the saved
	 * names.
	 */
	List<String> mPkgList = new ArrayList<String>();
	/**
	 * Names still to be uninstalled by uninstallAll; its size decides the bulk button's state.
	 */
	HashSet<String> mPkgListOpt = new HashSet<String>();
	LayoutInflater mInflater;
	/**
	 * Kept with mLastTouchLayout so that onResume can close this row's open menu if the package is
	 * still listed.
	 */
	private String mLastProcessPkgName;
	private SwipeMenuLayout mLastTouchLayout;
	//提示页
	private Dialog mLeadAutoOperationDlg;
	private Button mBtn;
	private ImageButton mBackbtn;
	//用户提交取消就直接卸载
	private Boolean mUserCanceld = false;
	//需要在resume后执行
	private Boolean mNeedUninstallAppsInResume = false;

	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_quick);
		mInflater = LayoutInflater.from(this);
        mBtn = (Button)findViewById(R.id.button_uninstall);
        mBtn.setOnClickListener(this);
        mBackbtn = (ImageButton)findViewById(R.id.back_btn);
        mBackbtn.setOnClickListener(this);
        mListView = (SwipeMenuListView) findViewById(R.id.list);
        mPkgList = OptimizePrefs.getRiskPackageNames(this);
        // The pending set starts as a copy of the saved list, so both hold the same names at
        // first.
        mPkgListOpt.addAll(mPkgList);
        mListAdapter = new AppListAdapter(this, null);
        mListView.setAdapter(mListAdapter);
        //menu
        QuickMenuCreator creator = new QuickMenuCreator(this);
        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(this);
    	// Registered here and removed in onDestroy, so onChanged stops once the screen is
    	// destroyed.
    	AppManager.getInstance(this).addListener(this);
    }


	@Override
    protected void onDestroy() {
        super.onDestroy();
    	AppManager.getInstance(this).removeListener(this);
    }

    @Override
    protected void onResume() {
    	super.onResume();
		if(mNeedUninstallAppsInResume) {
			// The flag is cleared first so that the deferred uninstall runs only on the first
			// resume after the dialog.
			mNeedUninstallAppsInResume = false;
			//用户在设置页打开后，即进入了极速模式
			if(SuperAccPrefs.isSuperAccEnabled(this))
				StatisticsReporter.reportCommand(4008, 1, "5", "3");
			BroadcastUtils.sendInternal(this, new Intent("action.acc.accessibility.close.window"));
			uninstallAll();
		}

        // If the last swiped package is still listed when the screen returns, its open swipe menu
        // is closed.
        if (mPkgList.contains(mLastProcessPkgName)
        		&& mLastTouchLayout != null && mLastTouchLayout.isOpen()) {
        	mLastTouchLayout.closeMenu();
        }
    }
  
	@Override
	public boolean onMenuItemClick(int position, SwipeMenuLayout menu, int index) {
		// The position is used as an index into mPkgList, so the list and the displayed rows must
		// stay in step.
		String name = mPkgList.get(position);
		mLastProcessPkgName = name;
		mLastTouchLayout = menu;
		switch (index) {
		case 0:
			// Index 0 posts a risk notification for the package and then drops it from the list
			// without uninstalling.
			Risk risk = new Risk();
			risk.fromDatabase = true;
			risk.packageKey = name;
			ScanNotifications.postRiskNotification(this, risk, true);
			StatisticsReporter.reportCommand(1005, 1, "9", "3");
			ChangeRiskList(name);
			break;
		case 1:
			// Index 1 tries PackageUninstaller first and falls back to AppUninstaller only when
			// that returns false. The row is not removed here.
			boolean success = PackageUninstaller.getInstance(ApplicationUtils.getApplicationContext()).
					uninstall(name, oneKeyUninstallListener);
			if (!success) {
				AppUninstaller.tryUninstallPackage(ApplicationUtils.getApplicationContext(), name, true);
			}
			break;
		}
		return false;
	}
	
	final void ChangeRiskList(String pkgName) {
		mPkgList.remove(pkgName);
		mListAdapter.notifyDataSetChanged();
		mPkgListOpt.remove(pkgName);
		updateBtnState();
		// When the last name is removed, the screen finishes.
		if (mPkgList.size() == 0) {
			finish();
		}
	}
	
	@Override
	public void onChanged(AppEvent event) {
		// Only type 3 events are handled. They are cast to PackageEvent here and in
		// ChangeRiskListTask, and the change is applied on the UI thread.
		if (event.type == 3) {
			LogUtils2.logDebug(TAG, "onChanged pkgName " + ((PackageEvent)event).pkgName);
			runOnUiThread(new ChangeRiskListTask(this, event));
		}
	}
	
	@Override
	public void onClick(View v) {
		LogUtils2.logDebug(TAG, "onClick");
		switch(v.getId()){
			case R.id.back_btn:
				onBackPressed();
				break;
			case R.id.button_uninstall:
				//需先判断极速模式是否启用
				boolean isSuperModeOpen= SuperAccPrefs.isSuperAccEnabled(this);
				boolean isAccHijack= OptimizePrefs.isNeverLeadAutoOpt(this);

				//已开启极速 直接执行卸载
				if(isSuperModeOpen){
					uninstallAll();
					break;
				}
				//用户提交取消，或者用户以前选择过不再提示，直接卸载
				if(mUserCanceld || isAccHijack){
					uninstallAll();
				}else{//弹窗
					// The dialog is built once and reused. Its three controls route back into this
					// same onClick by id, and the key listener maps the back key to the cancel
					// button.
					if(mLeadAutoOperationDlg==null){
						mLeadAutoOperationDlg = new Dialog(this, R.style.ato_operation_dlg_theme);
						View rootView = getLayoutInflater().inflate(R.layout.ato_operation_dlg_content, null);
						mLeadAutoOperationDlg.setContentView(rootView);
						rootView.findViewById(R.id.cancel_btn).setOnClickListener(this);
						rootView.findViewById(R.id.auto_operation_btn).setOnClickListener(this);
						rootView.findViewById(R.id.no_hint_prefs).setOnClickListener(this);
						mLeadAutoOperationDlg.setOnKeyListener(new DialogKeyListener(this, rootView));
					}
					mLeadAutoOperationDlg.show();
					
					//极速弹窗
					StatisticsReporter.reportCommand(4008, 1, "1", "3");
				}
				break;
			case R.id.cancel_btn:
				// The no-hint choice is saved before the dialog closes, and mUserCanceld makes
				// later bulk taps on this screen skip the dialog.
				setNoHintPrefs();
				mUserCanceld = true;
				mLeadAutoOperationDlg.dismiss();
				//确认不启动按钮
				reportSuperDlgHandle(getNoHintPrefs(), false);
				uninstallAll();
				break;
			case R.id.auto_operation_btn:
				setNoHintPrefs();
				mLeadAutoOperationDlg.dismiss();
				//是否不再提醒/确定按钮
				reportSuperDlgHandle(getNoHintPrefs(), true);
				
				// If opening the accessibility setting returns true, the uninstall runs now;
				// otherwise mNeedUninstallAppsInResume defers it to onResume.
				if(AccessibilityConnectReceiver.getInstance(this).
							startAccessibilitySetting(this))
					uninstallAll();
				else
					mNeedUninstallAppsInResume = true;
				break;
			case R.id.no_hint_prefs:
				// Tapping the no-hint row toggles its checkbox.
				CheckBox checkBox = (CheckBox)mLeadAutoOperationDlg.findViewById(R.id.prefs_of_no_hint);
				checkBox.setChecked(!checkBox.isChecked());
				break;
		}
	}
	
	private void uninstallAll() {
        // Only names that are both listed and still pending are uninstalled, with the same
        // AppUninstaller fallback when PackageUninstaller returns false.
        for(String name : mPkgList) {
        	if (mPkgListOpt.contains(name)) {
        		boolean success = PackageUninstaller.getInstance(ApplicationUtils.getApplicationContext()).
        				uninstall(name, oneKeyUninstallListener);
        		if (!success) {
        			AppUninstaller.tryUninstallPackage(ApplicationUtils.getApplicationContext(), name, true);
        		}
        	}
        }
	}
    
	final void updateBtnState() {
		// The button is enabled with the uninstall-all label while any name is pending, and
		// disabled with the success label otherwise.
		if (mPkgListOpt.size() > 0) {
			setOneBtnEnabled(true);
		} else {
			setOneBtnEnabled(false);
		}
	}
	
	private void setOneBtnEnabled(boolean enabled) {
		mBtn.setEnabled(enabled);
		if (enabled) {
			mBtn.setText(getString(R.string.applock_uninstall_all));
		} else { 
			mBtn.setText(getString(R.string.applock_uninstall_all_success));
		}
	}
	
	/**
	 * 保存用户选择的提示设置
	 * */
	private void setNoHintPrefs(){
		// Only ever stores true; an unchecked box leaves the saved preference as it was.
		CheckBox checkBox = (CheckBox)mLeadAutoOperationDlg.findViewById(R.id.prefs_of_no_hint);
		if(checkBox.isChecked())
			OptimizePrefs.setNeverLeadAutoOpt(this, true);	
	}
	
	private boolean getNoHintPrefs(){
		// Reads the checkbox rather than the saved preference, so it reflects the current dialog.
		CheckBox checkBox = (CheckBox)mLeadAutoOperationDlg.findViewById(R.id.prefs_of_no_hint);
		return checkBox.isChecked();
	}
	
	/**
	 * 上报极速弹窗的用户操作
	 * */
	public static void reportSuperDlgHandle(boolean isNotHint, boolean isClickOk)
	{
		// Each checkbox and button combination sends one report; for example, a checked box with
		// OK sends reportCommand(4008, 2, "4", "3", "2", "3").
		if(isNotHint&&isClickOk)//不再提醒   确定按钮
			StatisticsReporter.reportCommand(4008, 2, "4", "3", "2", "3");
		else if(!isNotHint&&!isClickOk)//提醒   取消按钮
			StatisticsReporter.reportCommand(4008, 1, "3", "3");
		else if(isNotHint&&!isClickOk)//不在提醒   取消按钮
			StatisticsReporter.reportCommand(4008, 2, "3", "3", "2", "3");
		else//提醒   确定按钮
			StatisticsReporter.reportCommand(4008, 1, "4", "3");
	}
}
