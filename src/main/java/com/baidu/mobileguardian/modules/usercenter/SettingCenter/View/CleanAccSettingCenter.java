/*
 * Activity for the cleaning-acceleration settings entry, showing one preference row whose summary
 * reports how many processes are running. onCreate inflates the layout, reserves status-bar space
 * on newer systems, and wires the row and the back button. onResume recounts processes each time
 * the screen comes to the front, so the summary matches the count at the moment it is shown.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.common.view.BdPreferenceItem;
import com.baidu.mobileguardian.common.view.BdTitleBar;
import com.baidu.mobileguardian.engine.process.ProcessManager;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.List;

public class CleanAccSettingCenter extends BdBaseActivity implements View.OnClickListener {

    static final String TAG = "CleanAccSettingCenter";

    public CleanAccSettingCenter() {
        // reference to the injection hook class
        Class<Hack> hackClass = Hack.class;
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_save_springcleaning);
        
        // JELLY_BEAN_MR2 is API 18, so this runs on API 19 and later. The spacer view gets the
        // height from the inherited getStatusBarHeight and is made visible, so the layout leaves
        // room under the status bar.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // immersive status bar
            View v = findViewById(2131559039);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.height = getStatusBarHeight();
            v.setLayoutParams(lp);
            v.setVisibility(View.VISIBLE);
        }
        
        initBtns();
    }
    
    private void initBtns() {
        BdPreferenceItem btn = (BdPreferenceItem) findViewById(R.id.prefCleanSettings);
        if(btn != null) btn.setOnClickListener(CleanAccSettingCenter.this);

        BdTitleBar titleBar = (BdTitleBar) findViewById(R.id.bd_title_bar);
        if(titleBar != null) {
            titleBar.setBackBtnClickListener(new CleanAccCloseListener(this));
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        StatisticsReporter.reportCommand(4002, 1, "4", "1");
        
        LogUtils2.logDebug(TAG, "on resume");
        
        BdPreferenceItem pref = (BdPreferenceItem) findViewById(R.id.prefCleanSettings);
        if(pref != null) setPrefProcessAccSummary(pref);
    }
    
    /**
     * Summary rule: zero running processes gives the empty message. Otherwise the count is
     * formatted into the current-count string; for example, 7 processes pass 7 as its format
     * argument.
     */
    private void setPrefProcessAccSummary(BdPreferenceItem pref) {
        ProcessManager pMgr = ProcessManager.getInstance(ApplicationUtils.getApplicationContext());
        List<?> pList = pMgr.getRunningProcesses();
        int size = pList.size();
        if(size == 0) {
            pref.setSummary(R.string.proc_acc_summary_empty);
        } else {
            String text = this.getString(R.string.proc_acc_summary_current, size);
            pref.setSummaryText(text, R.string.proc_acc_summary_current);
        }
    }

    @Override
    public void onClick(View view) {
        // initBtns made this activity the row's listener, so the row's own onClick is called here
        // by hand before the statistics report.
        if(view instanceof BdPreferenceItem) {
            ((BdPreferenceItem)view).onClick(view);
        }
        
        switch (view.getId()) {
        case R.id.prefCleanSettings:
            StatisticsReporter.reportCommand(4002, 1, "6", "1");
            break;
        }
    }
}
