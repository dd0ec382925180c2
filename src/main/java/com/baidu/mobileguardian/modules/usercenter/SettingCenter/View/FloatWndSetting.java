/*
 * Settings screen for the floating window: a master switch, a menu-style choice, a double-click
 * behaviour spinner, an only-on-desktop toggle and a shortcut tip. Current values are read through
 * the FloatWndSettings presenter. Changes to the master switch and the desktop toggle are written
 * to the CkFloatWndCfg shared preferences and announced by notifyChange on
 * FloatWndUtils.floatWndUri. The master switch drives EnableAll, which enables or disables the
 * dependent controls and rebuilds the spinner. The menu-style dialog is given mMsgHanlder, and
 * handleMessage applies message 1044's arg1 as the menu-style summary.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.message.MessageCallback;
import com.baidu.mobileguardian.common.message.MessageHandler;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.common.view.BdPreferenceItem;
import com.baidu.mobileguardian.common.view.BdTitleBar;
import com.baidu.mobileguardian.common.view.SpinnerItemAdapter;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndUtils;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.FloatWndSettings;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.FloatWndSettingsImpl;

import java.util.ArrayList;

public class FloatWndSetting extends BdBaseActivity implements View.OnClickListener, MessageCallback{

    private static final String TAG = "FloatWndSetting";
    
    /**
     * Created in onCreate before initViews, because initSpinner and initViewStates read stored
     * values through it.
     */
    FloatWndSettings mPresenter = null;
    
    MessageHandler mMsgHanlder = new MessageHandler(this);
    
    TextView rootSwitchText = null;
    CheckBox rootCheckBox = null;
    BdPreferenceItem prefOpenMenuStyle = null;
    BdPreferenceItem prefShowOnlyOnDesktop = null;
    BdPreferenceItem prefOneTapAcc = null;
    Spinner prefSpinner = null;
    LinearLayout mShowOnlyOnDesktop;
    FrameLayout mSpinnerContainer = null;
    SpinnerItemAdapter mSpinnerAdapter = null;
    
    /**
     * Preference rows switched on and off together with the master switch; the spinner and its
     * container are handled separately in EnableAll.
     */
    int[] nCtrlIdList = {R.id.pref_float_wnd_only_show_desktop, R.id.pref_float_wnd_create_onekey_acc_shortcut, R.id.pref_float_wnd_open_menu_style};

    public FloatWndSetting() {
        // reference to the injection hook class
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_float_wnd_setting);
        mPresenter = new FloatWndSettingsImpl();
        
        // Runs on API 19 and later: the spacer view found by raw id gets the status-bar height and
        // is shown.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			// immersive status bar
			View v = findViewById(2131559252);
			ViewGroup.LayoutParams lp = v.getLayoutParams();
			lp.height = getStatusBarHeight();
			v.setLayoutParams(lp);
			v.setVisibility(View.VISIBLE);
		}
        
        initViews();
    }
    
    /**
     * Applies the enabled state to the dependent rows, then rebuilds the spinner and gives it and
     * its container the same state. The title colour here follows bOn. getChildAt(0) is null until
     * the spinner has laid out a child, so the tint is skipped in that case.
     */
    private void EnableAll(boolean bOn){
        for(int i = 0; i < nCtrlIdList.length; i++){
            BdPreferenceItem item = (BdPreferenceItem) findViewById(nCtrlIdList[i]);
            if(item != null){
                item.setEnabled(bOn);
            }
        }
        
        mSpinnerContainer.setEnabled(bOn);
        initSpinner();
        prefSpinner.setEnabled(bOn);
        View v = prefSpinner.getChildAt(0);
        if(v != null){
            TextView tv = (TextView) v.findViewById(R.id.pref_spinner_title);
            tv.setTextColor(this.getResources().getColor(bOn ? R.color.feature_title_blue : R.color.feature_title_gray));
        }
    }
    
    private void initSpinner(){
        prefSpinner = (Spinner) findViewById(R.id.pref_float_wnd_set_double_click_behavior); 
        ArrayList<String> countries = new ArrayList<String>();  
        // On API 21 and later option 0 is offered first, which shifts positions. There, values 0
        // to 3 sit at positions 0 to 3; below API 21, values 1 to 3 sit at positions 0 to 2.
        boolean bOnDesktop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;//如果是5.0以上系统
        ArrayList<FloatMenuOption> options = new ArrayList<FloatMenuOption>();
        if(bOnDesktop){
            options.add(new FloatMenuOption(this, R.string.float_wnd_double_click_0, 0));
        }
        options.add(new FloatMenuOption(this, R.string.float_wnd_double_click_1, 1));
        options.add(new FloatMenuOption(this, R.string.float_wnd_double_click_2, 2));
        options.add(new FloatMenuOption(this, R.string.float_wnd_double_click_3, 3));
        for(FloatMenuOption op : options){
            if(op != null)
                countries.add(this.getString(op.labelResId));
        }
        mSpinnerAdapter = new SpinnerItemAdapter(this, R.layout.simple_dropdown_item+1, countries);
        mSpinnerAdapter.setTitle(this.getString(R.string.double_click_behavior),this.getResources().getColor((mPresenter.isFloatWndEnabled()) ? R.color.feature_title_blue : R.color.feature_title_gray));
        mSpinnerAdapter.setSummary(getDoubleClickSpinnerInitSummary());
        mSpinnerAdapter.setDropDownViewResource(R.layout.select_dailog_singlechoice);  
        prefSpinner.setAdapter(mSpinnerAdapter);
        // Selects the position whose value equals the stored one; for example, a stored 2 before
        // API 21 selects position 1. With no match, the spinner keeps its default position.
        for(int i = 0; i < options.size(); i++){
            if(options.get(i).value == mPresenter.getDoubleClickFloatMenu()){
                prefSpinner.setSelection(i);
                break;
            }
        }
        // The listener is handed the same options list that fixed the positions above.
        prefSpinner.setOnItemSelectedListener(new DoubleClickSpinnerListener(this, options));
    }
    
    private void initViews(){
    	
    	RelativeLayout smartToolbox = (RelativeLayout)findViewById(R.id.smart_toolbox_const);
    	if(smartToolbox != null){
    		smartToolbox.setOnClickListener(this);
    	}
 
        mShowOnlyOnDesktop = (LinearLayout) findViewById(R.id.pref_float_wnd_only_show_desktop_const);

        mSpinnerContainer = (FrameLayout) findViewById(R.id.pref_float_wnd_double_click_const);
        if(mSpinnerContainer != null)
            mSpinnerContainer.setOnClickListener(this);
        prefOpenMenuStyle = (BdPreferenceItem) findViewById(R.id.pref_float_wnd_open_menu_style);
        
        if(prefOpenMenuStyle != null)
            prefOpenMenuStyle.setOnClickListener(this);
        
        prefShowOnlyOnDesktop = (BdPreferenceItem) findViewById(R.id.pref_float_wnd_only_show_desktop);
        
        // On API 21 and later the whole only-on-desktop row is hidden and its item gets no click
        // listener.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            LogUtils2.logDebug(TAG, "sdk bigger than 21. hide show only on destop btn");
            mShowOnlyOnDesktop.setVisibility(View.GONE);
        } else if(prefShowOnlyOnDesktop != null)
            prefShowOnlyOnDesktop.setOnClickListener(this);

        prefOneTapAcc = (BdPreferenceItem) findViewById(R.id.pref_float_wnd_create_onekey_acc_shortcut);
        if(prefOneTapAcc != null)
            prefOneTapAcc.setOnClickListener(this);

        BdTitleBar titleBar = (BdTitleBar) findViewById(R.id.float_wnd_title_bar);
        if(titleBar != null) {
            titleBar.setBackBtnClickListener(new FloatWndCloseListener(this));
        }
        
        rootCheckBox = (CheckBox) findViewById(R.id.float_wnd_root_switch_btn);
        rootSwitchText = (TextView) findViewById(R.id.float_wnd_root_switch_text);
        // The views must be looked up before these two calls, since initViewStates dereferences
        // rootCheckBox, rootSwitchText, prefOpenMenuStyle and prefShowOnlyOnDesktop.
        initSpinner();
        initViewStates();
    }

    /**
     * Maps the stored double-click value to its label; any value outside 0 to 3 falls back to
     * option 3's label.
     */
    private String getDoubleClickSpinnerInitSummary() {
        String label = "";
        switch(mPresenter.getDoubleClickFloatMenu()){
            case 0:
                label = this.getString(R.string.float_wnd_double_click_0);
                break;
            case 1:
                label = this.getString(R.string.float_wnd_double_click_1);
                break;
            case 2:
                label = this.getString(R.string.float_wnd_double_click_2);
                break;
            case 3:
                label = this.getString(R.string.float_wnd_double_click_3);
                break;
            default:
                label = this.getString(R.string.float_wnd_double_click_3);
                break;
        }
        return label;
    }
    

    private void initViewStates() {
        // Style 1 shows the full-menu summary and 2 the simple one; other values leave the
        // layout's summary in place.
        switch(mPresenter.getFloatMenuStyle()) {
        case 1:
            prefOpenMenuStyle.setSummary(R.string.ck_settings_status_menu_style_all);
            break;
        case 2:
            prefOpenMenuStyle.setSummary(R.string.ck_settings_status_menu_style_simple);
            break;
        }
        boolean bOn = mPresenter.isFloatWndEnabled();
        rootCheckBox.setChecked(bOn);
        rootSwitchText.setText(this.getString(bOn ? R.string.float_wnd_btn_font_on : R.string.float_wnd_btn_font_off));
        bOn = mPresenter.isOnlyOnDesktop();
        prefShowOnlyOnDesktop.setChecked(bOn);
        // EnableAll runs last, so the dependent controls follow the switch state just loaded from
        // storage.
        EnableAll(rootCheckBox.isChecked());
    }
    
    @Override
    public void onClick(View v) {
        // Every row has this activity as its listener, so the row's own onClick runs first; the
        // handlers below then read the state it leaves.
        if(v instanceof BdPreferenceItem) {
            ((BdPreferenceItem)v).onClick(v);
        }
        
        switch (v.getId()) {
        // A tap anywhere on the toolbox row toggles the master switch, the same as the checkbox
        // id.
        case R.id.smart_toolbox_const:
        case R.id.float_wnd_root_switch_btn:
            onFloatWndRootSwitchClick(v);
            break;

        case R.id.pref_float_wnd_open_menu_style:
            onOpenMenuStyleClick(v);
            break;

        case R.id.pref_float_wnd_create_onekey_acc_shortcut:
            onCreaeOnekeyAccShortCut(v);
            break;
        case R.id.pref_float_wnd_only_show_desktop:
            onOnlyShowOnDesktop(v);
            break;
        case R.id.pref_float_wnd_double_click_const:
            // A tap on the container opens the spinner's dropdown as if the spinner itself were
            // tapped.
            onDoubleClickPrefClick(null);
            break;
        }
    }
    
    private void onOpenMenuStyleClick(View v){
        StatisticsReporter.reportCommand(12007, 1, "2", "1");
        FloatMenuStyleDialog dialog = new FloatMenuStyleDialog();
        // The dialog gets the handler so its result can come back as a message to handleMessage.
        dialog.setResultHandler(mMsgHanlder);
        dialog.show(this.getFragmentManager(), "ckFloatWndMenuStyle");
    }
    
    private void onOnlyShowOnDesktop(View v){
        // Stores the row's checked state as left by its own onClick in onClick, then notifies
        // observers.
        SharedPrefsManager.getInstance().putBoolean(this, "CkFloatWndCfg", "OnlyOnDesktop", ((BdPreferenceItem)v).getChecked());
        NotifyCfgChange();
    }
    
    private void onDoubleClickPrefClick(View v){
        prefSpinner.performClick();
        StatisticsReporter.reportCommand(12007, 1, "3", "4");
    }

    private void onCreaeOnekeyAccShortCut(View v){
        mPresenter.showTip(v);
    }
    
    /**
     * Order: flip and relabel the switch, persist FloatWndEnalbed, update the dependent controls,
     * notify observers, then report "1" for on and "2" for off.
     */
    private void onFloatWndRootSwitchClick(View v){
        rootCheckBox.setChecked(!rootCheckBox.isChecked());
        rootSwitchText.setText(this.getString(rootCheckBox.isChecked() ? R.string.float_wnd_btn_font_on : R.string.float_wnd_btn_font_off));
        SharedPrefsManager.getInstance().putBoolean(this, "CkFloatWndCfg", "FloatWndEnalbed", rootCheckBox.isChecked());
        EnableAll(rootCheckBox.isChecked());
        NotifyCfgChange();
        StatisticsReporter.reportCommand(12007, 1, "1",rootCheckBox.isChecked() ? "1" : "2");
    }


    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
        case 1044:
            onSetSummaryMsg(msg);
            break;
        }
        
    }
    
    private void onSetSummaryMsg(Message msg) {
        // arg1 carries a string resource id, which is passed straight to setSummary.
        prefOpenMenuStyle.setSummary(msg.arg1);
    }
    
    public void NotifyCfgChange(){
        // notifyChange with a null observer notifies every content observer registered for
        // floatWndUri, so they can reload the settings.
        ApplicationUtils.getApplicationContext().getContentResolver().notifyChange(FloatWndUtils.floatWndUri, null);
    }
}
