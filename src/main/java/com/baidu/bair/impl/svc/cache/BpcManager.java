/*
 * Process-wide singleton that holds the app's built-in AppInfo2, a caller-supplied config and an
 * optional Android Handler, and starts the service facade and app environment once. setHandler
 * must be called before initialize for the startup message to be posted, because initialize checks
 * the handler only during that first call.
 */
package com.baidu.bair.impl.svc.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.bairInject.Hack;

public class BpcManager {

    private static BpcManager instance;

    private Handler handler;

    private BpcManager() {
        Class<Hack> hackClass = Hack.class;
    }

    public void setHandler(Handler h) {
        handler = h;
    }

    /**
     * The second null check inside the class lock means two threads racing on the first call still
     * build only one instance.
     */
    public static BpcManager getInstance() {
        if (instance == null) {
            synchronized (BpcManager.class) {
                if (instance == null) {
                    instance = new BpcManager();
                }
            }
        }
        return instance;
    }

    /*
     * Application info passed to the service on init
     */
    private String appId = "308";
    private String channel = "1";
    /**
     * Built-in app description. initialize passes this field, not its info argument, to the facade
     * and to the environment.
     */
    private com.baidu.bair.ext.AppInfo2 info = new com.baidu.bair.ext.AppInfo2(
            appId, "1.1.0.673", "zh-cn", channel);
    private com.baidu.bair.ext.AppInfo2 config;

    public com.baidu.bair.ext.AppInfo2 getInfo() {
        return info;
    }

    public void setConfig(com.baidu.bair.ext.AppInfo2 config) {
        this.config = config;
    }

    public com.baidu.bair.ext.AppInfo2 getConfig() {
        return this.config;
    }

    private int initialized = 0;
    private com.baidu.bair.ext.AppContextProvider listener;

    /*
     * Single global initializer; later calls are ignored.
     */
    public synchronized void initialize(Context context,
            com.baidu.bair.ext.AppInfo2 info,
            com.baidu.bair.ext.AppContextProvider listener) {
        // Only the first call does any work. Afterwards initialized is 1, and later calls return
        // without effect, even with different arguments.
        if (initialized == 0) {
            // Override with user-specific config
            this.config = info;
            this.listener = listener;
            com.baidu.bair.ext.svc.BairFacade.getInstance().installWithRetry(
                    this.info, listener, 4);
            com.baidu.bair.impl.svc.knrlspace.AppEnvironment.getInstance()
                    .init(this.info, listener);

            // Notify the handler when the listener is enabled
            if (listener.isEnabled() && handler != null) {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
            initialized++;
        }
    }

    public void stop() {
        com.baidu.bair.ext.svc.BairFacade.getInstance().getVersion();
    }
}
