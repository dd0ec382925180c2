/*
 * Activity screen for antivirus scan settings. On creation it reads each scan switch from
 * AvSettings into a preference row, and when a row is clicked it writes that row's checked state
 * back and reports the click to StatisticsReporter. The scan mode is picked in a dialog that sends
 * its result through mMsgHanlder to handleMessage, which then rewrites the mode row's summary. A
 * risk listener is registered with AVManagerClient in onCreate and removed in onDestroy, and the
 * trusted-app row shows a risk count taken from AVManagerClient.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.message.MessageCallback;
import com.baidu.mobileguardian.common.message.MessageHandler;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.common.view.BdPreferenceItem;
import com.baidu.mobileguardian.common.view.BdTitleBar;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVCallback;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVManagerClient;
import com.baidu.mobileguardian.modules.antivirus.presenter.RiskChangeListener;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class SafeScanSettingCenter extends BdBaseActivity implements View.OnClickListener,
        MessageCallback {
    /**
     * Built with this activity as its MessageCallback and handed to the scan-mode dialog, so the
     * dialog's result comes back to handleMessage.
     */
    MessageHandler mMsgHanlder = new MessageHandler(this);
    /**
     * Added to AVManagerClient in onCreate and removed in onDestroy. The cast done at removal
     * throws ClassCastException unless SafeScanRiskListener also implements RiskChangeListener.
     */
    private AVCallback mRiskChangeListener = new SafeScanRiskListener(this);
    private static final String TAG = "SafeScanSettingCenter";

    public SafeScanSettingCenter() {
        // Reference to the injection hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.am_activity_setting_detail);
        // Only on API 19 and above is the status-bar placeholder resized to the status bar height
        // and made visible; on older versions it keeps its layout defaults.
        if (Build.VERSION.SDK_INT > 18) {
            final View view = findViewById(R.id.title_status_bar);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = getStatusBarHeight();
            view.setLayoutParams(params);
            view.setVisibility(View.VISIBLE);
        }
        // Runs before intViews, which reads the risk count for the trusted-app summary, so the
        // count is taken after this cleanup.
        AVManagerClient.getInstance(this).removeRisksOfMissingApks();
        intViews();
        // Registered only after the views exist, so the listener never starts before the rows are
        // set up.
        AVManagerClient.getInstance(this).addListener(mRiskChangeListener);
    }

    @Override
    public void onDestroy() {
        LogUtils2.logDebug(TAG, "onDestroy");
        super.onDestroy();
        // The same listener instance added in onCreate must be passed here, or it stays registered
        // with the shared client after the activity is gone.
        AVManagerClient.getInstance(this).removeListener((RiskChangeListener) (mRiskChangeListener));
    }

    /**
     * Each row is looked up by id and skipped if the layout lacks it. The four switch rows get
     * their checked state from AvSettings before their click listener is set.
     */
    public void intViews() {
        LogUtils2.logDebug(TAG, "init views");
        BdTitleBar bar = (BdTitleBar) findViewById(R.id.title_bar);
        if (null != bar) {
            bar.setBackBtnClickListener(new SafeScanCloseListener(this));
        }
        BdPreferenceItem preferenceItem = (BdPreferenceItem) findViewById(R.id.trusted_app_item);
        if (null != preferenceItem) {
            preferenceItem.setOnClickListener(this);
            setAVTrustAppSummary(preferenceItem);
        }
        preferenceItem = (BdPreferenceItem) findViewById(R.id.safe_scan_model_item);
        if (null != preferenceItem) {
            preferenceItem.setOnClickListener(this);
        }
        preferenceItem = (BdPreferenceItem) findViewById(R.id.install_scan_item);
        if (null != preferenceItem) {
            preferenceItem.setChecked(AvSettings.isInstallScanSwitch(this));
            preferenceItem.setOnClickListener(this);
        }
        preferenceItem = (BdPreferenceItem) findViewById(R.id.download_scan_item);
        if (null != preferenceItem) {
            preferenceItem.setChecked(AvSettings.isDownloadScanSwitch(this));
            preferenceItem.setOnClickListener(this);
        }
        preferenceItem = (BdPreferenceItem) findViewById(R.id.webpages_scan_item);
        if (null != preferenceItem) {
            preferenceItem.setChecked(AvSettings.isUrlScanSwitch(this));
            preferenceItem.setOnClickListener(this);
        }
        preferenceItem = (BdPreferenceItem) findViewById(R.id.wlan_scan_item);
        if (null != preferenceItem) {
            preferenceItem.setChecked(AvSettings.isWifiScanSwitch(this));
            preferenceItem.setOnClickListener(this);
        }
        // Modes 1, 2 and 3 each pick a summary. Any other value, such as 0 or 7, falls to default
        // and shows the same text as mode 1.
        int scanMode = AvSettings.getScanMode(this);
        switch (scanMode) {
            case 1:
                setBtnSummary(R.id.safe_scan_model_item, R.string.safe_scan_setting_enable_deep_scan_smart);
                break;
            case 2:
                setBtnSummary(R.id.safe_scan_model_item, R.string.safe_scan_setting_menu_safe_scan_model_fast);
                break;
            case 3:
                setBtnSummary(R.id.safe_scan_model_item, R.string.safe_scan_setting_enable_deep_scan);
                break;
            default:
                setBtnSummary(R.id.safe_scan_model_item, R.string.safe_scan_setting_enable_deep_scan_smart);
        }
    }

    @Override
    public void onClick(View v) {
        // The click is forwarded to the item before the per-row handler runs, so handlers read
        // getChecked only after the item has handled the click itself.
        if (v instanceof BdPreferenceItem) {
            BdPreferenceItem preferenceItem = (BdPreferenceItem) v;
            preferenceItem.onClick(v);
        }
        switch (v.getId()) {
            case R.id.trusted_app_item:
                onAvWhiteListClick(v);
                break;
            case R.id.safe_scan_model_item:
                onScanModeClick(v);
                break;
            case R.id.install_scan_item:
                onInstallScanClick(v);
                break;
            case R.id.download_scan_item:
                onDownloadScanClick(v);
                break;
            case R.id.webpages_scan_item:
                onUrlScanClick(v);
                break;
            case R.id.wlan_scan_item:
                onWifiScanClick(v);
                break;
            default:
                break;
        }
    }

    /**
     * Only records a statistics event; this method opens nothing.
     */
    private void onAvWhiteListClick(View view) {
        StatisticsReporter.reportCommand(4002, 1, "6", "3");
    }

    private void onWifiScanClick(View view) {
        LogUtils2.logDebug(TAG, "on wifi scan setting click");
        Context context = ApplicationUtils.getApplicationContext();
        // Saves whatever getChecked returns at this point, using the application context rather
        // than the activity.
        AvSettings.setWifiScanSwitch(context, ((BdPreferenceItem) view).getChecked());
        StatisticsReporter.reportCommand(4002, 1, "6", "9");
    }

    private void onUrlScanClick(View view) {
        LogUtils2.logDebug(TAG, "onUrlScanClick setting click");
        Context context = ApplicationUtils.getApplicationContext();
        AvSettings.setUrlScanSwitch(context, ((BdPreferenceItem) view).getChecked());
        // The last argument differs per switch ("7" install, "8" download, "9" wifi, "10" url),
        // which lets each toggle be reported separately.
        StatisticsReporter.reportCommand(4002, 1, "6", "10");

    }

    private void onDownloadScanClick(View view) {
        LogUtils2.logDebug(TAG, "onDownloadScanClick");
        Context context = ApplicationUtils.getApplicationContext();
        AvSettings.setDownloadScanSwitch(context, ((BdPreferenceItem) view).getChecked());
        StatisticsReporter.reportCommand(4002, 1, "6", "8");
    }

    private void onInstallScanClick(View view) {
        LogUtils2.logDebug(TAG, "onInstallScanClick");
        Context context = ApplicationUtils.getApplicationContext();
        AvSettings.setInstallScanSwitch(context, ((BdPreferenceItem) view).getChecked());
        StatisticsReporter.reportCommand(4002, 1, "6", "7");
    }

    private void onScanModeClick(View v) {
        LogUtils2.logDebug(TAG, "onScanModeClick");
        // A new dialog is created on each click; its choice arrives later and asynchronously as a
        // message, not as a return value.
        AntivirusModeDialog adb = AntivirusModeDialog.newInstance();
        adb.setResultHandler(mMsgHanlder);
        adb.show(getFragmentManager(), "ScanModeDlg");
        // Unlike the switch reports, this one passes six values.
        StatisticsReporter.reportCommand(4002, 2, "6", "11", "9", "1");
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Only what 1043 is handled; every other message code is ignored.
            case 1043:
                OnSetScanModeSummry(msg);
                break;
            default:
                break;
        }
    }

    private void OnSetScanModeSummry(Message msg) {
        // arg1 is used directly as a string resource id, so the sender must put a valid resource
        // id there.
        int resId = msg.arg1;
        setBtnSummary(R.id.safe_scan_model_item, resId);
    }

    private void setBtnSummary(int btnId, int resId) {
        // Does nothing if no view with btnId exists in the current layout.
        BdPreferenceItem preferenceItem = (BdPreferenceItem) findViewById(btnId);
        if (null != preferenceItem) {
            preferenceItem.setSummary(resId);
        }
    }

    final void setAVTrustAppSummary(BdPreferenceItem pref) {
        Context context = ApplicationUtils.getApplicationContext();
        // The count comes from countRisks with fixed arguments 248 and 15 and is fetched through
        // the application context.
        int count = AVManagerClient.getInstance(context).countRisks(248, 15);
        // A count of zero shows a fixed text. Any other count, for example 3, is formatted into
        // the scanned-apps string, and that string's resource id is passed along with the text.
        if (count == 0) {
            pref.setSummary(R.string.av_app_trusted_normal);
        } else {
            pref.setSummaryText(getString(R.string.safe_scan_num_of_scanned_apps, count), R.string.safe_scan_num_of_scanned_apps);
        }
    }
}
