/*
 * Client-side singleton that reaches the antivirus scan service through a bound ScanTaskManager2
 * and keeps an in-memory list of risks loaded by a background CacheLoadTask. It also re-triggers
 * loading when the cache content URI changes, and reacts to package install, change and removal
 * events by updating stored risk and ignore records. Callers such as dispatch and cancelScan bind
 * on demand, make one remote call, then unbind. Registered AVCallback objects are held through
 * weak references and get a risk-changed signal from notifyListeners.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.mobileguardian.common.appmanager.AppChangeListener;
import com.baidu.mobileguardian.common.appmanager.AppEvent;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.appmanager.PackageEvent;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.SystemServiceUtils;
import com.baidu.mobileguardian.common.utils.TaskScheduler;
import com.baidu.mobileguardian.engine.antivirus.policy.AvCacheUtils;
import com.baidu.mobileguardian.engine.antivirus.policy.AvUtils;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AVManagerClient implements AppChangeListener {

    /**
     * Set while a bind is in progress so bindAVService does not start a second one; it is cleared
     * when no service resolves or when waitForConnect finishes polling.
     */
    final AtomicBoolean connecting = new AtomicBoolean(false);
    /**
     * Remote scan manager; volatile because it is polled from waitForConnect and read by other
     * threads while a connection is pending.
     */
    volatile ScanTaskManager2 service;
    /**
     * Tracks whether bindService succeeded, so unbindAVService only unbinds a connection that was
     * really made.
     */
    private final AtomicBoolean bound = new AtomicBoolean(false);
    /**
     * Copy-on-write list, so countRisks, getRisks and removeRisksOfMissingApks iterate a stable
     * snapshot even while it is being replaced or changed.
     */
    CopyOnWriteArrayList<Risk> risks = new CopyOnWriteArrayList<Risk>();
    private static AVManagerClient instance;
    private ServiceConnection connection = new AvServiceConnection(this);
    IBinder.DeathRecipient deathRecipient = new ServiceDeathRecipient(this);

    Context context;

    /**
     * Weak references let callers be garbage-collected without removing themselves; dead entries
     * are pruned in notifyListeners.
     */
    private List<WeakReference<AVCallback>> listeners = new ArrayList<WeakReference<AVCallback>>();
    public static final Uri CACHE_URI = Uri.parse("content://com.baidu.mobileguardian.modules.antivirus.provider/cache");
    private AntivirusDbObserver observer;

    /**
     * Maps the provider's cache path to match code 1.
     */
    static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI("com.baidu.mobileguardian.modules.antivirus.provider", "cache", 1);
    }

    private AVManagerClient(Context context) {
        // Holds the application context so the long-lived singleton does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
        registerPackageListener();
        // Observer callbacks run on the scheduler's handler thread, not on the caller's.
        observer = new AntivirusDbObserver(this, TaskScheduler.getHandler());
        this.context.getContentResolver().registerContentObserver(
                CACHE_URI, false, observer);
        // Loading runs asynchronously, so risks is still empty right after construction.
        initCache();
    }

    private void registerPackageListener() {
        // Listens for package changes only when the current process name can be resolved.
        if (!TextUtils.isEmpty(ApplicationUtils.getCurrentProcessName())) {
            LogUtils2.logVerbose("AVManagerClient", "register package change listener " + android.os.Process.myPid());
            AppManager.getInstance(context).addListener(this);
        }
    }

    /**
     * Double-checked locking: only the first caller's context is used, and later calls ignore
     * their argument.
     */
    public static AVManagerClient getInstance(Context context) {
        if (instance == null) {
            synchronized (AVManagerClient.class) {
                if (instance == null) {
                    instance = new AVManagerClient(context);
                }
            }
        }
        return instance;
    }

    public int countRisks(int type, int level) {
        // Counting and filtering run over the cached risks only; they never contact the service.
        return AvUtils.countRisks(risks, type, level);
    }

    public List<Risk> getRisks(int type, int level) {
        return AvUtils.filterRisks(risks, type, level);
    }

    final void initCache() {
        TaskScheduler.execute(new CacheLoadTask(this));
    }

    final void notifyListeners() {
        synchronized (listeners) {
            // Walks by index rather than with an iterator, so cleared references can be removed in
            // place.
            listeners.size();
            int i = 0;
            while (i < listeners.size()) {
                AVCallback callback = listeners.get(i).get();
                if (callback == null) {
                    // stale reference: drop it and re-check the same index
                    listeners.remove(i);
                    continue;
                }
                try {
                    // Passes null, so listeners learn only that something changed and must
                    // re-query getRisks or countRisks.
                    callback.onRiskChanged(null);
                } catch (RemoteException e) {
                }
                i++;
            }
        }
    }

    /**
     * Synchronized on this client, so two threads can't both pass the service and connecting
     * checks and bind twice.
     */
    private synchronized void bindAVService() {
        if (service == null && !connecting.get()) {
            connecting.set(true);
            Intent intent = new Intent(
                    "com.baidu.mobileguardian.modules.antivirus.presenter.ANTIUVIRUS_PROCESS");
            intent.setPackage(context.getPackageName());
            PackageManager packageManager = SystemServiceUtils.getPackageManager(context);
            List<ResolveInfo> list = null;
            if (packageManager != null) {
                // Checks that an in-package service answers the action before binding; with none,
                // connecting is reset so a later call can retry.
                list = packageManager.queryIntentServices(intent, 0);
            }
            if ((list == null) || (list.size() == 0)) {
                LogUtils2.logDebug("AVManagerClient", "no service available, cannot connect");
                connecting.set(false);
                return;
            }
            boolean success = context.bindService(intent, connection,
                    Context.BIND_AUTO_CREATE);
            if (!success) {
                LogUtils2.logDebug("AVManagerClient", "cannot connect");
            } else {
                bound.set(true);
                LogUtils2.logDebug("AVManagerClient", "bind Antivirus Service " + android.os.Process.myPid());
            }
        } else {
            LogUtils2.logInfo("AVManagerClient", "service is running or connecting");
        }
    }

    /**
     * Does nothing until the service is connected, and only unbinds when a bind succeeded; a
     * failure while unbinding is logged, not thrown.
     */
    final synchronized void unbindAVService() {
        if (service != null && connection != null) {
            try {
                if (bound.get()) {
                    context.unbindService(connection);
                    bound.set(false);
                }
            } catch (Exception e) {
                LogUtils2.logErrorWithException("AVManagerClient", "unbind service crash ", e);
            }
        }
    }

    /**
     * Returns 0 once the listener is registered remotely and -1 if no connection was made or the
     * remote call failed; the caller may block up to about 100 seconds while connecting.
     */
    public int dispatch(int type, AVScanListener listener) {
        int result = -1;
        if (service == null) {
            try {
                waitForConnect();
            } catch (Exception e) {
            }
        }
        if (service != null) {
            try {
                service.registerListener(type, listener);
                // The service is released right after registration, so the listener's later
                // callbacks rely on the service staying alive by other means.
                unbindAVService();
                result = 0;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Blocks the calling thread, so it should not run on the main thread.
     */
    private void waitForConnect() {
        LogUtils2.logInfo("AVManagerClient", " waitForConnect service !!!");
        if (service == null) {
            synchronized (connecting) {
                if (service == null) {
                    bindAVService();
                    long startTime = 0;
                    // Retries bind every 300 ms until the service is set or the counter passes
                    // 100000; the counter goes 0, 300, and so on up to 99900, so 334 tries, about
                    // 100 seconds.
                    while (startTime <= 100000 && service == null) {
                        bindAVService();
                        SystemClock.sleep(300);
                        startTime += 300;
                    }
                    // Clears the flag whether or not a connection arrived, so a later call can try
                    // again.
                    connecting.set(false);
                }
            }
        }
    }

    @Override
    public void onChanged(AppEvent event) {
        // Event types 3, 2 and 4 go to install, change and removal handlers; other types are
        // ignored.
        int eventType = event.type;
        if (eventType == 3) {
            onPackageInstalled(context, ((PackageEvent) event).pkgName);
        } else if (eventType == 2) {
            onPackageChanged(context, ((PackageEvent) event).pkgName);
        } else if (eventType == 4) {
            onPackageRemoved(context, ((PackageEvent) event).pkgName);
        }
    }

    private void onPackageRemoved(Context context, String pkgName) {
        // Removal of this app's own package is ignored; for any other package, including an empty
        // name, the ignore record is saved with false and 0.
        if (!TextUtils.isEmpty(pkgName) && pkgName.equals(context.getPackageName())) {
            return;
        }
        AvCacheUtils.saveIgnoredApp(this.context, pkgName, false, 0);
    }

    private void onPackageChanged(Context context, String pkgName) {
        AvCacheUtils.saveIgnoredApp(this.context, pkgName, false, 0);
    }

    private void onPackageInstalled(Context context, String pkgName) {
        // A fresh install drops stored risks and the ignore entry for that package, so it is
        // judged again on the next scan.
        AvCacheUtils.removeRiskByPkg(this.context, pkgName, true);
        AvCacheUtils.removeIgnoredApp(context, pkgName);
    }

    public void removeRisksOfMissingApks() {
        for (Risk risk : risks) {
            // Each risk whose APK file no longer exists has its stored risk and ignored-path
            // records deleted.
            if (!FileUtils2.exists(risk.apkPath)) {
                AvCacheUtils.removeRiskByPath(this.context, risk.apkPath, true);
                AvCacheUtils.removeIgnoredPath(this.context, risk.apkPath);
            }
        }
    }

    /**
     * Returns true for a new or already-registered callback, since identity is compared with ==,
     * and false for null.
     */
    public boolean addListener(AVCallback callback) {
        if (callback != null) {
            synchronized (listeners) {
                for (WeakReference<AVCallback> reference : listeners) {
                    if (reference.get() == callback) {
                        return true;
                    }
                }
                listeners.add(new WeakReference<AVCallback>(callback));
                return true;
            }
        } else {
            LogUtils2.logWarning("AVManagerClient", "null listener not allowed");
        }
        return false;
    }

    /**
     * Removes only the first entry whose referent is the same object and returns true; returns
     * false when none matches or the listener is null.
     */
    public boolean removeListener(RiskChangeListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    if (listeners.get(i).get() == listener) {
                        listeners.remove(i);
                        return true;
                    }
                }
            }
        } else {
            LogUtils2.logWarning("AVManagerClient", "null listener not allowed");
        }
        return false;
    }

    /**
     * The task id is not used; the service's cancelScan is called only if it was already
     * connected, otherwise this call just starts a bind and cancels nothing.
     */
    public void cancelScan(int taskId) {
        if (!ensureBound()) {
            try {
                service.cancelScan();
                unbindAVService();
            } catch (RemoteException e) {
            }
        }
    }

    /**
     * Returns true when a bind was just requested because no service was connected, and false when
     * one already exists.
     */
    private boolean ensureBound() {
        boolean didJustBind = false;
        if (service == null) {
            bindAVService();
            didJustBind = true;
        }
        return didJustBind;
    }
}
