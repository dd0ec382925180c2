/*
 * Central presenter for real-time scanning. Monitor listeners deliver results to onResult, which
 * posts install and download scans as background tasks and handles URL and Wi-Fi results inline.
 * Scan tasks report back through this object's view and actionHandler fields. User choices arrive
 * in handleAction, which drives RiskHandler, and completions return through onRisk to the store.
 * One RiskDialog serves as both view and store. URL handling keeps duplicate and follow-up state
 * in fields shared across calls.
 */
package com.baidu.mobileguardian.modules.realtimescan.presenter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.cloudcontrol.CloudControlManager;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.policy.AvCacheUtils;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.modules.realtimescan.config.UrlSafeConfig;
import com.baidu.mobileguardian.modules.realtimescan.listener.FileListener;
import com.baidu.mobileguardian.modules.realtimescan.listener.InstallListener;
import com.baidu.mobileguardian.modules.realtimescan.listener.RiskHandler;
import com.baidu.mobileguardian.modules.realtimescan.listener.RiskListener;
import com.baidu.mobileguardian.modules.realtimescan.listener.ScanResultListener;
import com.baidu.mobileguardian.modules.realtimescan.listener.UrlListener;
import com.baidu.mobileguardian.modules.realtimescan.listener.WifiListener;
import com.baidu.mobileguardian.modules.realtimescan.view.RiskDialog;
import com.baidu.mobileguardian.modules.realtimescan.view.ScanViewCallback;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class RealTimeScanPresenter implements ScanResultListener, RiskListener {

    //----------------------------------------------------------------------------------------------
    //  fields
    //----------------------------------------------------------------------------------------------
    private static RealTimeScanPresenter instance; // singleton
    ScanCallback view; // view interface.
    ScanViewCallback store; // view methods. data binding.

    String lastCheckUrl = ""; // last check url plus the random string.
    String lastRiskUrl = ""; // store last risk url.
    /**
     * Starts at 0, so the first URL checked always falls outside the window and opens it.
     */
    long lastCheckTime = 0; // store last matched risk url's time.
    long duplicateWindowMs = 5000; // duplicate check window by ms
    RiskHandler actionHandler = new RiskHandler();

    //----------------------------------------------------------------------------------------------
    //  constructor
    //----------------------------------------------------------------------------------------------
    public RealTimeScanPresenter() {
        // View and store are the same RiskDialog; the cast requires RiskDialog to implement
        // ScanViewCallback, or construction throws ClassCastException.
        this.view = new RiskDialog();
        this.store = (ScanViewCallback)view;
        Class<Hack> hack = Hack.class;
    }

    //----------------------------------------------------------------------------------------------
    //  methods
    //----------------------------------------------------------------------------------------------

    // singleton
    public static RealTimeScanPresenter getInstance() {
        // The outer test skips locking once the instance exists; the inner test makes a thread
        // that waited on the lock reuse the instance the first thread built.
        if (instance == null) {
            synchronized (RealTimeScanPresenter.class) {
                if (instance == null) {
                    instance = new RealTimeScanPresenter();
                }
            }
        }
        return instance;
    }

    // get a scan result callback.
    @Override
    public void onResult(int resultID, String rawJson) {
        // Routes by ID: 4 install, 3 download, 1 URL, 2 Wi-Fi; any other ID is ignored. Install
        // and download scans run in posted tasks, while URL and Wi-Fi results are handled on the
        // calling thread.
        switch (resultID) {
            case 4:
                LogUtils2.logDebug("RealTimeScanP", "get post instal event");
                onInstallEvent(rawJson);
                break;
            case 3:
                LogUtils2.logDebug("RealTimeScanP", "get post download event raw data %s");
                onDownloadEvent(rawJson);
                break;
            case 1:
                handleUrlResult(rawJson);
                break;
            case 2:
                handleWifiResult(rawJson);
                break;
            default:
                break;
        }
    }

    //----------------------------------------------------------------------------------------------
    //  private methods
    //----------------------------------------------------------------------------------------------

    private void handleWifiResult (String json) {
        // A missing ssid or wifiCheckResult key, or malformed JSON, throws JSONException, which is
        // only printed, so no event is shown.
        JSONObject in;
        try {
            in = new JSONObject(json);
            String ssidName = in.getString("ssid");
            // This is the placeholder Android reports when the SSID can't be read, so there is no
            // name to key history on or show.
            if (ssidName.equals("<unknown ssid>")) {
                LogUtils2.logDebug("RealTimeScanP", "get an unknown ssid name. do nothing");
                return;
            }
            int wifiType = in.getInt("wifiCheckResult");
            LogUtils2.logDebug("RealTimeScanP", "wifi safe type " + wifiType);

            // Every Wi-Fi event carries action 4, so a user choice on it reaches handleAction's
            // Wi-Fi settings branch with the SSID as raw data.
            ScanEvent event = new ScanEvent();
            event.setEventType(2);
            event.setRawData(ssidName);
            event.setAction(4); // 打开wifi 设置
            event.setResult(wifiType);
            // 2, 4, 8 and 256 go to onScanSafe; -1 and 320 go to onScanRisk unless this SSID was
            // already checked within the allowed days; 128 only logs; any other value shows
            // nothing.
            switch (wifiType){
                case 2:
                    view.onScanSafe(event);
                    break;
                case 4:
                case 8:
                    view.onScanSafe(event);
                    break;
                case -1:
                    // When checkWifiHistory returns false, it also stores now as this SSID's check
                    // time, which suppresses the warning on later visits.
                    if(!checkWifiHistory(ssidName)) {
                        view.onScanRisk(event);
                    }
                    break;
                case 320:
                    if(!checkWifiHistory(ssidName)){
                        view.onScanRisk(event);
                    }
                    break;
                case 128: // wifi离线
                    LogUtils2.logDebug("RealTimeScanP", "wifi offline. maybe net work failed. do nothing");
                    break;
                case 256:
                    view.onScanSafe(event);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查该wifi是否在云控天数内已检查过，否则记录本次检查时间
     * true-已检查过 false-未检查过
     */
    private boolean checkWifiHistory(String wifiName) {
        // The stored millisecond time for this SSID, or 0 if none, is read into a double so the
        // day difference keeps fractions.
        double lastCheckTime = SharedPrefsManager.getInstance().getLong(ApplicationUtils.getApplicationContext(), "wifiHistory", wifiName, 0);
        if (lastCheckTime > 0) {
            double currTime = System.currentTimeMillis();
            // The day limit is read from cloud control by key wifiHistoryTime; it falls back to 7
            // when that value is null or empty.
            String cloudMaxCheckDays = CloudControlManager.getInstance(ApplicationUtils.getApplicationContext()).getCloudValueByKey(4, "wifiHistoryTime");
            if ((cloudMaxCheckDays == null) || (cloudMaxCheckDays.isEmpty())) {
                LogUtils2.logDebug("RealTimeScanP", "wifi history cloud cfg null. set to default");
                cloudMaxCheckDays = "7";
            }
            long maxDays = Long.parseLong(cloudMaxCheckDays);
            // Milliseconds to days. Example: a check 3.5 days ago with the default limit gives 3.5
            // <= 7, so true; a check 8 days ago gives false.
            double myDiffdays = (currTime - lastCheckTime)/1000/60/60/24;
            LogUtils2.logDebug("RealTimeScanP", "ssid " + wifiName + "last check time " + lastCheckTime + "curr time " + currTime + "cloud cfg days " + cloudMaxCheckDays + "my diff days " + myDiffdays);
            // A clock earlier than the stored time fails the first test and re-stores now. A true
            // result leaves the stored time unchanged, so the window counts from the last warning
            // shown, not the last visit.
            if ((currTime > lastCheckTime) && (myDiffdays <= maxDays)){
                return true;
            }
        }
        LogUtils2.logDebug("RealTimeScanP", "ssid " + wifiName + "not check in cloud cfg days or first check. save in cfg file");
        SharedPrefsManager.getInstance().putLong(ApplicationUtils.getApplicationContext(), "wifiHistory", wifiName, System.currentTimeMillis());
        return false;
    }

    // deal with url scan callback.
    private void handleUrlResult(String rawJson) {
        JSONObject in;
        try {
            in = new JSONObject(rawJson);
            int type = in.getInt("result");
            // One flag is made per result and used both in the stored follow-up key and as ckflag
            // in the warning URL, so the two match.
            String randomStr = generateRandomFlag();

            // Types 4 and 3 differ only in the statistics argument and the page type. Both record
            // the monitor result and statistics before the duplicate checks, so repeated reports
            // are still counted. Other types show nothing.
            switch (type) {
                case 4:
                    // update last monitor result.
                    AvSettings.setLastMonitorResult(ApplicationUtils.getApplicationContext(), true);

                    // statistics: command 9004, sub command 1
                    StatisticsReporter.reportCommand(9004,
                            1, "1", "1");

                    String rUrl = in.getString("url");
                    LogUtils2.logDebug("RealTimeScanP", "dd last check url " + lastCheckUrl);
                    // duplicate matched. do nothing
                    if (isDuplicateUrl(rUrl)) {
                        LogUtils2.logDebug("RealTimeScanP", "same risk url in five seconds. do noting");
                        break;
                    }

                    // A url that exactly equals the stored follow-up key is skipped once and
                    // clears the key. Example: url u with flag 123 stores "u?123"; a later result
                    // for "u?123" opens no page and resets the key to empty.
                    if (lastCheckUrl.equals(rUrl)) {
                        LogUtils2.logDebug("RealTimeScanP", "get an go on url in cheat case. do nothing");
                        lastCheckUrl = "";
                        break;
                    } else {
                        lastCheckUrl = rUrl + "?" + randomStr;
                        LogUtils2.logDebug("RealTimeScanP", "bb last check fake url " + lastCheckUrl);
                    }

                    // pop warning web page.
                    String warningUrl = buildWarningUrl(4, rUrl, randomStr);
                    // The uri key is read only here, after the follow-up state has been updated;
                    // the browser may be null when no package matches.
                    ComponentName riskBrowser = findBrowserComponent(in.getString("uri"));
                    actionHandler.launchViewIntent(rUrl, warningUrl, riskBrowser);
                    break;
                case 3:
                    // update last monitor result.
                    AvSettings.setLastMonitorResult(ApplicationUtils.getApplicationContext(), true);

                    // statistics: command 9004, sub command 1
                    StatisticsReporter.reportCommand(9004,
                            1, "1", "2");

                    String cUrl = in.getString("url");
                    LogUtils2.logDebug("RealTimeScanP", "CC last check url " + lastCheckUrl);
                    if (isDuplicateUrl(cUrl)) {
                        LogUtils2.logDebug("RealTimeScanP", "same cheat url in five seconds. do noting");
                        break;
                    }

                    // Same follow-up rule as in the type 4 branch.
                    if (lastCheckUrl.equals(cUrl)) {
                        LogUtils2.logDebug("RealTimeScanP", "get an go on url in cheat case. do nothing");
                        lastCheckUrl = "";
                        break;
                    } else { // plus random str.
                        lastCheckUrl = cUrl + "?" + randomStr;
                        LogUtils2.logDebug("RealTimeScanP", "AA last check fake url " + lastCheckUrl);
                    }
                    // pop warning web page.
                    String dstUrl = buildWarningUrl(3, cUrl, randomStr);
                    ComponentName cheatBrowser = findBrowserComponent(in.getString("uri"));
                    actionHandler.launchViewIntent(cUrl, dstUrl, cheatBrowser);
                    break;
                case 1:
                    LogUtils2.logDebug("RealTimeScanP", "url check safe.ui do nothing");
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for the same URL inside the 5000 ms window opened by the last
     * out-of-window call; a hit neither extends the window nor stores anything. Example: A at 0 ms
     * is stored and gives false; A at 3000 gives true; B at 3000 gives false and A stays stored; A
     * at 6000 reopens the window.
     */
    private boolean isDuplicateUrl(String url) {
        // match last risk url. may duplicate
        if ((System.currentTimeMillis() - lastCheckTime) < duplicateWindowMs){
            return lastRiskUrl.equals(url);
        } else { // not match. update lastime and store
            lastCheckTime = System.currentTimeMillis();
            lastRiskUrl = url;
            return false;
        }
    }

    /**
     * Decimal form of a random int, possibly negative such as "-42"; digits and a minus sign need
     * no encoding in the page URL.
     */
    private String generateRandomFlag() {
        return String.format("%d", new Random().nextInt());
    }

    // find the browser activity whose package name appears in the given uri.
    private ComponentName findBrowserComponent(String extraUri) {
        ComponentName result = null;
        // Candidate browsers are the activities that handle ACTION_VIEW for about:blank.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("about:blank"));
        PackageManager pm = ApplicationUtils.getApplicationContext().getPackageManager();
        List<ResolveInfo> infoList = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : infoList) {
            // Plain substring match in query order: the first activity whose package name occurs
            // anywhere in the uri wins, and null is returned when none does.
            if (extraUri.toString().indexOf(info.activityInfo.applicationInfo.packageName) > -1) {
                ActivityInfo activity = info.activityInfo;
                result = new ComponentName(activity.applicationInfo.packageName, activity.name);
                break;
            }
        }
        return result;
    }

    private String buildWarningUrl(int urlType, String currUrl, String randomStr) {
        // Type 3 appends type=1 and type 4 appends type=2, each with ckflag and the
        // percent-encoded original URL; any other type returns the configured page URL unchanged.
        String url = UrlSafeConfig.getPageUrl();
        LogUtils2.logDebug("RealTimeScanP", "warning url is " + url);
        switch (urlType) {
            case 3:
                url += "?type=1&ckflag=" + randomStr + "&evilurl=" + Uri.encode(currUrl);
                break;
            case 4:
                url += "?type=2&ckflag=" + randomStr + "&evilurl=" + Uri.encode(currUrl);
                break;
        }
        return url;
    }

    // handle install monitor callback
    private void onInstallEvent(String rawData) {
        LogUtils2.logDebug("RealTimeScanP", String.format("install event incoming %s", rawData));
        // The raw event data is taken as the package name; results come back through
        // InstallScanCallback, not to this method.
        ThreadPools.getInstance().postBkg(new InstallScanTask(this, rawData));
    }

    // handle download monitor callback
    private void onDownloadEvent(String rawData) {
        LogUtils2.logDebug("RealTimeScanP", String.format("download event incoming %s", rawData));
        // The raw event data is taken as the file path for the scan.
        ThreadPools.getInstance().postBkg(new DownloadScanTask(this, rawData));
    }

    //----------------------------------------------------------------------------------------------
    //  public methods. interacte with UI services. wifi callback apis.
    //----------------------------------------------------------------------------------------------

    /**
     * 处理用户操作
     * @param event
     */
    public void handleAction(ScanEvent event) {
        // Each branch first sets this presenter, a RiskListener, as the handler's listener. Action
        // 1 deletes the file at rawData and drops its cached risk; 3 uninstalls the rawData
        // package; 4 opens Wi-Fi settings for the SSID; 2 only sets the listener.
        switch (event.getAction()) {
            case 1:
                LogUtils2.logDebug("RealTimeScanP",
                        String.format("handle delete file %s", event.getRawData()));
                actionHandler.setListener(this);
                actionHandler.deleteFile(event.getRawData());
                // The cached risk for the path is removed right after the delete is requested, not
                // in response to onRisk.
                AvCacheUtils.removeRiskByPath(ApplicationUtils.getApplicationContext(), event.getRawData(), true);
                break;
            case 3:
                LogUtils2.logDebug("RealTimeScanP",
                        String.format("handle uninstall app %s", event.getRawData()));
                actionHandler.setListener(this);
                actionHandler.uninstallApp(event.getRawData());
                break;
            case 4:
                LogUtils2.logDebug("RealTimeScanP",
                        String.format("handle jump wifi"));
                actionHandler.setListener(this);
                actionHandler.openWifiSettingsAndNotify(event.getRawData(), null);
                break;
            case 2:
                LogUtils2.logDebug("RealTimeScanP",
                        String.format("handle jump url"));
                actionHandler.setListener(this);
                break;
            default:
                break;
        }
    }

    public void setInstallMonitoring(boolean on) {
        // On start this presenter is added before the listener is enabled; on stop it is removed
        // before the listener is disabled. The other three setters follow the same pattern with
        // their own listener singleton.
        if (on) {
            InstallListener.getInstance().addListener(this);
            InstallListener.getInstance().enable();
        } else {
            InstallListener.getInstance().removeListener(this);
            InstallListener.getInstance().disable();
        }
    }

    public void setFileMonitoring(boolean on) {
        if (on) {
            FileListener.getInstance().addListener(this);
            FileListener.getInstance().enable();
        } else {
            FileListener.getInstance().removeListener(this);
            FileListener.getInstance().disable();
        }
    }

    public void setUrlMonitoring(boolean on) {
        if (on) {
            WifiListener.getInstance().addListener(this);
            WifiListener.getInstance().enable();
        } else {
            WifiListener.getInstance().removeListener(this);
            WifiListener.getInstance().disable();
        }
    }

    public void setProcessMonitoring(boolean on) {
        if (on) {
            UrlListener.getInstance().addListener(this);
            UrlListener.getInstance().enable();
        } else {
            UrlListener.getInstance().removeListener(this);
            UrlListener.getInstance().disable();
        }
    }

    //----------------------------------------------------------------------------------------------
    //  interface implementations
    //----------------------------------------------------------------------------------------------

    @Override
    public void onRisk(int risk, String rawStr, int riskType, boolean isSuccess) {
        LogUtils2.logDebug("RealTimeScanP", String.format("handle done event %d rawdata %s handle type %d succ %d",
                risk, rawStr, riskType, isSuccess?1:0));
        // The risk becomes eventType and riskType becomes action; isSuccess sets both success and
        // handled, so a failed action is reported as unhandled.
        ScanEvent event = new ScanEvent();
        event.setRawData(rawStr);
        event.setEventType(risk);
        event.setAction(riskType);
        event.setSuccess(isSuccess);
        event.setHandled(isSuccess);
        store.bindResult(event);
    }

    // incoming call
    public void onCallRinging() {
        // PhoneCallReceiver calls this for a ringing incoming call.
        store.onCallStarted();
    }

    public void onCallEnd() {
        // PhoneCallReceiver calls this when the call state returns to idle.
        store.onCallEnded();
    }
}
