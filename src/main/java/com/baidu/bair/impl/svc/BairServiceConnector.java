/*
 * Process-wide client that binds to the bair service and hands out the AidlChannel it exposes.
 * Callers block in waitForBairCore, which polls through waitForService until BairServiceConnection
 * stores service, then wraps service.getBinder() as the cached bairCore. BairServiceConnection and
 * ServiceDeathRecipient share service and bairCore and clear them on disconnect or death, so the
 * next call binds again. Waiting calls must run off the main thread.
 */
package com.baidu.bair.impl.svc;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;

import com.baidu.bair.ext.svc.LocalBairService;
import com.baidu.bair.ext.svc.RemoteBairService;
import com.baidu.bair.impl.svc.cache.AidlChannel;
import com.baidu.bair.impl.svc.cache.AidlChannelStub;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bairInject.Hack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BairServiceConnector {

    Context context;
    /**
     * Default wait for getBairCore in milliseconds; with 100 ms polling steps this allows at most
     * 50 sleeps.
     */
    private final int timeoutMs = 5000;

    private static volatile BairServiceConnector instance;
    private ServiceConnection serviceConnection;
    private Intent bindIntent;
    /**
     * True while a bindService request is outstanding, so repeated startAndBind calls do not issue
     * duplicate binds. It is also the monitor that queues waiters in waitForService.
     */
    final AtomicBoolean binding = new AtomicBoolean(false);
    /**
     * Guards service and bairCore, which the connection and death callbacks also write.
     */
    Object lock = new Object();
    IBairService service;
    AidlChannel bairCore;
    IBinder.DeathRecipient deathRecipient = new ServiceDeathRecipient(this);
    private final List<WeakReference<BairStateListener>> listeners = new ArrayList<WeakReference<BairStateListener>>();

    /**
     * Double-checked singleton: only the first caller's Context is kept, and later Context
     * arguments are ignored.
     */
    public static BairServiceConnector getInstance(Context context) {
        if (instance == null) {
            synchronized (BairServiceConnector.class) {
                if (instance == null) {
                    instance = new BairServiceConnector(context);
                }
            }
        }
        return instance;
    }

    private BairServiceConnector(Context context) {
        this.serviceConnection = new BairServiceConnection(this);
        this.context = context;
        bindIntent = new Intent();
        Class serviceClass = null;
        // Mode 2 selects LocalBairService; any other value selects RemoteBairService.
        switch (ServiceFramework.getInstance().getServiceMode()) {
            case 2:
                serviceClass = LocalBairService.class;
                break;
            default:
                serviceClass = RemoteBairService.class;
        }
        bindIntent.setClass(this.context, serviceClass);
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Held weakly, so a listener must be strongly referenced elsewhere to keep receiving
     * onChanged.
     */
    public void addListener(BairStateListener listener) {
        listeners.add(new WeakReference<BairStateListener>(listener));
    }

    public AidlChannel getBairCore() {
        return waitForBairCore(timeoutMs);
    }

    /**
     * Returns the cached channel if present. Otherwise it waits for the service, then creates
     * bairCore from service.getBinder() under the lock. Returns null if the service did not
     * connect within timeout or getBinder failed. A timeout of 0 only starts a bind and returns
     * without sleeping.
     */
    public AidlChannel waitForBairCore(long timeout) {
        synchronized (lock) {
            if (bairCore != null) {
                return bairCore;
            }
        }

        if (service == null) {
            waitForService(timeout);
        }

        synchronized (lock) {
            // Rechecked inside the lock so two threads that both missed the fast path create the
            // channel only once.
            if (bairCore == null) {
                if (service == null) {
                    return null;
                }

                try {
                    bairCore = AidlChannelStub.asInterface(service.getBinder());
                } catch (RemoteException e) {
                    return null;
                }
            }
        }

        return bairCore;
    }

    /**
     * Listeners whose referents were collected are skipped but stay in the list.
     */
    final void notifyListeners() {
        synchronized (listeners) {
            for (WeakReference<BairStateListener> reference : listeners) {
                BairStateListener listener = reference.get();
                if (listener != null) {
                    listener.onChanged();
                }
            }
        }
    }

    private void startAndBind() {
        if (service == null
                && !binding.get()
                && context != null) {
            binding.set(true);
            // Starting before binding keeps the service started independently of this binding.
            context.startService(bindIntent);
            // A failed bindService brings no callback, so the flag is reset to allow a retry on
            // the next poll.
            if (!context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                binding.set(false);
            }
        }
    }

    private void waitForService(long timeout) {
        // A non-zero timeout would sleep, so it is rejected on the main thread; timeout 0 never
        // sleeps and is allowed.
        if (Looper.myLooper() == Looper.getMainLooper() && timeout != 0) {
            throw new RuntimeException("Cannot be invokded in UI thread");
        }

        if (service == null) {
            // Only one waiter polls and binds at a time; others block here and then see service
            // already set.
            synchronized (binding) {
                startAndBind();

                // Example: timeout 5000 gives at most 50 sleeps of 100 ms, about 5 s, and the loop
                // stops early once onServiceConnected sets service. startAndBind is repeated so a
                // failed or reset bind is retried.
                for (long step = 0; step < timeout && service == null; step += 100) {
                    startAndBind();
                    SystemClock.sleep(100);
                }
            }
        }
    }
}
