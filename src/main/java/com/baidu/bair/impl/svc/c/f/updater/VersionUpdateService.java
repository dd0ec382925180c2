/*
 * Creates version updater jobs that share one background handler thread. init must run first: it
 * stores the context and starts the thread whose looper backs the handler. createUpdater passes
 * that same handler to each VersionUpdater it builds, and release clears pending work and stops
 * the looper for all of them.
 */
package com.baidu.bair.impl.svc.c.f.updater;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.media.process.JobCallback;
import com.baidu.bair.ext.svc.media.process.JobHandler;
import com.baidu.bair.ext.svc.media.process.ProcessFactory;
import com.baidu.bair.impl.base.util.Preconditions;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bairInject.Hack;

public class VersionUpdateService implements ProcessFactory {
    private Context context;
    private Handler handler;
    private HandlerThread thread;

    public VersionUpdateService() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int init(Context context2) {
        this.context = context2;
        this.thread = new HandlerThread("HandlerThread--VU");
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
        return 0;
    }

    @Override
    public void release() {
        // A null token matches every pending callback and message, so all queued updater work is
        // dropped before the looper quits.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.getLooper().quit();
    }

    @Override
    public JobHandler createUpdater(AppInfo2 item, JobCallback listener) {
        JobHandler updater;
        Preconditions.checkNotNull(listener);
        // A null item falls back to the framework's own app info.
        AppInfo2 tmp = item == null ? ServiceFramework.getInstance().getAppInfo() : item;
        VersionUpdater updater2 = new VersionUpdater(this.context);
        // The result is null when the updater's init reports failure, so callers must check for
        // null before using it.
        if (updater2.init(tmp, listener, this.handler)) {
            VersionLogger.info("updater init ok");
            updater = updater2;
        } else {
            VersionLogger.info("updater init failed");
            updater = null;
        }
        return updater;
    }
}
