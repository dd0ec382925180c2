/*
 * Process-wide owner of the single update download: startDownload refuses a second download while
 * one runs. The updater's download callbacks are passed on to every registered JobCallback
 * listener, normally VerUpdateChecker instances. The idle flag is cleared on start and set again
 * on onResume, onFailure and onSuccess. On success it also shows a notification chosen by the
 * trigger mode set beforehand, then resets that mode to TRIGGER_NONE; check callbacks are ignored.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update;

import android.os.Handler;
import android.os.Message;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.media.process.JobCallback;
import com.baidu.bair.ext.svc.media.process.JobHandler;
import com.baidu.bair.ext.svc.media.process.ProcessFactory;
import com.baidu.bair.ext.svc.update.job.VerUpdateInfo;
import com.baidu.mobileguardian.common.notification.NotificationPresets;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class VerUpdateDownloadManager implements JobCallback
{
    String tag = "VerUpdDlMgr";
    private static VerUpdateDownloadManager instance;
    private List<Handler> handlers = new ArrayList<>();
    private JobHandler   updater = null;
    private boolean      idle = true;
    /**
     * Starts as TRIGGER_NONE and returns to it after each success, so a caller must set it before
     * every download for a notification to show.
     */
    private int          triggerMode = VerUpdateChecker.TRIGGER_NONE;
    /**
     * Listeners receive download callbacks in registration order; addListener prevents duplicates.
     */
    private List<JobCallback> listeners = new ArrayList<>();

    /**
     * A null msgObj sends an empty message msgVal to each handler; otherwise msgObj is sent and
     * msgVal is ignored.
     */
    private void   notifyHandlers(int msgVal, Message msgObj) {
        if (msgObj == null) {
            for (Handler h : handlers) {
                h.sendEmptyMessage(msgVal);
            }
        } else {
            for (Handler h : handlers) {
                h.sendMessage(msgObj);
            }
        }

    }

    public VerUpdateDownloadManager()
    {
        this.initUpdater();
    }

    //singleton pattern for only one can download same time
    public static VerUpdateDownloadManager getInstance()
    {
        // Double-checked creation: the outer test skips the lock once the instance exists.
        if (instance == null) {
           synchronized (VerUpdateDownloadManager.class) {
               if (instance == null) {
                   instance = new VerUpdateDownloadManager();
               }
           }
        }
        return instance;
    }

    /**
     *set the mode of download trigger.used in dl succ
     *
     * @param mode one of the VerUpdateChecker trigger modes, decides what is shown when dl succ
     */
    public void setTriggerMode(int mode) {
        triggerMode = mode;
    }

    /**
     *add download listener.a listener already registered is not added again.
     *
     * @param callback callback instance to be added be call by job handler
     */
    public void addListener(JobCallback callback) {
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    /**
     *remove download listener.removing an unregistered listener does nothing.
     *
     * @param callback callback instance to be removed by caller
     */
    public void removeListener(JobCallback callback) {
        if (listeners.contains(callback)) {
            listeners.remove(callback);
        }
    }

    //init the version update downloader
    private void initUpdater()
    {
        BairFacade f = BairFacade.getInstance();
        ProcessFactory pf = f.getNetworkState();

        if (pf == null) {
            LogUtils2.logDebug(tag, "get ver upd svc failed");
            return;
        }

        // Passes this manager as the callback, so all updater events for downloads land here
        // first.
        updater = pf.createUpdater(null, this);//get a upd of bair frame
        if (updater == null) {
            LogUtils2.logDebug(tag, "get ver updater failed");
        }
    }

    //start download
    public  void startDownload(String url, String filePath, int timeoutMS){
        LogUtils2.logDebug(tag, "into start download");
        // If a download is already running, this call sends 1042 and returns, leaving the running
        // download untouched.
        if (!idle) {
            LogUtils2.logDebug(tag, "start download last dowload running");
            notifyHandlers(1042, null);
            return;
        }
        idle = false;
        if (updater == null) {
            LogUtils2.logDebug(tag, "start dl updater null");
            notifyHandlers(1041, null);
            return;
        }
        updater.download(url, filePath, timeoutMS);
    }

    @Override
    public void onStart()
    {
        //  check events are handled by VerUpdateChecker
    }

    @Override
    public void onStop()
    {
        //  check events are handled by VerUpdateChecker
    }

    @Override
    public void onError(int errLevel, String errInfo)
    {
        //  check events are handled by VerUpdateChecker
    }

    @Override
    public void onInfoReceived(VerUpdateInfo verUpdInfo)
    {
        //  check events are handled by VerUpdateChecker
    }

    @Override
    public void onPause()
    {
        for (JobCallback cbk : listeners) {
            cbk.onPause();
        }
    }

    @Override
    public void onProgress(long cur, long max, long speed)
    {
        for (JobCallback cbk : listeners) {
            cbk.onProgress(cur, max, speed);
        }
    }

    @Override
    public void onResume()
    {
        // onResume, onFailure and onSuccess each end the download, so idle is restored before
        // listeners are called and a listener may start a new download at once.
        idle = true;
        for (JobCallback cbk : listeners) {
            cbk.onResume();
        }
    }

    @Override
    public void onFailure(int arg1, String arg2)
    {
        idle = true;
        for (JobCallback cbk : listeners) {
            cbk.onFailure(arg1, arg2);
        }
    }

    @Override
    public void onSuccess(String filePath)
    {
        LogUtils2.logDebug(tag, String.format("on dl succ trigger mode %d", triggerMode));
        idle = true;
        // Manual downloads get an install prompt for the reported path; auto downloads get the
        // preset install notification for the fixed download path, with 3000 as its last argument.
        if (triggerMode == VerUpdateChecker.TRIGGER_MANUAL) {
            //manual dl trigger. we use notification area now.no direct pop install alert
            VerUpdateNotifier.showInstallPrompt(filePath);
        } else if (triggerMode == VerUpdateChecker.TRIGGER_AUTO) {
            //auto dl trigger
            NotificationPresets.showInstallNotification(VerUpdateUtil.getDownloadPath(),
                    3000);
        }
        //reset trigger mode
        setTriggerMode(VerUpdateChecker.TRIGGER_NONE);
        // Listeners run after the mode is reset, so VerUpdateChecker.onSuccess sees the manager in
        // TRIGGER_NONE but still acts on its own mode.
        for (JobCallback cbk : listeners) {
            cbk.onSuccess(filePath);
        }
    }
}
