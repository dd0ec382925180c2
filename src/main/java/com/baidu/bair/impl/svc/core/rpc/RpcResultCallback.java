/*
 * Routes one request's result back to its RpcTask. Async tasks are removed from the controller's
 * pending map and their listener is called, sync tasks only have the waiting sendSync thread
 * woken, and both are then reported to RpcStatistics.
 */
package com.baidu.bair.impl.svc.core.rpc;

import com.baidu.bairInject.Hack;

class RpcResultCallback implements ResultListener {
    final RpcController controller;

    RpcResultCallback(RpcController controller) {
        this.controller = controller;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onResult(String requestId, int status, byte[] data) {

        // Ids not in the map, such as already removed ones, are ignored and not reported.
        RpcTask task = controller.pendingRequests.get(requestId);
        if (task == null) {
            return;
        }
        if (task.getRequestType() == RpcTask.ASYNC) {
            synchronized (task) {
                controller.pendingRequests.remove(requestId);
                if (task.getCallback() != null) {
                    task.getCallback().onResult(requestId, status, data);
                }
            }
        } else {
            synchronized (task) {
                task.notify();
            }
        }
        RpcStatistics.getInstance().report(task, status, data);
    }
}
