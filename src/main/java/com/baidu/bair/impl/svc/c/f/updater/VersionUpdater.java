/*
 * JobHandler that runs the update cycle: check for a new version over RPC, download the package,
 * then install it. init must run first; it sets up the RPC controller, downloader, callbacks, the
 * report template and the two locks. check() and download() only store their parameters and post
 * tasks to the handler thread. doCheck and doDownload then send the requests, and CheckCallback
 * and DownloadCallback later clear or reschedule the state. Each phase has running and cancelled
 * flags guarded by its own lock, so at most one check and one download are active; install keeps
 * no state and acts by type.
 */
package com.baidu.bair.impl.svc.c.f.updater;

import android.content.Context;
import android.os.Handler;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.impl.svc.c.f.protocol.ProtocolCodec;
import com.baidu.bair.ext.tools.install.InstallHelper;
import com.baidu.bair.ext.svc.config.ReportConfig;
import com.baidu.bair.ext.svc.config.UpDownloadApi;
import com.baidu.bair.ext.svc.storage.StorageProvider;
import com.baidu.bair.ext.svc.media.process.JobCallback;
import com.baidu.bair.ext.svc.media.process.JobHandler;
import com.baidu.bair.impl.base.util.Preconditions;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.userknrl.report2.ReportInfo;
import com.baidu.bairInject.Hack;

/**
 * Bair 的版本控制器服务控制器.
 * <p>
 * 完成和服务器交互的所有逻辑. 包括如何组包, 解包. 发评估请求等.
 * 
 */
public class VersionUpdater implements JobHandler {

    /**
     * Receives lifecycle callbacks from both CheckCallback and DownloadCallback.
     */
    JobCallback listener;

    // RPC and DownloadAPI
    private StorageProvider rpcClient;

    private UpDownloadApi downloader;

    // 工作线程, 用来处理评估请求和后续的跟踪.
    Handler handler;

    // 异步的同步方法
    Object checkLock;
    
    /**
     * Key under which the tid is saved by CheckCallback and read by ProtocolCodec.encodeRequest.
     */
    String checkTag;
    
    /**
     * Value returned by rpcClient.send; finishCheckState and handleCancel reset it to null.
     */
    String checkResult;
    
    /**
     * When set, finishCheckState sends onStop instead of the result.
     */
    boolean checkCancelled;
    
    boolean checkRunning;
    
    // 版本更新请求
    ReportInfo updateRequest;

    Context context;

    private CheckCallback checkCallback;

    private int checkType;

    private String checkExtra;

    
    /**
     * Zero or negative means a single check; check() clamps positive values to between one minute
     * and 24 hours.
     */
    int loopIntervalMs;

    /**
     * One Runnable is reposted by CheckCallback for every loop round.
     */
    Runnable checkTask;

    
    //check end

    Object downloadLock;
    
    String downloadTaskId;
    
    /**
     * When set, finishDownloadState sends onResume instead of the result, and onProgress stops
     * forwarding.
     */
    boolean downloadCancelled;
    
    boolean downloadRunning;

    private String downloadUrl;

    private String downloadPath;

    private int downloadNetType;
        
    private DownloadCallback downloadCallback;

    
    //download end

    
    /**
     * 构造函数.
     * 
     * @param context 系统的 Context
     */
    public VersionUpdater(Context context) {
        VersionLogger.info("VersionUpdater");
        this.context = context;
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * 异步的初始化工作.
     */
    @Override
    public boolean init(AppInfo2 appInfo, JobCallback milestoner, Handler handler) {
        VersionLogger.info("init");

        /*
         * 构造操作锁.
         */
        this.handler = handler;
        // An app key "abc" gives the tag "VU_abc", so each app keeps its own stored tid.
        checkTag = "VU_"+appInfo.getAppKey();
        
        rpcClient = ServiceFramework.getInstance().getRpc().getController(appInfo);

        downloader = ServiceFramework.getInstance().getUpDownload();
        
        // 构造回调对象.
        checkCallback = new CheckCallback(this, null);
        downloadCallback = new DownloadCallback(this, null);
        this.listener = milestoner;

        // 构造必要参数
        updateRequest = new ReportInfo();
        updateRequest.deviceInfo = ServiceFramework.getInstance().getAppInfo();
        updateRequest.appVersion = "4";
        updateRequest.sessionId = milestoner.getClass().getName();

        // check, download, doCheck and doDownload all synchronize on these locks, so none of them
        // may be called before init.
        checkLock = new Object();
        downloadLock = new Object();

        /*
         * 内部状态初始化
         */
        checkRunning = false;
        downloadRunning = false;
        checkCancelled = false;
        downloadCancelled = false;

        return true;
    }

    /**
     * 评估实现.
     */
    final void doCheck() {
        // Runs on the handler thread, possibly after a loop delay, so checkRunning is checked
        // again and the method returns if the check has already ended.
        synchronized (checkLock) {
            VersionLogger.info("doCheck");
            
            if (!checkRunning) {
                VersionLogger.info("doCheck ,not working");

                return;
            }

            byte[] versionRequest = ProtocolCodec.encodeRequest(checkTag, checkType, checkExtra);
            
            // The reply arrives later through checkCallback, which settles the state.
            checkResult = rpcClient.send("4",versionRequest, 4094, checkCallback, 50000L);

            VersionLogger.info("doCheck," + checkResult);

            // onStart fires for every send, including every loop round.
            listener.onStart();
            
            StatsCounter.count("1000");
        }
    }

    /**
     * 下载实现.
     */
    final void doDownload() {
        synchronized (downloadLock) {
            VersionLogger.info("doDownload");
            if (!downloadRunning) {
                VersionLogger.info("doDownload ,not working");
                return;
            }

            // A new configuration is built for each download, using the net type given to
            // download().
            ReportConfig cfg = new ReportConfig();
            cfg.setInternalMode(true);
            cfg.setLogType(downloadNetType);
            cfg.setMaxRetries(1);
            cfg.setLogLevel(1);

            downloadTaskId = downloader.download(downloadUrl, downloadPath, cfg, downloadCallback);

            VersionLogger.info("doDownload," + downloadTaskId);

            StatsCounter.count("2000");
        }
    }

    /**
     * 异步的终结处理
     */
    @Override
    public void release() {

    }
    
    final boolean isLoopEnabled(){
        return loopIntervalMs>0;
    }

    /**
     * 异步操作. 评估.
     */
    @Override
    public boolean check(int type,String extra,int loopms){
        // In milliseconds: 24 hours is 86400000 and one minute is 60000.
        final int LOOP_INTERVAL_MAX = 1000 * 60 * 60 * 24;
        final int LOOP_INTERVAL_MIN = 1000 * 60 * 1;
        boolean ret = true;

        synchronized(checkLock){
            // In loop mode, checkRunning stays true between rounds, so further calls return false
            // until a cancel ends the loop.
            if(checkRunning){
                VersionLogger.info("check,task put failed,task exist,type = "+checkType+",ex0 = "+checkExtra+",loopms = "+loopIntervalMs);
                ret = false;
            }
            else{
                checkRunning = true;
                VersionLogger.info("check,put new check task, type = "+type+",ex0 = "+extra+",loopms = "+loopms);

                checkType = type;
                checkExtra = extra;
                // loopms of 30000 becomes 60000, 100000000 becomes 86400000, and 0 or less is kept
                // as given, which means a single check.
                if(loopms>0){
                    loopIntervalMs = (loopms<LOOP_INTERVAL_MIN?LOOP_INTERVAL_MIN:loopms);
                    loopIntervalMs = (loopIntervalMs<=LOOP_INTERVAL_MAX?loopIntervalMs:LOOP_INTERVAL_MAX);
                }
                else{
                    loopIntervalMs = loopms;
                }
                VersionLogger.info("check,init task, type = "+checkType+",ex0 = "+checkExtra+",loopms = "+loopIntervalMs);

                checkTask = new CheckTask(this);
                handler.post(checkTask);
            }

            return ret;
        }
    }

    /**
     * 异步操作. 下载.
     */
    @Override
    public boolean download(String url, String path, int nettype) {
        boolean ret = true;
        synchronized (downloadLock) {
            // All parameters are stored under downloadLock before the task is posted, so
            // doDownload reads one consistent set.
            if (downloadRunning) {
                VersionLogger.info("download task put fail,task " + downloadTaskId + " exist,url = "+downloadUrl+",path = "+downloadPath);
                ret = false;
            } else {
                downloadRunning = true;
                Preconditions.checkNotEmpty(url);
                Preconditions.checkNotEmpty(path);
                Preconditions.checkValid(nettype);
                VersionLogger.info("download,put new down task, url = "+url+",path = "+path+",net = "+nettype);

                this.downloadUrl = url;
                this.downloadPath = path;
                this.downloadNetType = nettype;

                // 以后的工作, 放到工作线程中执行.
                handler.post(new DownloadTask(this));
            }

            return ret;
        }
    }

    /**
     * 异步操作. 安装.
     */
    @Override
    public boolean install(String path,int type) {
        Preconditions.checkNotEmpty(path);
        StatsCounter.count("3000");

        boolean ret = true;
        VersionLogger.info("install,path: "+path+",type:"+type);
        // Type 1 only installs silently and returns false if that is unavailable. Type 2 posts a
        // silent install when possible and otherwise falls back to InstallHelper.install. Every
        // other type uses InstallHelper.install. For posted tasks, true only means the task was
        // queued.
        switch (type) {
        case 1:
            if (InstallHelper.canSilentInstall()) {
                handler.post(new SilentInstallTask(this, path));
                break;
            }
            ret = false;
            break;
        case 2:
            if (InstallHelper.canSilentInstall()) {
                handler.post(new InstallLaterTask(this, path));
                break;
            }
            ret = InstallHelper.install(context, path);
            break;
        default:
            ret = InstallHelper.install(context, path);
            break;
        }

        // The 3100 and 3200 counts follow ret, so a queued silent install counts under 3100 before
        // it runs.
        if (ret) {
            StatsCounter.count("3100");
        } else {
            StatsCounter.count("3200");
        }
        return ret;
    }
   
    
}
