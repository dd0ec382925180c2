/*
 * Controls the floating window as a lazily created singleton. It watches a config content URI,
 * rebuilds the window state from shared preferences on each change and dispatches user actions.
 * onChange posts ApplyConfigTask to the main looper, which calls applyConfig. applyConfig creates
 * the FloatWndManager once and toggles the system rotation receiver, then starts two
 * self-rescheduling checks through handler messages 1 and 2. A double click picks one of four
 * actions from a stored int, and scans and kills run as FloatScanTask and KillTask on a background
 * pool. All preferences are kept in the CkFloatWndCfg file.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.presenter;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.WindowManager;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.SystemInfoUtils;
import com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu.FloatWndManager;
import com.baidu.mobileguardian.modules.ckfloatwnd.modal.flashlight.FlashlightController;
import com.baidu.mobileguardian.modules.ckfloatwnd.modal.lockscreen.DeviceAdminAddActivity;
import com.baidu.mobileguardian.modules.ckfloatwnd.modal.screenshot.ScreenshotBlankActivity;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class FloatWndPresenter extends ContentObserver implements MessageCallback ,CfgChangeListener {
    /**
     * Created on the first applyConfig call. onCfgChanged and the handler messages rely on it
     * being set, which holds because both are started only from applyConfig after the creation.
     */
    FloatWndManager floatWnd = null;
    public Handler handler = new MessageHandler(this);
    /**
     * Last flashlight state requested by toggleModal. It starts false, so the first toggle asks
     * for the light to turn on.
     */
    private boolean shown = false;
    /**
     * Receiver for system configuration changes, registered or unregistered by applyConfig as the
     * enabled setting changes.
     */
    private CkSysCfgChangeListener cfgReceiver = new CkSysCfgChangeListener();
    public FloatWndPresenter(Handler handler) {
        super(handler);
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    public static FloatWndPresenter getInstance() {
        // Double-checked lazy creation. The instance is built with a null Handler, so
        // ContentObserver delivers onChange on a binder thread rather than on a looper.
        if(instance == null) {
            synchronized (FloatWndPresenter.class) {
                if(instance == null) {
                    instance = new FloatWndPresenter(null);
                }
            }
        }
        return instance;
    }

    @Override
    public void onChange(boolean selfChange) {
        LogUtils2.logDebug("CkFloatWndPresenter", "float wnd cfg change. handle it.");
        // applyConfig works on views, so the work is queued on the main thread instead of running
        // inside this callback.
        new Handler(Looper.getMainLooper()).post(new ApplyConfigTask(this));
    }

    public void registerObserver() {
        // Without this call onChange never fires. Passing false limits notifications to this URI
        // rather than its descendants.
        ApplicationUtils.getApplicationContext().getContentResolver().registerContentObserver(FloatWndUtils.floatWndUri , false, this);
    }

    public boolean isFloatWndEnabled() {
        // Defaults to true, so the window counts as enabled until the preference is written.
        return SharedPrefsManager.getInstance().getBoolean(ApplicationUtils.getApplicationContext(), "CkFloatWndCfg", "FloatWndEnalbed", true);
    }

    public void applyConfig() {

        // Built only once; later calls reuse the same manager and its views.
        if(floatWnd == null) {
            floatWnd = new FloatWndManager();
            floatWnd.initViews();
        }

        /*
        注册系统屏幕方向变换监听器
         */
        if (this.isFloatWndEnabled()) {
            // Enabled: the receiver registers once, guarded by its flag, and this presenter is
            // added as a listener. Both steps ignore repeats, so applyConfig can be called
            // repeatedly.
            cfgReceiver.enableCfgChangeReceiver();
            cfgReceiver.regCfgListener(this);
        } else {
            // Disabled: rotation broadcasts stop and this presenter no longer receives them.
            cfgReceiver.disableCfgChangeReceiver();
            cfgReceiver.unregCfgListener(this);
        }
        floatWnd.setMenuShown(isFloatWndEnabled());
        showDoubleClickTips();
        refreshOnDesktop();
    }

    private void refreshOnDesktop() {
        // Runs only before Lollipop, where FloatTipPolicy.isOnDesktop can inspect the top
        // activity, and only while OnlyOnDesktop (default true) is set. It expands the window when
        // a launcher is in front and polls again through message 2 after 1500 ms. Once either
        // condition is false nothing re-sends message 2, so the polling chain stops.
        if((android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) && isOnlyOnDesktop()) {
            floatWnd.setExpanded(FloatTipPolicy.isOnDesktop());

            handler.sendEmptyMessageDelayed(2, 1500);
        }
    }

    private boolean isOnlyOnDesktop() {
        return SharedPrefsManager.getInstance().getBoolean(ApplicationUtils.getApplicationContext(), "CkFloatWndCfg", "OnlyOnDesktop", true);
    }

    private void showDoubleClickTips() {
        LogUtils2.logDebug("CkFloatWndPresenter", "try to show double click tips");
        FloatTipPolicy tipPolicy = new FloatTipPolicy();
        // All four conditions must hold: the window is enabled, the tip has not been shown yet,
        // the app was installed over an hour ago, and a launcher is in front (always true from
        // Lollipop on). On success the stored flag makes the first check fail on every later call.
        if(isFloatWndEnabled() && !tipPolicy.isDoubleClickTipsShown() && tipPolicy.isInstalledLongEnough() && FloatTipPolicy.isOnDesktop()) {
            floatWnd.resetState();
            markDoubleClickTipsShown();
        } else {
            LogUtils2.logDebug("CkFloatWndPresenter", "show double click tips faild. try again after 15min");
            // If any condition fails, including the tip already having been shown, message 1 is
            // scheduled to call this method again after 900000 ms, which is 15 minutes.
            handler.sendEmptyMessageDelayed(1, 900000L);
        }
    }

    public boolean isLeftMode() {
        return SharedPrefsManager.getInstance().getBoolean(ApplicationUtils.getApplicationContext(),
                "CkFloatWndCfg", "CkFloatWndLeftMode", false);
    }

    public boolean isDefaultMenuStyle() {
        // Only a stored value of 2 returns false. The default 1 and any unknown value fall through
        // to true.
        switch(SharedPrefsManager.getInstance().getInt(ApplicationUtils.getApplicationContext(),
                "CkFloatWndCfg", "FloatMenuStyle", 1)) {
            default:
            case 1:
                return true;
            case 2:
                return false;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes 1 and 2 match the delayed messages this class sends on handler: 1 retries the
        // double-click tip and 2 re-runs the desktop check. Any other code is ignored.
        switch(msg.what) {
        case 1:
            showDoubleClickTips();
            break;
        case 2:
            refreshOnDesktop();
            break;
        default:
            return;
        }
    }

    public static int getMemoryUsagePercent() {
        int memInfo[] = SystemInfoUtils.getMemoryInfo();
        // memInfo[0] is subtracted from memInfo[1] and the difference is divided by memInfo[1].
        // For example, {1000, 4000} gives 3000 / 4000 * 100 = 75. The float math keeps the
        // division from truncating to 0, and the cast drops the fraction.
        int usePercent = (int)((memInfo[1] - memInfo[0]) * 1.0f / memInfo[1] * 100);
        return usePercent;
    }

    public void startScan(ScanCallback cb) {
        FloatScanTask scanTask = new FloatScanTask(cb);
        // Runs off the caller's thread. Results arrive through cb, which the task holds only
        // weakly, so the caller must keep its own reference.
        ThreadPools.getInstance().postBkg(scanTask);
    }

    public void startKillTask(KillTaskCallback callback, long threadId) {
        KillTask killTask = new KillTask(callback, threadId);
        // threadId is passed back unchanged in every KillTaskCallback event for this run. The
        // callback is held weakly, as in startScan.
        ThreadPools.getInstance().postBkg(killTask);
    }

    private int getDoubleClickAction() {
        // Defaults to 3, which makes onDoubleClick open settings.
        return SharedPrefsManager.getInstance().getInt(
                ApplicationUtils.getApplicationContext(),
                "CkFloatWndCfg",
                "DoubleClickFloatMenu",
                3);
    }

    public void onDoubleClick() {
        StatisticsReporter.reportLevel(3);
        // 0 opens the screenshot (Lollipop and later only), 1 device admin, 2 the flashlight
        // toggle and 3 settings. Any other value does nothing after the level report.
        switch(getDoubleClickAction()) {
        case 0:
        	if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                StatisticsReporter.reportCommand(12006, 1, "1", "1");
        		openScreenshot();
        	}
        	else {
        		LogUtils2.logDebug("CkFloatWndPresenter", "os version invalid. not support screen shot");
        	}
        	break;
        case 1:
            StatisticsReporter.reportCommand(12006, 1, "1", "2");
            openDeviceAdmin();
            break;
        case 2:
            StatisticsReporter.reportCommand(12006, 1, "1", "3");
            toggleModal();
            break;
        case 3:
            StatisticsReporter.reportCommand(12006, 1, "1", "4");
            openSettings();
            break;
        }
    }

    private void toggleModal() {
        // Requests the opposite of the last requested state and then flips shown. The actual
        // flashlight state is never read back.
        FlashlightController.getInstance().setFlashlight(!shown, null);
        shown = !shown;
    }

    public void openSettings() {
        Intent intent = new Intent("com.baidu.mobileguardian.FloatWndSetting");
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationUtils.getApplicationContext().startActivity(intent);
    }

    private void openDeviceAdmin() {
        DeviceAdminAddActivity.startDeviceAdminAddActivity(ApplicationUtils.getApplicationContext());
    }

    private void openScreenshot() {
        ScreenshotBlankActivity.startScreenShotActivity(ApplicationUtils.getApplicationContext());
    }

    public void markDoubleClickTipsShown() {
        // Written to the same file and key that FloatTipPolicy.isDoubleClickTipsShown reads, which
        // ends the retry path in showDoubleClickTips.
        SharedPrefsManager.getInstance().putBoolean(ApplicationUtils.getApplicationContext(),
                "CkFloatWndCfg",
                "CkShowedDoubleClickTips", true);
    }

    /**
     * Set once by getInstance.
     */
    private static FloatWndPresenter instance;

    @Override
    public void onCfgChanged(Intent intent) {
        LogUtils2.logDebug("CkFloatWndPresenter", "sys cfg change. check orantation");
        // Reached only through the receiver registered in applyConfig, after floatWnd exists.
        // Rotations 0 and 180 select normal mode, while 90 and 270 select expanded mode.
        WindowManager wm = (WindowManager) ApplicationUtils.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            switch(wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                    case Surface.ROTATION_180:
                    floatWnd.setModeNormal();
                    break;
                case Surface.ROTATION_90:
                    case Surface.ROTATION_270:
                    floatWnd.setModeExpanded();
                    break;
                default:
                    break;
            }
        }
    }
}
