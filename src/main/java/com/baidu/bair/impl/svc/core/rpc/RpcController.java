/*
 * Sends RPC calls for one client over the shared HTTP network service and tracks them by request
 * id. Each call builds an RpcTask whose request reports back through one shared RpcResultCallback,
 * registers the task in pendingRequests and hands its request to the sender. sendAsync returns the
 * id at once, while sendSync blocks on the task's monitor until the callback wakes it or the
 * timeout passes. The sender is fetched from ServiceFramework on the first send, and the task's
 * monitor orders registration, cancellation and result delivery.
 */
package com.baidu.bair.impl.svc.core.rpc;

import android.content.Context;
import android.os.Looper;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.network.HttpNetworkApi;
import com.baidu.bair.ext.svc.storage.DataChunk;
import com.baidu.bair.ext.svc.rpc.IRpcController;
import com.baidu.bair.ext.svc.rpc.RpcListener;
import com.baidu.bair.impl.base.util.Preconditions;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bairInject.Hack;

import java.util.concurrent.ConcurrentHashMap;

public class RpcController implements IRpcController {

    /**
     * Maps request id to task; RpcResultCallback reads this map to find tasks and removes async
     * ones when their results arrive.
     */
    ConcurrentHashMap<String, RpcTask> pendingRequests;
    private String clientName;
    private AppInfo2 config;
    private HttpNetworkApi sender;
    /**
     * One callback shared by every task this controller builds.
     */
    private ResultListener callback;
    private Context context;

    public RpcController(Context context, String clientName, AppInfo2 rpcConfig) {
        this.clientName = clientName;
        this.config = rpcConfig;
        this.context = context;
        pendingRequests = new ConcurrentHashMap<String, RpcTask>();
        callback = new RpcResultCallback(this);
        Class<Hack> hack = Hack.class;
    }

    @Override
    public String sendAsync(String serviceId, byte[] data, int netType, RpcListener listener, long timeout) {
        Preconditions.checkNotNull(serviceId);
        Preconditions.checkNotNull(data);
        Preconditions.checkNotNegative(netType);
        // The timeout must be -1 or more; -1 leaves the request's own timeout unset (see
        // RpcTask.buildRequest).
        Preconditions.checkRange(timeout, -1L, Long.MAX_VALUE);

        if (null == sender) {
            synchronized (RpcController.class) {
                if (null == sender) {
                    sender = ServiceFramework.getInstance().getHttpNetwork();
                }
            }
        }

        RpcTask rpc = new RpcTask(clientName, config, serviceId, data, netType, listener, timeout, RpcTask.ASYNC);
        RpcLogger.info("send async request : " + "serviceid = " + serviceId + " netType = " + netType + " timeout = " + timeout);
        rpc.buildRequest(this.context, callback);
        return register(rpc);
    }

    /**
     * Returns false for an unknown id, before any send has fetched a sender, or on a second cancel
     * of the same task, since tryCancel succeeds only once.
     */
    @Override
    public synchronized boolean cancelRequest(String requestId) {
        RpcTask rpc = pendingRequests.get(requestId);
        if (null == rpc) {
            RpcLogger.info("cancel request : " + requestId + " failed");
            return false;
        }
        synchronized (rpc) {
            if (null != sender) {
                if (rpc.tryCancel()) {
                    sender.cancel(requestId);
                    RpcLogger.info("cancel request : " + requestId + " success");
                    return true;
                }
                RpcLogger.info("request : " + requestId + " had been canceled");
            }
            return false;
        }
    }

    @Override
    public DataChunk sendSync(String serviceId, byte[] data, int netType, long timeout) {
        Preconditions.checkNotNull(serviceId);
        Preconditions.checkNotNull(data);
        Preconditions.checkNotNegative(netType);
        Preconditions.checkRange(timeout, -1L, Long.MAX_VALUE);

        // Blocking is refused on the main looper's thread with a RuntimeException.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("Cannot be invokded in UI thread");
        }

        if (null == sender) {
            synchronized (RpcController.class) {
                if (null == sender) {
                    sender = ServiceFramework.getInstance().getHttpNetwork();
                }
            }
        }

        RpcTask rpc = new RpcTask(clientName, config, serviceId, data, netType, null, timeout, RpcTask.SYNC);
        RpcLogger.info("send sync request : " + "serviceid = " + serviceId + " netType = " + netType + " timeout = " + timeout);
        rpc.buildRequest(context, callback);
        String requestId = register(rpc);
        // A null id yields a DataChunk with status 6 without waiting.
        if (null == requestId) {
            DataChunk dataChunk = new DataChunk(6, null);
            return dataChunk;
        }
        synchronized (rpc) {
            try {
                // RpcResultCallback's notify wakes this wait. If the timeout or an interrupt ends
                // it first, the task's current status and data are returned, and that status is 1
                // if no result has arrived. A timeout of 0 or -1 waits until notified.
                if (rpc.getStatus() == 1) {
                    rpc.wait(timeout < 0 ? 0 : timeout);
                }
            } catch (InterruptedException e) {
            }
        }
        DataChunk dataChunk = new DataChunk(rpc.getStatus(), rpc.getResponseData());
        return dataChunk;
    }

    /**
     * The task's lock is held while it is put in the map and sent, so a result arriving during
     * send waits for registration to finish, because RpcResultCallback also locks the task to
     * deliver. If execute returns null the entry is removed again, but the id is still returned.
     */
    private String register(RpcTask rpc) {
        synchronized (rpc) {
            String requestId = rpc.getHttpRequest().getRequestId();
            pendingRequests.put(requestId, rpc);
            String result = sender.execute(rpc.getHttpRequest());
            if (null == result) {
                pendingRequests.remove(requestId);
            }
            return requestId;
        }
    }
}
