/*
 * Lazily creates one process-wide update task for hotfix patches, with an UpdateCallback that
 * receives its results. Only the AppInfo2 passed to the first getInstance call is used; later
 * arguments are ignored. The constructor builds the task from the last stored patch version. start
 * only logs unless that task was created.
 */
package com.baidu.bair.impl.hotfix;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.media.download.CompletionListener;
import com.baidu.bair.ext.svc.media.download.DownloadTask;
import com.baidu.bair.impl.svc.config.ConfigManager;
import com.baidu.bair.impl.svc.core.ServiceFramework;

public class HotfixChannel {
    private static HotfixChannel instance;
    private static AppInfo2 appInfo;
    private final String versionKey = "BairHotfix_UpdateFileVersion";
    private int pollIntervalMs = 500;
    private int maxWaitMs = 5 * 60 * 1000;
    private DownloadTask channel;
    private CompletionListener callback;

    public static HotfixChannel getInstance(AppInfo2 appinfo2) {
        if (instance == null) {
            synchronized (HotfixChannel.class) {
                if (instance == null) {
                    // Stored before construction because the constructor reads appInfo.
                    appInfo = appinfo2;
                    instance = new HotfixChannel();
                }
            }
        }
        return instance;
    }

    private HotfixChannel() {
        callback = new UpdateCallback(this);
        if (appInfo == null) {
            HotfixLog.error("main softinfo is null");
        } else {
            HotfixLog.info("app: " + appInfo.getVersionName());
            // Passes the version last recorded under versionKey (0 if never set), the poll
            // interval, and a wait limit of 5*60*1000 = 300000 ms. UpdateCallback updates the same
            // key after a successful move.
            channel = ServiceFramework.getInstance().getModuleUpdate().createTask(appInfo,
                    ConfigManager.getInstance().getInt(versionKey, 0),"",pollIntervalMs,maxWaitMs,
                    4094, callback);
        }
    }


    public void start() {
        HotfixLog.info("hotfix channel init");
        // channel stays null when appInfo was missing, so in that case start only logs.
        if (channel != null) {
            channel.isDone();
        }
    }
}
