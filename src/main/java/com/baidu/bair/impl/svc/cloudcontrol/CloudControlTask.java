/*
 * Runs the periodic configuration check for one app key. startCheck validates its input, clamps
 * the timings, stores the requested entries by type and schedules the first send on the manager's
 * shared executor. Each SendRequestTask run posts the JSON from buildRequest, and ResponseCallback
 * then either reschedules after intervalMs or ends the check. cancelCheck, and a false answer from
 * the callback, clear listener, requestToken and pendingItems and set canceled, which makes
 * scheduleSend refuse further sends. parseResponse stores each applied task id so that the next
 * buildRequest reports it back.
 */
package com.baidu.bair.impl.svc.cloudcontrol;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.report.ErrorReporter;
import com.baidu.bair.ext.svc.cloudcontrol.CloudControlResponse;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigCallback;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigEntry;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigListener;
import com.baidu.bair.ext.svc.storage.RpcApi;
import com.baidu.bair.impl.base.util.Preconditions;
import com.baidu.bair.impl.svc.config.ConfigManager;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bairInject.Hack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CloudController的具体实现。
 * 
 */
class CloudControlTask implements ConfigListener {

    /**
     * One periodic check per AppInfo2 key. rpcService is fetched lazily by the first
     * SendRequestTask run.
     */
    RpcApi rpcService = null;
    ConfigCallback listener = null;
    /**
     * Holds the token returned by the latest send. ResponseCallback ignores any result whose token
     * differs, and cancellation nulls it so that late results are dropped.
     */
    String requestToken = null;
    ControllerEntry entry;
    CloudControllerManager manager;
    /**
     * This is the manager's executor, shared by every controller it creates and built with a core
     * pool size of one, so their scheduled sends run one at a time.
     */
    private ScheduledThreadPoolExecutor executor;
    /**
     * Only the latest scheduled send is kept, so cancelCheck can cancel only the one still
     * pending.
     */
    private ScheduledFuture<?> scheduledTask;
    /**
     * scheduleSend checks this under the lock. startCheck resets it to false, so a cancelled
     * controller can be started again.
     */
    Boolean canceled = false;
    /**
     * Keyed by ConfigEntry.type, so a later entry with the same type replaces an earlier one.
     */
    Map<Integer, ConfigEntry> pendingItems = new HashMap<Integer, ConfigEntry>();
    private int delayMs;
    /**
     * Used as the delay for every reschedule after a response or a send failure. It is clamped to
     * between one minute and one day.
     */
    int intervalMs;
    int netType;

    CloudControlTask(ControllerEntry entry,CloudControllerManager manager) {
        this.entry = entry;
        this.manager = manager;
        executor = this.manager.getExecutor();
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Every next send goes through here, so once canceled is true no further SendRequestTask is
     * queued. The lock orders this check against cancelCheck.
     */
    void scheduleSend(int delay) {
        synchronized (this) {
            if (canceled) {
                CloudLog.log("send cloudcontrol request failed : cloudcontrol has been canceled");
                return;
            }
            scheduledTask = executor.schedule(new SendRequestTask(this), delay,
                    TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Bounds are in milliseconds: the delay runs from 5 s to 1 day and the interval from 1 min to
     * 1 day.
     */
    static final int MIN_DELAY = 5000;
    static final int MAX_DELAY = 24 * 60 * 60 * 1000;
    static final int MIN_INTERVAL = 1 * 60 * 1000;
    static final int MAX_INTERVAL = 24 * 60 * 60 * 1000;

    @Override
    public Boolean startCheck(List<ConfigEntry> requestList, int delay,
            int interval, int netType, ConfigCallback listener) {
        synchronized (this) {
            // This checks the parameter. The field is this.listener, and a non-null field means a
            // check is already running for this key.
            if (listener == null) {
                CloudLog.log("execute cloudcontrol check failed : listener cannot be null");
                CounterStats.getInstance().add(
                        1001,
                        requestList.size());
                CounterStats.getInstance().report();
                return false;
            }
            if (this.listener != null) {
                CloudLog.log("execute cloudcontrol check failed : cannot execute check more than once");
                CounterStats.getInstance().add(
                        1001,
                        requestList.size());
                CounterStats.getInstance().report();
                return false;
            }

            Preconditions.checkList(requestList);
            Preconditions.checkInt(netType);
            AppInfo2 config = ServiceFramework.getInstance().getAppInfo();
            Preconditions.checkString(config.getAppId());
            Preconditions.checkString(config.getVersion());

            // Clamp example: a delay of 1000 becomes 5000 and an interval of 90000000 becomes
            // 86400000, while an interval of 120000 stays as given.
            int avalDelay = delay >= MIN_DELAY ? delay : MIN_DELAY;
            avalDelay = avalDelay <= MAX_DELAY ? avalDelay : MAX_DELAY;
            int avalInterval = interval >= MIN_INTERVAL ? interval
                    : MIN_INTERVAL;
            avalInterval = avalInterval <= MAX_INTERVAL ? avalInterval
                    : MAX_INTERVAL;

            // Entries are kept by type, so buildRequest sends one item per type and
            // ResponseCallback can update each entry's version.
            for (ConfigEntry request : requestList) {
                pendingItems.put(request.type, request);
            }
            this.listener = listener;
            this.delayMs = avalDelay;
            this.intervalMs = avalInterval;
            this.netType = netType;
            canceled = false;
            // The first send waits for the clamped delay; later sends wait for intervalMs.
            scheduleSend(delayMs);
            CloudLog.log("execute cloudcontrol check success : requestListLength = "
                    + requestList.size() + " netType = " + netType);
            return true;
        }
    }

    @Override
    public Boolean cancelCheck(ConfigCallback cancelListener) {
        synchronized (this) {
            if (cancelListener == null) {
                CloudLog.log("cancel cloudcontrol failed : listener cannot be null");
                CounterStats.getInstance().add(
                        2001,
                        pendingItems.size());
                CounterStats.getInstance().report();
                return false;
            }

            // Here listener is the field. Null means no check is running: it was never started,
            // was cancelled, or was ended by a false callback result.
            if (listener == null) {
                CloudLog.log("cancel cloudcontrol failed : cloudcontrol has been canceled");
                CounterStats.getInstance().add(
                        2001,
                        pendingItems.size());
                CounterStats.getInstance().report();
                return false;
            }

           
            // The comparison is by reference, so only the exact callback object passed to
            // startCheck can cancel.
            if (listener != cancelListener) {
                CloudLog.log("cancel cloudcontrol failed : listener isnot same");
                CounterStats.getInstance().add(
                        2001,
                        pendingItems.size());
                CounterStats.getInstance().report();
                return false;
            }

            // cancel(true) may interrupt a send that is already running. remove also drops the
            // cancelled future from the executor's queue.
            if (scheduledTask != null) {
                scheduledTask.cancel(true);
                executor.remove((Runnable) scheduledTask);
            }

            listener = null;
            requestToken = null;
            canceled = true;
            pendingItems.clear();

            CloudLog.log("cancel cloudcontrol success");
            CounterStats.getInstance().add(
                    2000,
                    pendingItems.size());
            CounterStats.getInstance().report();
            return true;
        }
    }

    /**
     * Builds {"h":{id,sid,ver,al},"l":[{t,s,ex0,tid},...]} from the app info and pendingItems. A
     * non-numeric app id is sent as 0 and a null channel as an empty string.
     */
    final byte[] buildRequest() {
        // request list, app info
        AppInfo2 config = ServiceFramework.getInstance().getAppInfo();
        int appid = 0;
        try {
            appid = Integer.parseInt(config.getAppId());
        } catch (NumberFormatException e) {
        }
        String appversion = config.getVersion();
        String devicename = config.getSid();
        String channelcode = "";
        if (config.getChannel() != null) {
            channelcode = config.getChannel();
        }

        JSONObject requestObject = new JSONObject();
        JSONObject h = new JSONObject();
        JSONArray l = new JSONArray();
        try {
            h.put("id", appid);
            h.put("sid", devicename);
            h.put("ver", appversion);
            h.put("al", channelcode);

            // Item order follows the HashMap, not the order of the list given to startCheck.
            for (ConfigEntry request : pendingItems.values()) {
                JSONObject item = new JSONObject();
                item.put("t", request.type);
                item.put("s", request.version);
                item.put("ex0", request.text);
                // "tid" is the last taskId that parseResponse stored for this type, or 0 if none.
                // For example, key "k" and type 3 use "CloudControl_k_3".
                item.put(
                        "tid",
                        String.valueOf(ConfigManager
                                .getInstance()
                                .getLong(
                                        "CloudControl_"
                                                + entry.config.getKey()
                                                + "_"
                                                + String.valueOf(request.type), 0L)));
                l.put(item);
            }

            requestObject.put("h", h);
            requestObject.put("l", l);
        } catch (JSONException e) {
            // After a failure the object holds only what was added before the exception. That is
            // {} whenever the failure comes before "h" and "l" are put, since they are put last.
            CloudLog.log("send cloudcontrol request failed : createRequestListBytes failed");
            CounterStats.getInstance().add(
                    1001,
                    pendingItems.size());
            CounterStats
                    .getInstance()
                    .add(5000, 1);
            CounterStats.getInstance().report();
            ErrorReporter.getInstance().report(e, null);
        }

        // getBytes uses the platform default charset.
        return requestObject.toString().getBytes();
    }

    /**
     * Returns null only when the root has no "r" array. A body that is not JSON gives an empty
     * list; otherwise the result holds one CloudControlResponse per element, in order.
     */
    List<CloudControlResponse> parseResponse(byte[] responseBytes) {
        List<CloudControlResponse> resList = null;
        List<CloudControlResponse> cloudControlRes = new ArrayList<CloudControlResponse>();
        String rootKey = "r";
        try {
            JSONObject jObjectRoot = new JSONObject(new String(responseBytes));
            JSONArray responseArray = jObjectRoot.optJSONArray(rootKey);
            if (responseArray == null) {
                return resList;
            } else {
                for (int i = 0; i < responseArray.length(); i++) {
                    JSONObject response = responseArray.getJSONObject(i);
                    CloudControlResponse cloudControl = new CloudControlResponse(
                            response);
                    cloudControlRes.add(cloudControl);
                    // Only status 1 entries store their taskId. They use the same key that
                    // buildRequest reads for "tid", so the next request reports the last applied
                    // task per type.
                    if (cloudControl.status == 1) {
                        ConfigManager
                                .getInstance()
                                .putLong(
                                        "CloudControl_"
                                                + entry.config.getKey()
                                                + "_"
                                                + String.valueOf(cloudControl.type),
                                        cloudControl.taskId);
                    }
                }
            }
        } catch (JSONException e) {
            CloudLog.log("cloudcontrol response failed : createResultList failed");
            // The count added is the number of pending entries, not the number of responses that
            // failed to parse.
            CounterStats
                    .getInstance()
                    .add(4000,
                            pendingItems.size());
            CounterStats
                    .getInstance()
                    .add(5000, 1);
            CounterStats.getInstance().report();
            ErrorReporter.getInstance().report(e, null);
        }
        // 解析出错时仍返回已解析出的部分
        resList = cloudControlRes;
        return resList;
    }


}
