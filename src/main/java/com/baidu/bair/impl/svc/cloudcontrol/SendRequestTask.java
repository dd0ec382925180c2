/*
 * An executor job that performs one send for a CloudControlTask. It obtains the RPC service once,
 * gets the StorageProvider for the task's AppInfo2, and posts the bytes from buildRequest with a
 * new ResponseCallback. A successful send is only counted, and the callback queues the next run; a
 * failed send queues a retry itself.
 */
package com.baidu.bair.impl.svc.cloudcontrol;

import com.baidu.bair.ext.svc.rpc.RpcListener;
import com.baidu.bair.ext.svc.storage.StorageProvider;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bairInject.Hack;

class SendRequestTask implements Runnable {
    final CloudControlTask task;
    SendRequestTask(CloudControlTask task) {
        this.task = task;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {

        if (task.rpcService == null) {
            synchronized (CloudControlTask.class) {
                if (task.rpcService == null) {
                    task.rpcService = ServiceFramework.getInstance().getRpc();
                }
            }
        }

        // Without an RPC service nothing is retried here, so no later send is queued for this
        // check.
        if (task.rpcService == null) {
            CloudLog.log("send cloudcontrol request failed : cannot get RpcService");
            CounterStats.getInstance().add(
                    1001,
                    task.pendingItems.size());
            CounterStats.getInstance().report();
            return;
        }

        StorageProvider rpcstorage;
        rpcstorage = task.rpcService.getController(task.entry.config);

        RpcListener listener = new ResponseCallback(this);

        // Checked again because cancelCheck may have run after this job started.
        if (!task.canceled) {
            // Each request rebuilds the body from the current pendingItems, so versions updated by
            // the last response are sent.
            task.requestToken = rpcstorage.send(
                    CloudControllerManager.protocolVersion,task.buildRequest(),
                    this.task.netType, listener, 10000L);
            if (task.requestToken == null) {
                CloudLog.log("send cloudcontrol request failed : RpcController send failed");
                CounterStats.getInstance().add(
                        1001,
                        task.pendingItems.size());
                CounterStats.getInstance().report();
                task.scheduleSend(task.intervalMs);

            } else {
                CloudLog.log("send cloudcontrol request success");
                CounterStats.getInstance().add(
                        1000,
                        task.pendingItems.size());
                CounterStats.getInstance().report();
            }
        } else {
            CloudLog.log("send cloudcontrol request failed : cloudcontrol has been canceled");
        }
    }
}
