/*
 * Talks to a remote AidlChannel service. connect() registers a ChannelCallback and a
 * DisconnectListener once, and each send or sendText lazily obtains the service, registers this
 * channel's session id and callback with it, then forwards the request. send uses connectNow,
 * which waits through waitForBairCore, while sendText uses connectWithRetry, which only polls
 * getBairCore and gives up after maxAttempts failures. The package-private fields observer,
 * remoteService, callback and connected are shared with ChannelCallback and DisconnectListener,
 * which deliver incoming requests and clear the link when the service state changes.
 */
package com.baidu.bair.impl.svc.bpc.channel;

import android.content.Context;
import android.os.RemoteException;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.impl.svc.AppSoftInfoParcelable;
import com.baidu.bair.impl.svc.BairServiceConnector;
import com.baidu.bair.impl.svc.BairStateListener;
import com.baidu.bair.impl.svc.RuntimeParcelable;
import com.baidu.bair.impl.svc.cache.AidlChannel;
import com.baidu.bair.impl.svc.cache.AidlChannelCallback;
import com.baidu.bair.impl.svc.cache.BpcCallback;
import com.baidu.bair.impl.svc.cache.BpcChannel;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bair.impl.svc.cache.QueueListener;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bairInject.Hack;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class RemoteBpcChannel implements BpcChannel {
    QueueListener observer;
    AidlChannel remoteService;
    BpcCallback callback;
    private AidlChannelCallback profile;
    private Context context;
    private List<BairStateListener> pendingRequests = new LinkedList<BairStateListener>();
    private Object lock = new Object();
    public final int maxAttempts = 10;
    /**
     * Counts consecutive null results from getBairCore in connectWithRetry; it is reset only when
     * registration succeeds or throws RemoteException.
     */
    private int attemptCount = 0;
    boolean connected = false;
    /**
     * Counts connect() calls so the callback and the disconnect listener are built only on the
     * first one.
     */
    private AtomicInteger refCount = new AtomicInteger();
    private String sessionId = UUID.randomUUID().toString();

    public RemoteBpcChannel() {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    private void registerListener() {
        // Uses the context held by BairFacade, not this channel's context field; each call adds
        // one more listener, and connect() limits that to once per channel.
        BairServiceConnector connector = BairServiceConnector.getInstance(BairFacade
                .getInstance().getContext());
        connector.addListener(new DisconnectListener(this));
    }


    @Override
    public void setObserver(QueueListener listener) {
        observer = listener;
    }

    @Override
    public void setCallback(BpcCallback cb) {
        callback = cb;
    }

    @Override
    public BpcRequest send(BpcRequest req) {
        BpcRequest result = null;
        // A failed connection returns null, the same value as a failed or empty remote reply.
        boolean done = connectNow();
        if (!done) {
            return null;
        }
        try {
            // RemoteException and any other error are dropped, leaving result null.
            result = remoteService.queryRequest(req);
        } catch (RemoteException e) {
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public String sendText(BpcRequest req) {
        String result = null;
        boolean done = connectWithRetry();
        if (!done) {
            return null;
        }
        try {
            result = remoteService.submitRequest(req);
        } catch (RemoteException e) {
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Connects to Bair Core, waiting for it if it is not available yet.
     *
     * @return true if connect successfully, false otherwise.
     */
    private boolean connectNow() {
        // Locking the channel lets only one thread look up and register the service; others then
        // find remoteService set and return true at once.
        synchronized (this) {
            if (remoteService == null) {
                BairServiceConnector connector = BairServiceConnector.getInstance(context);
                // Waits through waitForBairCore with a 10000L limit; null means no service was
                // obtained, and the next call tries again.
                remoteService = connector.waitForBairCore(10000L);
                if (remoteService == null) {
                    return false;
                }
                try {
                    // Registration must succeed before the channel counts as connected; profile is
                    // the ChannelCallback built in connect(), so connect() should run first.
                    remoteService.registerCallback(sessionId,
                            profile, new AppSoftInfoParcelable(
                                    ServiceFramework.getInstance().getSoftInfo()),
                            new RuntimeParcelable(ServiceFramework.getInstance().getRuntime()));
                    attemptCount = 0;
                    connected = true;
                    if (observer != null) {
                        // Tells the observer that the link is now up.
                        observer.wake();
                    }
                } catch (RemoteException e) {
                    // Clearing remoteService makes the next send or sendText start a fresh lookup.
                    remoteService = null;
                    attemptCount = 0;
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Connects to Bair Core without waiting, giving up after {@link #maxAttempts} failed tries.
     *
     * @return True if connection is done.
     */
    private boolean connectWithRetry() {
        synchronized (this) {
            if (remoteService == null) {
                // Post-increment: with maxAttempts 10, the calls that find attemptCount at 0
                // through 9 try getBairCore, and after ten null results the eleventh call returns
                // false without trying. sendText then keeps failing until a successful connectNow
                // from send resets the count.
                if (attemptCount++ >= maxAttempts) {
                    return false;
                }
                BairServiceConnector connector = BairServiceConnector
                        .getInstance(context);
                remoteService = connector.getBairCore();
                if (remoteService == null) {
                    return false;
                }
                try {
                    remoteService.registerCallback(sessionId,
                            profile, new AppSoftInfoParcelable(
                                    ServiceFramework.getInstance().getSoftInfo()),
                            new RuntimeParcelable(ServiceFramework.getInstance().getRuntime()));
                    attemptCount = 0;
                    connected = true;
                    if (observer != null) {
                        observer.wake();
                    }
                } catch (RemoteException e) {
                    remoteService = null;
                    attemptCount = 0;
                    return false;
                }
            }
            return true;
        }
    }


    @Override
    public void connect() {
        // getAndIncrement returns the old value, so only the first call sees 0; later calls only
        // raise the count.
        int count = refCount.getAndIncrement();
        if (count == 0) {
            profile = new ChannelCallback(this);
            registerListener();
        }
    }
}
