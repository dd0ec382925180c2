/*
 * Adapts network listener events for one RpcTask: each final event sets the task's status, and
 * responseData on success, before passing the request tag, status and data to the shared result
 * callback. onStart only logs.
 */
package com.baidu.bair.impl.svc.core.rpc;

import com.baidu.bair.ext.svc.network.Payload;
import com.baidu.bair.ext.svc.network.RequestListener;
import com.baidu.bair.impl.device.UsageReport;
import com.baidu.bairInject.Hack;

class TaskListener implements RequestListener {
    final RpcTask task;
    final ResultListener callback;

    TaskListener(RpcTask task, ResultListener callback) {
        this.task = task;
        this.callback = callback;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onStart() {
        RpcLogger.info("start send : " + task.requestTag);
    }

    @Override
    public void onCancel(Payload payload) {
        RpcLogger.info("cancel : " + task.requestTag);
        task.status = 4;
        if (null != this.callback) {
            this.callback.onResult(task.requestTag, task.status, null);
        }
    }

    @Override
    public void onFailure(Payload payload) {
        RpcLogger.info("send : " + task.requestTag + " failed  errcode = " + payload.code);
        // map the network error code onto the rpc status
        switch (payload.code) {
            case 4:
                task.status = 5;
                break;
            // Codes 8 and 128 leave the status at 1, so a waiting sendSync sees the same value as
            // when no result arrived; 128 is the code HttpResponseCallback sends for an expired
            // request.
            case 8:
            case 128:
                task.status = 1;
                break;
            case 16:
                task.status = 3;
                break;
            case 32:
                task.status = 2;
                break;
            // Any other code becomes 6, the same status used when unpacking a success fails.
            default:
                task.status = 6;
                break;
        }
        if (null != this.callback) {
            this.callback.onResult(task.requestTag, task.status, null);
        }
    }

    @Override
    public void onSuccess(Payload payload) {
        RpcLogger.info("send : " + task.requestTag + " success ");
        task.status = 0;
        try {
            // If unpacking throws, the status becomes 6 and the data null, and the callback still
            // runs with them.
            task.responseData = UsageReport.unpack(payload.data);
        } catch (Exception e) {
            task.status = 6;
            RpcLogger.error("decrypt failed!!!\n" + e.toString());
            task.responseData = null;
        }
        if (null != this.callback) {
            this.callback.onResult(task.requestTag, task.status, task.responseData);
        }
    }
}
