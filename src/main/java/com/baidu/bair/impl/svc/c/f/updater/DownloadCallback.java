/*
 * Receives the download-task events of the download started by VersionUpdater.doDownload and
 * passes them to the updater's listener. Completion events first run finishDownloadState under
 * downloadLock. That clears the running state, and if the user cancelled it sends onResume and
 * holds back the normal callback. On success, the downloaded package's signature is compared with
 * the running app's unless the app is debuggable. Each completion counts its outcome, stamps
 * updateRequest (which holds the tid from the check) with the time and a state, dispatches it to
 * UpdateManager and flushes StatsCounter.
 */
package com.baidu.bair.impl.svc.c.f.updater;

import com.baidu.bair.ext.tools.security.SignatureUtil;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bair.ext.svc.config.TaskListener;
import com.baidu.bair.impl.svc.update.UpdateManager;
import com.baidu.bairInject.Hack;

class DownloadCallback implements TaskListener {

    /**
     * 和对应的VersionUpdater做绑定.
     */
    final VersionUpdater updater;

    /**
     * 私有构造函数.
     * 
     * @param owner
     */
    private DownloadCallback(VersionUpdater owner) {
        updater = owner;
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }
    
    /**
     * 内部使用的构造函数.
     * @param owner 
     */
    DownloadCallback(VersionUpdater owner,CheckTask marker) {
        this(owner);
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }
    
    @Override
    public void onInit(ReportData task) {
    }

    /**
     * 错误类型转字符串.
     */
    private String downloadErrorName(int errorId) {
        String name;
        // 根据error id获取错误类型
        switch (errorId) {
        case 1:
            name = "DownloadNetwrokInterrupt";
            break;
        case 2:
            name = "DownloadNetwrokTimeout";
            break;
        case 3:
            name = "DownloadResponseError";
            break;
        case 4:
            name = "DownloadIOError";
            break;
        case 5:
            name = "DownloadNettypeError";
            break;
        case 6:
            name = "DownloadTaskInvalied";
            break;
        case 7:
            name = "DownloadInvalidUrl";
            break;
        case 9:
            name = "DownloadUnknowError";
            break;
        default:
            // error id为如上，其余为下载未知错误
            name = "DownloadUnknowError";
            break;
        }
        return name;
    }


    /**
     * Always sets downloadRunning to false, so download() accepts a new request afterwards. It
     * returns true only when no cancel was pending.
     */
    private boolean finishDownloadState(){
        boolean doneTheTask = false;
        synchronized (updater.downloadLock) {
            VersionLogger.info("down state change enter");
            updater.downloadTaskId = null;
            
            if(updater.downloadCancelled){
                // 直接取消.
                updater.downloadCancelled = false;
                updater.downloadRunning = false;
                
                VersionLogger.info("down task cancel by user");
                
                updater.listener.onResume();
            }
            else{
                updater.downloadRunning = false;
                doneTheTask = true;
            }
        }
        return doneTheTask;
    }
    
    @Override
    public void onStart(ReportData task) {
        VersionLogger.info("download listener start");

        updater.listener.onPause();
    }

    @Override
    public void onSuccess(ReportData task) {
        boolean doneTheTask = finishDownloadState();
        
        boolean verifiedSignature = true;
        
        VersionLogger.info("download listener success,"+task.getMessage());
                
        String selfSignBase64 = SignatureUtil.toBase64(SignatureUtil.getSignature(updater.context));
        // The task message is passed as the downloaded file's location here and again to the
        // listener on success.
        String apkSignBase64 = SignatureUtil.toBase64(SignatureUtil.getApkSignature(updater.context, task.getMessage()));
        
        VersionLogger.info("SELF SIGN BASE64:"+selfSignBase64);
        VersionLogger.info("APK SIGN BASE64:"+apkSignBase64);
        
        if(!SignatureUtil.isDebuggable(updater.context)){
            // 非debuggable模式下校验签名
            if(apkSignBase64!=null&&selfSignBase64!=null&&apkSignBase64.equals(selfSignBase64)){
                verifiedSignature = true;
                VersionLogger.info("signature matches");
            }
            else{
                verifiedSignature = false;
                VersionLogger.info("signature not matches");
            }
        }
        else{
            // debuggable模式下不进行签名校验.
            VersionLogger.info("DEBUG : do not check signature");
        }

        // A cancelled task still counts and reports to UpdateManager; only the listener callback
        // is skipped.
        if (verifiedSignature) {
            if (doneTheTask) {
                updater.listener.onSuccess(task.getMessage());
            }

            StatsCounter.count("2100");
            // 上报更新平台
            updater.updateRequest.model = Long.toString(System.currentTimeMillis());
            updater.updateRequest.errorCode = UpdateManager.STATE_ALL;
            UpdateManager.getInstance().dispatch(updater.updateRequest);
        } else {
            if (doneTheTask) {
                updater.listener.onFailure(90005, "signature not matches");
            }

            StatsCounter.count("2200");
            // 上报更新平台
            updater.updateRequest.model = Long.toString(System.currentTimeMillis());
            updater.updateRequest.errorCode = UpdateManager.STATE_NONE;
            UpdateManager.getInstance().dispatch(updater.updateRequest);
        }

        StatsCounter.flush();
    }

    @Override
    public void onFailure(ReportData task) {
        boolean doneTheTask = finishDownloadState();
        
        // The error id comes from task.getFlags().
        VersionLogger.error("download listener faile,"+downloadErrorName(task.getFlags()));
        
        if (doneTheTask) {
            updater.listener.onFailure(90005, downloadErrorName(task.getFlags()));
        }

        StatsCounter.count("2200");
        // 上报更新平台
        updater.updateRequest.model = Long.toString(System.currentTimeMillis());
        updater.updateRequest.errorCode = UpdateManager.STATE_NONE;
        UpdateManager.getInstance().dispatch(updater.updateRequest);

        StatsCounter.flush();
    }

    @Override
    public void onCancel(ReportData task) {
        boolean doneTheTask = finishDownloadState();

        VersionLogger.info("download listener cancel,"+task.getMessage());
        
        if (doneTheTask) {
            updater.listener.onResume();
        }

        StatsCounter.count("2300");
        // 上报更新平台
        updater.updateRequest.model = Long.toString(System.currentTimeMillis());
        updater.updateRequest.errorCode = UpdateManager.STATE_FAILED;
        UpdateManager.getInstance().dispatch(updater.updateRequest);

        StatsCounter.flush();
    }

    @Override
    public void onProgress(ReportData task) {
        // Progress stops reaching the listener once a cancel is flagged; the flag is read here
        // without downloadLock.
        if(!updater.downloadCancelled){
            updater.listener.onProgress(task.getEndTime(), task.getDuration(), task.getStartTime());
        }
    }

}
