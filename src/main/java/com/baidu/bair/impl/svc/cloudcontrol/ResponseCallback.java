/*
 * Handles the RPC result of one send made by SendRequestTask for its CloudControlTask. Stale
 * results are counted and dropped. Status 1, 2, 3 and 6 count as failures and queue a retry after
 * intervalMs. Status 0 parses the body, passes it to the registered callback, reports each applied
 * item through CloudControlRouter, and then schedules the next check or ends it according to the
 * callback's answer. Any other status does nothing, so no further send is queued for it.
 */
package com.baidu.bair.impl.svc.cloudcontrol;

import com.baidu.bair.ext.svc.cloudcontrol.CloudControlResponse;
import com.baidu.bair.ext.svc.rpc.RpcListener;
import com.baidu.bair.impl.svc.userknrl.report2.ReportInfo;
import com.baidu.bairInject.Hack;

import java.util.List;

class ResponseCallback implements RpcListener {
    final SendRequestTask sendTask;
    ResponseCallback(SendRequestTask sendTask) {
        this.sendTask = sendTask;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onResult(String token, int status, byte[] responseBytes) {
        // A result is stale when the check was cancelled or ended, or when its token is not the
        // one stored by the latest send. Stale results neither retry nor reach the callback.
        if ((sendTask.task.canceled) || (sendTask.task.listener == null)
                || (token == null) || (!token.equals(sendTask.task.requestToken))) {
            CloudLog.log("cloudcontrol response failed : cloudcontrol has been canceled");
            CounterStats.getInstance().add(
                    4000,
                    sendTask.task.pendingItems.size());
            CounterStats.getInstance().report();
        } else {
            switch (status) {
            case 2:
                CloudLog.log("cloudcontrol response failed : RPC_RESPONSE_ERROR");
                CounterStats.getInstance().add(
                        4000,
                        sendTask.task.pendingItems.size());
                CounterStats.getInstance().report();
                // Retries go through scheduleSend, which does nothing once the check is cancelled.
                sendTask.task.scheduleSend(sendTask.task.intervalMs);
                break;

            case 1:
                CloudLog.log("cloudcontrol response failed : RPC_NET_TIMEOUT");
                CounterStats.getInstance().add(
                        4000,
                        sendTask.task.pendingItems.size());
                CounterStats.getInstance().report();
                sendTask.task.scheduleSend(sendTask.task.intervalMs);
                break;

            case 3:
                CloudLog.log("cloudcontrol response failed : RPC_NET_INTERRUPT");
                CounterStats.getInstance().add(
                        4000,
                        sendTask.task.pendingItems.size());
                CounterStats.getInstance().report();
                sendTask.task.scheduleSend(sendTask.task.intervalMs);
                break;

            case 6:
                CloudLog.log("cloudcontrol response failed : RPC_OTHER");
                CounterStats.getInstance().add(
                        4000,
                        sendTask.task.pendingItems.size());
                CounterStats.getInstance().report();
                sendTask.task.scheduleSend(sendTask.task.intervalMs);
                break;

            case 0:
                // 服务端正常响应
                String startTime = Long.toString(System.currentTimeMillis());

                List<CloudControlResponse> responseList = sendTask.task
                        .parseResponse(responseBytes);
                // Null means the body had no "r" array, and that case is counted as a failure and
                // retried below. An empty list still reaches the callback.
                if (responseList != null) {
                    // The callback runs here without holding any lock on the task.
                    Boolean result = sendTask.task.listener.onCloudControlResult(responseList);
                    // startTime was taken before parsing, so the span up to here covers both
                    // parsing and the callback.
                    String endTime = Long.toString(System.currentTimeMillis());
                    for (CloudControlResponse item : responseList) {
                        if (item.status == 1) {
                            // One report is sent per response with status 1: taskId goes in
                            // channel, the start and end times go in osVersion and model, and the
                            // callback's class name goes in sessionId. errorCode is 1 only when
                            // the callback returned true.
                            ReportInfo reportInfo = new ReportInfo();
                            reportInfo.deviceInfo = sendTask.task.entry.config;
                            reportInfo.appVersion = CloudControllerManager.protocolVersion;
                            reportInfo.channel = Long.toString(item.taskId);
                            reportInfo.osVersion = startTime;
                            reportInfo.model = endTime;
                            reportInfo.sessionId = sendTask.task.listener
                                    .getClass().getName();
                            reportInfo.errorCode = (result != null && result) ? 1 : 0;
                            CloudControlRouter.getInstance().dispatch(
                                    reportInfo);
                        }
                    }
                    // Only a true result advances the entry version to the server's and schedules the next
                    // check. A null or false result ends it. Entries are looked up by type, which
                    // must match a ConfigEntry.type key.
                    if (result != null && result) {
                        for (CloudControlResponse item : responseList) {
                            if (item.status == 1) {
                                // Storing the server's version in the pending entry makes the next
                                // buildRequest send it as "s".
                                sendTask.task.pendingItems.get(item.type).version = item.version;
                            }
                        }
                        CloudLog.log("cloudcontrol response success : continue next loop");
                        // The next send waits for intervalMs, not the initial delay.
                        sendTask.task.scheduleSend(sendTask.task.intervalMs);
                    } else {
                        // This is the same state reset as in cancelCheck, so scheduleSend refuses
                        // later sends and late results are treated as stale.
                        sendTask.task.listener = null;
                        sendTask.task.requestToken = null;
                        sendTask.task.canceled = true;
                        sendTask.task.pendingItems.clear();

                        CloudLog.log("cloudcontrol response success : listener return false");
                        CounterStats.getInstance().add(
                                2000,
                                sendTask.task.pendingItems.size());
                        CounterStats.getInstance().report();
                    }

                } else {
                    CloudLog.log("cloudcontrol response failed : server response error");
                    CounterStats.getInstance().add(
                            4000,
                            sendTask.task.pendingItems.size());
                    CounterStats.getInstance().report();
                    sendTask.task.scheduleSend(sendTask.task.intervalMs);
                }

                break;

            default:
                break;
            }

        }
    }
}
