/*
 * Bridges SD-card file events to scan-result listeners. Once enabled, it registers with the shared
 * SdCardObserverManager. Each added file path is then forwarded as an EVENT_TYPE_DL result, but
 * only while the download-scan switch in AvSettings is on; removed files are only logged.
 * getInstance lazily creates one shared instance, though the public constructor also allows
 * others.
 */
package com.baidu.mobileguardian.modules.realtimescan.listener;

import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.xsecurity.core.sdcarddetect.FileChangeListener;
import com.baidu.xsecurity.core.sdcarddetect.SdCardObserverManager;

/**
 * SD卡目录文件监听
 */
public class FileListener extends ScanEventSource implements FileChangeListener {

    final String logTag = "DlListener";
    private static FileListener instance = null;

    public FileListener() {
    }

    /**
     * 单例
     */
    public static FileListener getInstance() {
        if (instance == null) {
            synchronized (FileListener.class) {
                if (instance == null) {
                    instance = new FileListener();
                }
            }
        }
        return instance;
    }

    /**
     * 下载监听本身不被ReceiverHub管理,自己控制
     */
    public void enable() {
        LogUtils2.logDebug(logTag, "enable dl listener");
        // init runs on every call to enable, before this object is added as a listener.
        SdCardObserverManager.getInstance().init();
        SdCardObserverManager.getInstance().addListener(this);
    }

    public void disable() {
        // Only the observer registration is undone; unlike InstallListener.disable, the result
        // listeners inherited from ScanEventSource stay registered.
        SdCardObserverManager.getInstance().removeListener(this);
    }

    @Override
    public void onFileAdded(String s) {
        LogUtils2.logDebug(logTag, "Get new file" + s);
        if (AvSettings.isDownloadScanSwitch(ApplicationUtils.getApplicationContext())) {
            notifyResult(ScanResultListener.EVENT_TYPE_DL, s);
        }

    }

    @Override
    public void onFileRemoved(String s) {
        LogUtils2.logDebug(logTag, "delete file" + s);

    }

}
