/*
 * A single binder-side object that lets several clients share one cache session. The first
 * registerCallback sets up BpcManager and registers this object's session id with CacheManager,
 * along with a client-absent filter and a forwarding listener. Later registrations only add the
 * client's callback to the clients map. Every client's requests are submitted under the one shared
 * session id. RequestForwarder routes incoming requests back to the matching client,
 * ClientDeathRecipient drops dead clients, and cancelRequest tears the session down once the count
 * reaches zero.
 */
package com.baidu.bair.impl.svc.bpc.binder;

import android.content.Context;
import android.os.RemoteException;

import com.baidu.bair.impl.svc.AppSoftInfoParcelable;
import com.baidu.bair.impl.svc.BairServiceImpl;
import com.baidu.bair.impl.svc.RuntimeParcelable;
import com.baidu.bair.impl.svc.cache.AidlChannelCallback;
import com.baidu.bair.impl.svc.cache.AidlChannelStub;
import com.baidu.bair.impl.svc.cache.BpcCallback;
import com.baidu.bair.impl.svc.cache.BpcManager;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bair.impl.svc.cache.CacheManager;
import com.baidu.bair.impl.svc.cache.StringPredicate;
import com.baidu.bair.impl.svc.bpc.stats.LatencyStats;
import com.baidu.bairInject.Hack;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class BpcRemoteManager extends AidlChannelStub {
    /**
     * Created lazily by getInstance; the constructor is private, so all callers share this one
     * object.
     */
    private static BpcRemoteManager instance;
    /**
     * Handed to CacheManager.register on the first registration; it sends each request to the
     * client named by the request's extra.
     */
    private BpcCallback listener = new RequestForwarder(this);
    /**
     * Added to CacheManager under sessionId; it returns true for any string that is not a
     * currently registered client id.
     */
    private StringPredicate filter = new ClientAbsentFilter(this);
    /**
     * Random for each instance and shared by all clients for submit, addFilter and register.
     */
    private String sessionId = UUID.randomUUID().toString();
    /** Callbacks of the registered clients, by client id */
    ConcurrentHashMap<String, AidlChannelCallback> clients =
            new ConcurrentHashMap<String, AidlChannelCallback>();
    /** Number of registered clients */
    private AtomicInteger refCount = new AtomicInteger();

    private BpcRemoteManager() {
        // reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Double-checked: the class lock is taken only while instance is still null, and the inner
     * check stops a second thread from building another object.
     */
    public static BpcRemoteManager getInstance() {
        if (instance == null) {
            synchronized (BpcRemoteManager.class) {
                if (instance == null) {
                    instance = new BpcRemoteManager();
                }
            }
        }

        return instance;
    }
    
    @Override
    public String submitRequest(BpcRequest r) {
        // Submits under the shared session id, not the calling client's id.
        return CacheManager.getInstance().submit(this.sessionId, r);
    }

    @Override
    public BpcRequest queryRequest(BpcRequest r) {
        // Queries the backend directly, without a session id.
        return CacheManager.getInstance().queryBackend(r);
    }

    @Override
    public synchronized void registerCallback(String clientId, AidlChannelCallback b,
            AppSoftInfoParcelable config, RuntimeParcelable runtime) throws RemoteException {
        // getAndIncrement returns the old count, so only the call that moves it from 0 to 1
        // initializes: the first client sees 0 and runs setup, and a second sees 1 and skips it.
        // The method is synchronized, so two first callers cannot both run setup.
        if (refCount.getAndIncrement() == 0) {
            // initialize bpc manager
            BpcManager.getInstance().initialize(BairServiceImpl.getInstance(
                    (Context) null).getContext(), config.getSoftInfo(), runtime.getRuntimeInfo());
            CacheManager.getInstance().addFilter(this.sessionId, this.filter);
            CacheManager.getInstance().register(BairServiceImpl.getInstance((Context) null).getContext(),
                    this.sessionId, listener);
        }

        // update clients
        clients.put(clientId, b);
        // Each registered client gets its own death recipient, which carries its id.
        ClientDeathRecipient r = new ClientDeathRecipient(this, clientId);
        // If the client's binder is already dead, this throws RemoteException to the caller after
        // the client has been stored and counted.
        b.asBinder().linkToDeath(r, 0);

        LatencyStats.getInstance().recordSecondary(900,
                0);
    }

    @Override
    public synchronized void cancelRequest(String clientId) {
        // With two clients registered the count is 2: the first cancel leaves 1 and changes
        // nothing, and the second reaches 0 and unregisters and stops.
        if (refCount.decrementAndGet() == 0) {
            CacheManager.getInstance().unregister();
            BpcManager.getInstance().stop();
        }

        // update clients
        clients.remove(clientId);
    }

	@Override
	public void reportMetrics(int code, long elapsed, boolean success, float divisor, double quotient, String unix64) {
	}
}
