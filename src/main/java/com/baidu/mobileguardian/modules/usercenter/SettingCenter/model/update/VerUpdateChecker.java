/*
 * Drives one version update cycle: asks an updater JobHandler to check, keeps the returned
 * VerUpdateInfo, hands the download to the shared VerUpdateDownloadManager and finally starts
 * installing the downloaded APK. Every result is forwarded as a numbered Message to the optional
 * notifyHandler, and outcomes are reported to StatisticsReporter. The idle flag, exposed by
 * isIdle, is cleared by startCheck, startDownload and progress callbacks, and set by result
 * callbacks such as onInfoReceived, onError, onFailure and onSuccess. Version details are saved to
 * the VerUpdateCfgFile preferences, so a later instance without verInfo can still show them and
 * decide whether to prompt about a pre-downloaded package.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.media.process.JobCallback;
import com.baidu.bair.ext.svc.media.process.JobHandler;
import com.baidu.bair.ext.svc.media.process.ProcessFactory;
import com.baidu.bair.ext.svc.update.job.VerUpdateInfo;
import com.baidu.mobileguardian.common.message.MessageHandler;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.FileHashUtils;
import com.baidu.mobileguardian.common.utils.FileSizeFormatter;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.PackageUtils2;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.io.File;

public class VerUpdateChecker implements JobCallback
{
    /**
     * Trigger modes: NONE means no caller mode; MANUAL and AUTO select which statistics,
     * notifications and download timeout argument are used.
     */
    public static int TRIGGER_NONE = 0;
    public static  int TRIGGER_MANUAL = 1;
    public static  int TRIGGER_AUTO = 2;

    final public int ERROR_LEVEL_HIGH = 3;
    final public int ERROR_LEVEL_MID = 1;
    final public int ERROR_LEVEL_LOW = 2;

    /**
     * Current trigger mode; the no-argument constructor sets it to TRIGGER_NONE, the other one
     * takes it from the caller.
     */
    private int          triggerMode = TRIGGER_AUTO;
    /**
     * Result of the last successful check; it stays null until onInfoReceived runs, and until then
     * the getters fall back to saved preferences.
     */
    private VerUpdateInfo verInfo;
    /**
     * Stays null when the facade gives no ProcessFactory or no updater; startCheck, release and
     * startInstaller check for null and send message 1041 instead.
     */
    private JobHandler   updater = null;
    /**
     * False while a check or download is in progress and true once a result arrives; callers read
     * it through isIdle().
     */
    private boolean      idle = true;
    private Handler notifyHandler;

    /**
     * Prefix for log lines; the three-argument constructor appends its string to it.
     */
    private String logTag = "VER_UPDATE_LOG: ";
    //cfg file name for save new version info
    public static String cfgFileName = "VerUpdateCfgFile";

    /**
     * Passive instance with no handler and TRIGGER_NONE, so its callbacks send no messages and
     * report no auto statistics.
     */
    public VerUpdateChecker()
    {
        LogUtils2.logDebug(logTag, "constructor no param");
        this.initUpdater();
        triggerMode = this.TRIGGER_NONE;
        notifyHandler = null;
    }

    /**
     * The handler receives all progress and result messages; str is appended to the log tag to
     * tell instances apart in logs.
     */
    public VerUpdateChecker(int mode, MessageHandler handler, String str)
    {
        this.logTag += str;
        LogUtils2.logDebug(logTag, "constructor two param");
        this.triggerMode = mode;
        this.notifyHandler = handler;
        this.initUpdater();
    }

    public int getTriggerMode() {
        return this.triggerMode;
    }

    public boolean isIdle() {
        return this.idle;
    }

    //set the mode of version update checker
    public void setTriggerMode(int mode) {
        LogUtils2.logDebug(logTag, "set trigger mode" + mode);
        // Only MANUAL and AUTO are accepted; any other value, including TRIGGER_NONE, leaves the
        // mode unchanged.
        if (mode == this.TRIGGER_MANUAL || mode == this.TRIGGER_AUTO) {
            this.triggerMode = mode;
        }
    }

    //init the version update checker
    private void initUpdater()
    {
        // Asks the shared facade for a ProcessFactory and creates an updater with this object as
        // its callback, so check and install events arrive here.
        BairFacade f = BairFacade.getInstance();
        ProcessFactory pf = f.getNetworkState();

        if (pf == null) {
            LogUtils2.logDebug(logTag, "get ver upd svc failed");
            return;
        }

        updater = pf.createUpdater(null, this);//get a upd of bair frame
        if (updater == null) {
            LogUtils2.logDebug(logTag, "get ver updater failed");
        }
    }

    //start check new version
    public void startCheck(){
        this.idle = false;
        LogUtils2.logDebug(logTag, "start check");
        if (updater == null) {
            LogUtils2.logDebug(logTag, "check updater null");
            if (notifyHandler != null) {
                notifyHandler.sendEmptyMessage(1041);
            }
            return;
        }
        // Message 1025 is sent right after check() returns, and onStart sends it again when the
        // updater reports the start.
        updater.check(this.triggerMode, null,0);
        if (notifyHandler != null) {
            notifyHandler.sendEmptyMessage(1025);
        }
    }

    public void release()
    {
        LogUtils2.logDebug(logTag, "uninit");
        // Unregisters from the download manager first, so download callbacks stop reaching this
        // instance even when there is no updater to release.
        VerUpdateDownloadManager.getInstance().removeListener(this);
        if (updater == null) {
            LogUtils2.logDebug(logTag, "uninit updater null");
            if (notifyHandler != null) {
                notifyHandler.sendEmptyMessage(1041);
            }
            return;
        }
        updater.release();
    }

    @Override
    public void onStart() {
        LogUtils2.logDebug(logTag, "on check start");
        if (notifyHandler != null) {
            LogUtils2.logDebug(logTag, "msg notify on check start");
            notifyHandler.sendEmptyMessage(1025);
        }
    }

    @Override
    public void onStop() {
        LogUtils2.logDebug(logTag, "on check cancel");
        if (notifyHandler != null) {
            LogUtils2.logDebug(logTag, "msg notify on check cancel");
            notifyHandler.sendEmptyMessage(1028);
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        LogUtils2.logDebug(logTag, "on check failure");
        // Only auto checks report a failed check, as command 4005 with "1" and "2"; manual
        // failures are not reported here.
        if (triggerMode == TRIGGER_AUTO) {
            //auto check ver,error report
            StatisticsReporter.reportCommand(4005,
                    1,"1", "2");
        }
        this.idle = true;
        if (notifyHandler != null) {
            LogUtils2.logDebug(logTag, "msg notify on check failure error code " +
                    errCode + "error text " + errMsg);
            // Message 1027 carries the error code in arg1 and the error text in its bundle under
            // the key "errCode".
            Message fwdMsg = new Message();
            fwdMsg.what = 1027;
            fwdMsg.arg1 = errCode;
            Bundle bundle = new Bundle();
            bundle.putString("errCode", errMsg);
            fwdMsg.setData(bundle);
            notifyHandler.sendMessage(fwdMsg);
        }
    }

    @Override
    public void onInfoReceived(VerUpdateInfo verUpdInfo) {
        LogUtils2.logDebug(logTag, "on check succ");
        LogUtils2.logDebug(logTag, "ver code " + verUpdInfo.getVersion());
        LogUtils2.logDebug(logTag, "ver desc " + verUpdInfo.getDescription());
        LogUtils2.logDebug(logTag, "dl url " + verUpdInfo.getDownloadUrl());
        LogUtils2.logDebug(logTag, "md5 " + verUpdInfo.getMd5());
        LogUtils2.logDebug(logTag, "install type " + verUpdInfo.getInstallType());
        LogUtils2.logDebug(logTag, "level " + verUpdInfo.getLevel());
        LogUtils2.logDebug(logTag, "size " + verUpdInfo.getSize());
        LogUtils2.logDebug(logTag, "need update " + verUpdInfo.isNeedUpdate());
        // A reply ends the check, so idle is set before any notification is sent.
        this.idle = true;

        // Kept so startDownload, startInstaller and the getters can use it; nothing is persisted
        // until saveNewVersionInfo is called.
        this.verInfo = verUpdInfo;
        if (notifyHandler != null) {
            // With no handler nothing is sent and no statistics are reported, even for auto
            // checks.
            if (this.verInfo.isNeedUpdate()) {
                LogUtils2.logDebug(logTag, "msg notify need ver update");
                if (triggerMode == TRIGGER_AUTO) {
                    //auto check ver,succ report
                    LogUtils2.logDebug(logTag, "auto check ver,succ. report");
                    StatisticsReporter.reportCommand(4005,
                            1,"1", "1");
                }
                // 1026 is sent when isNeedUpdate is true; 1036 goes out in the other branch, which
                // reports to statistics whatever the trigger mode.
                notifyHandler.sendEmptyMessage(1026);
            } else {
                LogUtils2.logDebug(logTag, "msg notify no need update");
                notifyHandler.sendEmptyMessage(1036);
                StatisticsReporter.reportCommand(4005,
                        1,"1", "2");
            }
        }

    }

    //save new version info,update only handle one of info get from service
    public void saveNewVersionInfo(Context context){
        // Writes version string, size and description to VerUpdateCfgFile, and does nothing if no
        // check result is held; onSuccess calls it once a valid download is verified.
        if (this.verInfo != null) {
            SharedPrefsManager.getInstance().putString(context,
                    cfgFileName, "newVerStr", verInfo.getVersion());
            SharedPrefsManager.getInstance().putLong(context,
                    cfgFileName, "newVerSize", verInfo.getSize());
            SharedPrefsManager.getInstance().putString(context,
                    cfgFileName, "newVerDetail", verInfo.getDescription());
        }
    }

    //save notify version number,prevent repeated notification of the same version
    public void saveNotifiedVersion(Context context){
        // Records the version the user was told about: from verInfo when present, otherwise from
        // the downloaded APK's own versionName. If neither exists, nothing is written.
        if (this.verInfo != null) {
            SharedPrefsManager.getInstance().putString(context,
                    cfgFileName, "notified_version", verInfo.getVersion());
        } else {
            PackageInfo pkgInfo = PackageUtils2.getArchivePackageInfo(ApplicationUtils.getApplicationContext(),
                    VerUpdateUtil.getDownloadPath(), 1);
            if (pkgInfo != null) {
                SharedPrefsManager.getInstance().putString(context,
                        cfgFileName, "notified_version", pkgInfo.versionName);
            }
        }
    }

    //Is need to notify the user to install pre download package when in main page
    public boolean needNotifyPreDownload(){
        LogUtils2.logDebug(logTag, "into need notify pre download on main wnd");
        // Uses verInfo or, when that is absent, the saved newVerStr; an empty value means no saved
        // update, so any leftover APK is deleted.
        String verStr = this.getNewVersion();
        if (verStr == null || verStr.isEmpty()) {
            LogUtils2.logDebug(logTag, "cfg file not have update info. delete apk. no need to notify on main wnd");
            FileUtils2.deleteFile(new File(VerUpdateUtil.getDownloadPath()));
            return false;
        }

        // Returns true only when the downloaded APK parses and its versionName differs, ignoring
        // case, from notified_version. Example: APK 2.1 with notified 2.1 gives false; with
        // notified "" or 2.0 it gives true.
        PackageInfo pkgInfo = PackageUtils2.getArchivePackageInfo(ApplicationUtils.getApplicationContext(),
                VerUpdateUtil.getDownloadPath(), PackageManager.GET_ACTIVITIES);

        if (pkgInfo != null) {
            String notified_version = SharedPrefsManager.getInstance().getString(
                    ApplicationUtils.getApplicationContext(),
                    cfgFileName, "notified_version", "");
            LogUtils2.logDebug(logTag, "last notify pre download version is " + notified_version
                    + "curr pre download is " + pkgInfo.versionName);
            if (pkgInfo.versionName.compareToIgnoreCase(notified_version) == 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    //the activity that shows this checker's results also gets the download callbacks
    public void attachActivity(Activity activity) {
        LogUtils2.logDebug(logTag, "attach " + activity);
        // Registers this checker with the download manager so it receives onPause, onProgress and
        // the other download callbacks; the activity itself is only logged.
        VerUpdateDownloadManager.getInstance().addListener(this);
    }

    //start to download whit check whether the file with v version already exists
    public void  startDownload(){
        LogUtils2.logDebug(logTag, "into start download");
        this.idle = false;
        // An existing file whose MD5 matches verInfo's, ignoring case, means the package is
        // already downloaded: 1038 is sent, idle is restored and no download starts.
        String fileHash = FileHashUtils.getFileMd5(VerUpdateUtil.getDownloadPath());
        if (fileHash != null && !fileHash.isEmpty() && this.verInfo != null &&
            this.verInfo.getMd5() != null && fileHash.compareToIgnoreCase(this.verInfo.getMd5()) == 0) {
            if (notifyHandler != null) {
                LogUtils2.logDebug(logTag, "msg notify exist same installer before dl new");
                notifyHandler.sendEmptyMessage(1038);
            }
            this.idle = true;
            LogUtils2.logDebug(logTag, "start dl find a same pre download installer");
            return;
        }
        // Without a check result that needs an update, nothing is downloaded and no message is
        // sent.
        if (this.verInfo == null || !this.verInfo.isNeedUpdate()) {
            return;
        }

        //not same, do dl
        LogUtils2.logDebug(logTag, "start download trigger mode is " + triggerMode);
        if (triggerMode == TRIGGER_AUTO) {
            //auto upgrade trigger,begin auto download,report it
            StatisticsReporter.reportCommand(4005,
                    1,"2", "1");
        }
        // Listener and mode are set on the shared manager before startDownload, because the
        // manager's onSuccess reads its mode to pick the notification. Auto mode passes 2 as the
        // timeout argument, other modes 0x0FFE.
        VerUpdateDownloadManager.getInstance().addListener(this);
        VerUpdateDownloadManager.getInstance().setTriggerMode(triggerMode);
        VerUpdateDownloadManager.getInstance().startDownload(this.verInfo.getDownloadUrl(),
                VerUpdateUtil.getDownloadPath(), (triggerMode == TRIGGER_AUTO) ?
                        2 : 0x0FFE);
    }

    /**
     * Download callbacks arrive through VerUpdateDownloadManager's listener list; here message
     * 1029 is sent and, in manual mode, the update-available notification is shown.
     */
    @Override
    public void onPause() {
        LogUtils2.logDebug(logTag, "on download start");
        this.idle = false;
        if (notifyHandler != null) {
            notifyHandler.sendEmptyMessage(1029);
            if (triggerMode == TRIGGER_MANUAL) {
                VerUpdateNotifier.showUpdateAvailable();
            }
        }
    }

    @Override
    public void onProgress(long complete, long totalLen, long speed) {
        this.idle = false;
        LogUtils2.logDebug(logTag, String.format("on dl prog complete %d total %d speed %d",
                complete, totalLen, speed));
        if (notifyHandler != null) {
            // Message 1037 carries completed, total and speed as longs in its bundle.
            Message message = new Message();
            message.what = 1037;
            Bundle bundle = new Bundle();
            bundle.putLong("completed", complete);
            bundle.putLong("total", totalLen);
            bundle.putLong("speed", speed);
            message.setData(bundle);
            notifyHandler.sendMessage(message);
            if (triggerMode == TRIGGER_MANUAL) {
                // Percent is complete*100/totalLen in long arithmetic before the int cast, e.g.
                // 512 of 2048 bytes gives 51200/2048 = 25.
                VerUpdateNotifier.showDownloadProgress((int) (complete * 100 / totalLen));
            }
        }
    }

    @Override
    public void onResume() {
        LogUtils2.logDebug(logTag, "on dl cancel");
        this.idle = false;
        if (notifyHandler != null) {
            notifyHandler.sendEmptyMessage(1035);
            if (triggerMode == TRIGGER_MANUAL) {
                VerUpdateNotifier.showDownloadResult();
            }
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        // Failure statistics differ by mode: manual uses command 4006, auto uses command 4005 with
        // extra fields; the error code is sent as text in both.
        if (triggerMode == TRIGGER_MANUAL) {
            //manual upgrade trigger,download failed,report it
            StatisticsReporter.reportCommand(4006
                    ,1,"3", Integer.toString(errCode));
        } else if (triggerMode == TRIGGER_AUTO) {
            //auto upgrade trigger,download failed,report it
            StatisticsReporter.reportCommand(4005
                    ,2,"3", Integer.toString(errCode), "2", "3");
        }

        LogUtils2.logDebug(logTag, "on dl failure");
        this.idle = true;
        if (notifyHandler != null) {
            // Message 1030 bundles errCode as an int and errStr as text.
            Message fwdMsg = new Message();
            fwdMsg.what = 1030;
            Bundle bundle = new Bundle();
            bundle.putInt("errCode", errCode);
            bundle.putString("errStr", errMsg);
            fwdMsg.setData(bundle);
            notifyHandler.sendMessage(fwdMsg);
            if (triggerMode == TRIGGER_MANUAL) {
                VerUpdateNotifier.showDownloadResult();
            }
        }

        // The download file is deleted on every failure, whether or not a handler is attached.
        FileUtils2.deleteFile(new File(VerUpdateUtil.getDownloadPath()));
    }

    @Override
    public void onSuccess(String filePath) {
        LogUtils2.logDebug(logTag, "on dl succ path " + filePath);

        // A finished file is kept only if isPreDownloadReady finds a parsable APK with a higher
        // versionCode than the installed app; otherwise it is deleted and 1040 is sent.
        if (!VerUpdateUtil.isPreDownloadReady()) {
            FileUtils2.deleteFile(new File(VerUpdateUtil.getDownloadPath()));
            if (notifyHandler != null) {
                notifyHandler.sendEmptyMessage(1040);
            }
            this.idle = true;
            return;
        }
        // Version info is persisted only after that check passes, so a later instance can rebuild
        // the prompt from preferences.
        saveNewVersionInfo(ApplicationUtils.getApplicationContext());
        if (triggerMode == TRIGGER_AUTO) {
            //auto download succ,report it
            StatisticsReporter.reportCommand(4005
                    ,1,"2", "2");
        }

        if (notifyHandler != null) {
            // Message 1031 gives the downloaded path under strDlFilePath.
            Message message = new Message();
            message.what = 1031;
            Bundle bundle = new Bundle();
            bundle.putString("strDlFilePath", filePath);
            message.setData(bundle);
            notifyHandler.sendMessage(message);

            if (triggerMode == TRIGGER_MANUAL) {
                //just log
                LogUtils2.logDebug(logTag, "manual dl succ");
            } else if (triggerMode == TRIGGER_AUTO) {
                LogUtils2.logDebug(logTag, "auto dl succ");
                StatisticsReporter.reportCommand(4005
                        ,1,"4", "1");
            }
        }
        this.idle = true;
    }

    //start installer process if exists pre download package
    public void startInstaller()
    {
        LogUtils2.logDebug(logTag, "into start installer");
        // idle is set before any check, so it is true on every return path below.
        this.idle = true;
        // MD5 is compared only when verInfo holds one; a missing or different hash sends 1039 and
        // deletes the file. Without verInfo the file goes straight on to install.
        if (verInfo != null && this.verInfo.getMd5() != null) {
            String fileHash = FileHashUtils.getFileMd5(VerUpdateUtil.getDownloadPath());
            if (fileHash == null || fileHash.compareToIgnoreCase(this.verInfo.getMd5()) != 0) {
                if (notifyHandler != null) {
                    notifyHandler.sendEmptyMessage(1039);
                }
                FileUtils2.deleteFile(new File(VerUpdateUtil.getDownloadPath()));
                LogUtils2.logDebug(logTag, "start installre find a invalid installer file");
                return;
            }
        }

        if (notifyHandler != null) {
            notifyHandler.sendEmptyMessage(1032);
        }
        LogUtils2.logDebug(logTag, "start installer file is " + VerUpdateUtil.getDownloadPath());
        // Install start is reported as command 4006 in every trigger mode, before checking that
        // the updater exists.
        StatisticsReporter.reportCommand(4006
                ,1,"2", "1");
        if (updater == null) {
            LogUtils2.logDebug(logTag, "start installer updater null");
            if (notifyHandler != null) {
                notifyHandler.sendEmptyMessage(1041);
            }
            return;
        }
        updater.install(VerUpdateUtil.getDownloadPath(), 3);
    }

    /**
     * These three getters prefer the in-memory verInfo and otherwise read what saveNewVersionInfo
     * stored, defaulting to an empty string or a size of 0.
     */
    public String getNewVerDetail(){
        if (this.verInfo != null) {
            return this.verInfo.getDescription();
        }

        return SharedPrefsManager.getInstance().getString(
                ApplicationUtils.getApplicationContext(),
                cfgFileName, "newVerDetail", "");
    }

    public String getNewVerSize(){
        if (this.verInfo != null) {
            // The raw byte count, from verInfo or from the saved newVerSize, is turned into
            // display text by FileSizeFormatter.
            return FileSizeFormatter.format(this.verInfo.getSize());
        }

        long size = SharedPrefsManager.getInstance().getLong(
                ApplicationUtils.getApplicationContext(),
                cfgFileName, "newVerSize", 0);
        return FileSizeFormatter.format(size);
    }

    public String getNewVersion(){
        if (this.verInfo != null) {
            return this.verInfo.getVersion();
        }
        return SharedPrefsManager.getInstance().getString(
                ApplicationUtils.getApplicationContext(),
                cfgFileName, "newVerStr", "");
    }
}
