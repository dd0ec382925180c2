/*
 * Drives one network download that is shared by several TaskRequests, stored by task key, and
 * copies its results to every member. dispatch picks a current request that suits the present
 * network, builds a RequestBuilder from it in createTask and executes it through HttpNetworkApi.
 * The adapters built in the constructor route the network callbacks back into onStart, onProgress,
 * onCancel, onFailed and onSuccess. Each callback sets the integer status (1 before dispatch, 2
 * once executed, then 3, 4, 5, 6 or 7 from the callbacks), fills the shared taskInfo and pushes it
 * to each member through updateAllRequests and the CallbackDispatcher. The restartPending and
 * stopping flags turn a terminating callback into a fresh dispatch instead.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bair.ext.common.util.Base64Util;
import com.baidu.bair.impl.util.storage.FileUtils2;
import com.baidu.bair.ext.svc.network.HttpNetworkApi;
import com.baidu.bair.ext.svc.network.Payload;
import com.baidu.bair.ext.svc.network.ProgressListener;
import com.baidu.bair.ext.svc.network.RequestBuilder;
import com.baidu.bair.ext.svc.network.RequestListener;
import com.baidu.bair.ext.svc.connectivity.ConnectivityListenerRegistry;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bairInject.Hack;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class DownloadTask {
    protected RequestBuilder taskSpec;
    protected ReportData taskInfo;
    /**
     * Set by stopTask; only onCancel reads it, and it then re-dispatches instead of finishing.
     */
    protected boolean stopping = false;
    /**
     * Set when restart cancels a running download; onCancel, onFailed and onSuccess then dispatch
     * again instead of finishing.
     */
    protected boolean restartPending = false;
    /**
     * Random per task; written into each member's local path and used as taskInfo's key.
     */
    protected String taskId = UUID.randomUUID().toString();
    private HttpNetworkApi dispatcher;
    private ConnectivityListenerRegistry networkMonitor;
    protected TaskRequest currentRequest;
    protected CallbackDispatcher callbackQueue;
    protected RequestListener callback;
    protected ProgressListener progressCallback;
    /**
     * Members by task key. Iteration follows HashMap order, so the first choices made in
     * selectRunnable and selectNextTask follow that order.
     */
    protected Map<String, TaskRequest> requests;
    /**
     * Values 5, 6 and 7 are final here: addRequest and tryMerge refuse new requests, and
     * isFinished reports true.
     */
    protected int status;

    public DownloadTask(TaskRequest taskRequest, CallbackDispatcher callbackDispatcher, HttpNetworkApi dispatcher, ConnectivityListenerRegistry secure) {
        this.dispatcher = dispatcher;
        this.networkMonitor = secure;
        currentRequest = taskRequest;
        callbackQueue = callbackDispatcher;
        callback = createCallback();
        progressCallback = createProgressListener();
        requests = new HashMap();
        // Set before addRequest so that setRequestStatus maps the first request to status 0. A
        // first request whose own status is not 0 is not added, which leaves the map empty and
        // isFinished true.
        status = 1;
        addRequest(taskRequest);
        // reference to the injected Hack class
        Class<Hack> hackRef = Hack.class;
    }


    public boolean addRequest(TaskRequest taskRequest) {
        // Only requests with status 0 are accepted; null returns false.
        if (taskRequest == null || taskRequest.getStatus() != 0) {
            return false;
        }
        synchronized (this) {
            // Refused once the task has reached 5, 6 or 7, or when the key is already present, so
            // a duplicate key never replaces a member.
            if (status != 5 && status != 6
                    && status != 7
                    && requests.get(taskRequest.getTaskKey()) == null) {
                // Ties the request to this task through the task id.
                taskRequest.setLocalPath(taskId);
                requests.put(taskRequest.getTaskKey(), taskRequest);
                setRequestStatus(taskRequest);
                Logger.info((new StringBuilder()).append("add request to list : ").append(taskRequest.getTaskKey()).toString());
                return true;
            }

        }
        return false;
    }

    public boolean removeRequest(String taskKey) {
        if (taskKey == null) {
            return false;
        }
        synchronized (this) {
            if (requests.get(taskKey) != null) {
                requests.remove(taskKey);
                Logger.info((new StringBuilder()).append("remove request from list : ").append(taskKey).toString());
                return true;
            }
            Logger.info((new StringBuilder()).append("request ").append(taskKey).append(" not exist").toString());
        }
        return false;
    }

    /**
     * Compares report URLs ignoring case: -2 when A's is null, -1 when B's is null, 0 when they
     * are equal, 1 otherwise. Example: "ABC" against "abc" gives 0.
     */
    private int comparePriority(TaskRequest requestA, TaskRequest requestB) {
        if (requestA.getInfo().getReportUrl() == null) {
            return -2;
        }
        if (requestB.getInfo().getReportUrl() == null) {
            return -1;
        }
        if (requestB.getInfo().getReportUrl().toLowerCase().equals(requestA.getInfo().getReportUrl().toLowerCase())) {
            return 0;
        }
        return 1;
    }

    /**
     * Compares categories, which TaskRequest.setSourceUrl fills with the source URL, so two
     * requests for the same URL match.
     */
    protected boolean isSameUrl(TaskRequest s, TaskRequest m) {
        return m.getTaskInfo().getCategory().equals(s.getTaskInfo().getCategory());
    }

    /**
     * Returns true when the request can join this task; it does not add the request. Equal report
     * URLs match first. Otherwise a member with the same source URL matches, and if the report
     * URLs differ (priority 1) the download is also restarted. Example: same URL with report URLs
     * "a" and "b" gives 1, so restart runs and true is returned. A null report URL gives -2 or -1,
     * so only the same-URL test can match.
     */
    public boolean tryMerge(TaskRequest request) {
        if (status != 5 && status != 6
                && status != 7) {
            Iterator<String> iterator = requests.keySet().iterator();

            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                TaskRequest m = requests.get(iterator.next());
                if (comparePriority(request, m) == 0) {
                    return true;
                }
                if (isSameUrl(request, m)) {
                    if (comparePriority(request, m) == 1) {
                        restart();
                        return true;
                    }
                    return true;
                }
            } while (true);
        }

        return false;
    }


    /**
     * With a download in 2, 3 or 4, it cancels the download and sets restartPending only if the
     * cancel is accepted, so a later callback dispatches anew. Otherwise it resets to 1 and starts
     * directly. Returns true on every path.
     */
    private boolean restart() {
        if (status == 4 || status == 2 || status == 3) {
            if (dispatcher.cancel(currentRequest.getTaskKey())) {
                restartPending = true;
            }
        } else {
            status = 1;
            startIfIdle();
        }
        return true;
    }

    /**
     * Only a download in 2, 3 or 4 can be stopped. It is cancelled and flagged so that onCancel
     * dispatches again rather than finishing.
     */
    private boolean stopTask() {
        if (status == 4 || status == 2 || status == 3) {
            stopping = true;
            dispatcher.cancel(currentRequest.getTaskKey());
        } else {
            return false;
        }
        return true;
    }


    /**
     * An empty member map also counts as finished.
     */
    public boolean isFinished() {
        return status == 7 || status == 6
                || status == 5 || requests.size() == 0;
    }

    /**
     * Dispatches only from status 1; any other status returns true without action. A pending
     * restart is cleared because this dispatch replaces it.
     */
    public boolean startIfIdle() {
        synchronized (this) {
            if (status == 1) {
                if (restartPending) {
                    restartPending = false;
                }
                return dispatch();
            }
            return true;
        }
    }

    public boolean cancel(TaskRequest request) {
        return cancelRequest(request);
    }

    /**
     * Queues the cancelled request's callback first, then decides whether the download itself must
     * stop. Returns true only when the request was the sole member. The request is not removed
     * from the map here.
     */
    public boolean cancelRequest(TaskRequest request) {
        synchronized (this) {
            if (requests.get(request.getTaskKey()) == null) {
                return false;
            }
            callbackQueue.dispatch(request);
            if (requests.size() == 1) {
                if (status == 4 || status == 2 || status == 3) {
                    Logger.info((new StringBuilder()).append("task stop and remove and then callback to user ").append(request.getTaskKey()).toString());
                    // Cancels by the request id of the executed builder, whereas restart and
                    // stopTask use the current request's task key.
                    dispatcher.cancel(taskSpec.getRequestId());
                }
                return true;
            }
            // Another member still needs the download, or the cancelled request is not the one
            // being fetched, so the download keeps going.
            if(hasOtherTask(request)){
                Logger.info((new StringBuilder()).append("task include other task, just remove and callback to user ").append(request.getTaskKey()).toString());
                return false;
            }
            // The cancelled request was the one being fetched and no other member fits the
            // network. The download is stopped, and onCancel re-dispatches through stopping so
            // that selectRunnable chooses again.
            stopTask();
            Logger.info((new StringBuilder()).append("reset task because request which is running is canceled.").append(request.getTaskKey()).toString());
            return false;
        }
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Builds the network request from currentRequest and replaces taskInfo with a new ReportData,
     * so fields from an earlier attempt are not carried over.
     */
    protected RequestBuilder createTask() {
        RequestBuilder taskBuilder = new RequestBuilder();
        taskInfo = new ReportData();
        taskInfo.setKey(taskId);
        taskInfo.setCategory(currentRequest.getTaskInfo().getCategory());
        taskInfo.setMessage(currentRequest.getTaskInfo().getMessage());
        taskBuilder.setAppId(taskInfo.getCategory());
        taskBuilder.setListener(callback);
        taskBuilder.setProgressListener(progressCallback);
        taskBuilder.setNetworkType(currentRequest.getInfo().getLogType());
        taskBuilder.setInternalMode(currentRequest.getInfo().isInternalMode());
        if (currentRequest.getInfo().getMaxCacheSize() > 0) {
            taskBuilder.setMaxSize(currentRequest.getInfo().getMaxCacheSize());
        }
        // A positive last report time turns on a ranged request starting at that value.
        if (currentRequest.getInfo().getLastReportTime() > 0) {
            taskBuilder.setRangeEnabled(true);
            taskBuilder.setRangeStart(currentRequest.getInfo().getLastReportTime());
        }
        // Log level 1 saves to a file path and level 2 to a directory; any other level yields
        // null.
        if (1 == currentRequest.getInfo().getLogLevel()) {
            taskBuilder.setSaveFile(taskInfo.getMessage());
        } else if (2 == currentRequest.getInfo().getLogLevel()) {
            taskBuilder.setSaveDir(taskInfo.getMessage());
        } else {
            taskBuilder = null;
        }
        return taskBuilder;
    }

    /**
     * Returns true when no member suits the network, leaving status as selectRunnable left it.
     * Returns false only when execute returns null, and then status is unchanged.
     */
    protected boolean dispatch() {
        if (selectRunnable()) {
            taskSpec = createTask();
            if (dispatcher.execute(taskSpec) != null) {
                status = 2;
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Members that are already terminal keep their last state and get no further callbacks.
     */
    private void updateRequest(TaskRequest request) {

        if (!isTerminal(request)) {
            request.getTaskInfo().setDuration(taskInfo.getDuration());
            request.getTaskInfo().setEndTime(taskInfo.getEndTime());
            request.getTaskInfo().setStartTime(taskInfo.getStartTime());
            request.getTaskInfo().setSize(taskInfo.getSize());
            request.getTaskInfo().setRetryInterval(taskInfo.getRetryInterval());
            request.getTaskInfo().setExtra(taskInfo.getExtra());
            // On success, if the md5 of the result differs (ignoring case) from the request's report
            // URL, the request gets flag 8 and type 6, and its file is deleted. A report URL of
            // null or "null" skips this check.
            if(taskInfo.getType() == 5 && request.getInfo().getReportUrl()!=null &&!request.getInfo().getReportUrl().equals("null") &&taskInfo.getExtra()!=null && !taskInfo.getExtra().toLowerCase().equals(request.getInfo().getReportUrl().toLowerCase())){
                request.getTaskInfo().setFlags(8);
                request.getTaskInfo().setType(6);
                File file = new File(request.getTaskInfo().getMessage());
                file.delete();
            }else {
                request.getTaskInfo().setFlags(taskInfo.getFlags());
                request.getTaskInfo().setType(taskInfo.getType());
            }
            // Every non-terminal member gets a callback on each update, progress updates included.
            callbackQueue.dispatch(request);
        }
        return;
    }

    /**
     * Maps task status to request status: 1 to 0, 3 to 1, 4 to 3, 5 to 4, 6 to 6 and 7 to 5.
     * Status 2 leaves the request unchanged, and other values are only logged.
     */
    private void setRequestStatus(TaskRequest taskRequest) {
        switch (status) {
            case 1:
                taskRequest.setStatus(0);
                break;

            case 2:
                break;

            case 3:
                taskRequest.setStatus(1);
                break;

            case 4:
                taskRequest.setStatus(3);
                break;

            case 5:
                taskRequest.setStatus(4);
                break;

            case 6:
                taskRequest.setStatus(6);
                break;

            case 7:
                taskRequest.setStatus(5);
                break;
            default:
                Logger.error((new StringBuilder()).append("err task status").toString());
                return;
        }
    }

    /**
     * Request statuses 2, 4, 5 and 6 are terminal. After an update the request status equals
     * taskInfo's type, so type 4 from onCancel, 5 from onSuccess and 6 from onFailed all end a
     * request.
     */
    private boolean isTerminal(TaskRequest taskRequest) {
        switch (taskRequest.getStatus()) {
            case 2:
            case 4:
            case 5:
            case 6:
                return true;
        }
        return false;
    }

    /**
     * Copies the finished file at currentRequest's path to every other non-terminal member with a
     * different path. The target is the member's own path in internal mode, otherwise the path
     * from FileUtils2.getUniquePath, and any existing target is deleted first. A failed copy gives
     * that member flag 4 and status 6 and queues its callback, so updateAllRequests then skips it.
     */
    protected void moveCompletedFiles() {
        Iterator<String> iterator = requests.keySet().iterator();
        do {
            if (!iterator.hasNext()) {
                return;
            }
            TaskRequest request = requests.get(iterator.next());
            if (request != currentRequest && !isTerminal(request)) {
                // Members sharing the current path already have the file.
                if(request.getTaskInfo().getMessage().equals(currentRequest.getTaskInfo().getMessage())){
                    continue;
                }
                try {
                    String file = request.getTaskInfo().getMessage();
                    if (!request.getInfo().isInternalMode()) {
                        file = FileUtils2.getUniquePath(request.getTaskInfo().getMessage());
                    }
                    File local = new File(currentRequest.getTaskInfo().getMessage());
                    File target = new File(file);
                    if(target.exists()){
                        target.delete();
                    }
                    FileUtils2.copyFile(local, target);
                } catch (IOException exception) {
                    request.getTaskInfo().setFlags(4);
                    request.setStatus(6);
                    callbackQueue.dispatch(request);
                    continue;
                }
            }
        } while (true);
    }

    /**
     * Ignored while a restart or stop is pending. Otherwise it records the current time through
     * setSize and pushes type 1 to every member.
     */
    protected void onStart() {
        synchronized (this) {
            if (!restartPending && !stopping) {
                status = 3;
                taskInfo.setType(1);
                taskInfo.setSize(System.currentTimeMillis());
                updateAllRequests();
                Logger.info((new StringBuilder()).append("task start: ").append(taskId).toString());
            }
            return;
        }
    }

    protected void onCancel(Payload message) {
        synchronized (this) {
            // A pending restart or stop turns the cancel into a new dispatch. Status 3 is
            // overwritten by 2 if execute succeeds, and both flags are cleared afterwards.
            if (restartPending || stopping) {
                status = 3;
                dispatch();
                Logger.info((new StringBuilder()).append("reset task: ").append(taskId).toString());
                restartPending = false;
                stopping = false;
            } else {
                // A real cancel: type 4 makes every member terminal, and the time is stored in
                // retryInterval.
                status = 5;
                taskInfo.setType(4);
                taskInfo.setRetryInterval(System.currentTimeMillis());
                updateAllRequests();
                Logger.info((new StringBuilder()).append("task cancel: ").append(taskId).toString());
                StatsReporter.getInstance().reportFailure(currentRequest.getInfo());
            }
        }
    }

    protected void onFailed(Payload message) {
        synchronized (this) {
            if (restartPending) {
                status = 3;
                dispatch();
                Logger.info((new StringBuilder()).append("reset task: ").append(taskId).toString());
                restartPending = false;
            } else {
                status = 6;
                taskInfo.setType(6);
                taskInfo.setRetryInterval(System.currentTimeMillis());
                // Maps the network code to a flag: 4 to 5, 8 to 2, 16 to 1, 32 to 3, 64 to 4, 128
                // to 6, and anything else to 9. selectNextTask reads this flag to decide on a
                // retry.
                switch (message.code) {
                    case 4:
                        taskInfo.setFlags(5);
                        break;

                    case 8:
                        taskInfo.setFlags(2);
                        break;

                    case 16:
                        taskInfo.setFlags(1);
                        break;

                    case 32:
                        taskInfo.setFlags(3);
                        break;

                    case 64:
                        taskInfo.setFlags(4);
                        break;

                    case 128:
                        taskInfo.setFlags(6);
                        break;

                    default:
                        taskInfo.setFlags(9);
                        break;
                }
                // May start another download. Members it does not pick receive the failure through
                // updateRequest.
                selectNextTask();

                Logger.info((new StringBuilder()).append("task failed: ").append(taskId).toString());
                StatsReporter.getInstance().reportState(currentRequest.getInfo(), taskInfo.getFlags());
            }
        }
    }

    protected void onSuccess(Payload message) {
        synchronized (this) {
            if (restartPending) {
                status = 3;
                dispatch();
                Logger.info((new StringBuilder()).append("reset task: ").append(taskId).toString());
                restartPending = false;
            } else {
                status = 7;
                taskInfo.setType(5);
                taskInfo.setRetryInterval(System.currentTimeMillis());
                // The checksum is taken over the payload when one arrives, otherwise over
                // taskInfo's message, which createTask set to the target path. updateRequest
                // compares it with each member's report URL.
                if (message.data != null) {
                    taskInfo.setPayload(message.getData());
                    taskInfo.setExtra(Base64Util.md5(message.getData()));
                } else {
                    taskInfo.setExtra(Base64Util.md5(taskInfo.getMessage()));
                }
                // The copies must exist before members are told of success.
                moveCompletedFiles();
                updateAllRequests();
                Logger.info((new StringBuilder()).append("task success: ").append(taskId).toString());
                StatsReporter.getInstance().reportFinished(currentRequest.getInfo(), taskInfo);
            }
        }
    }

    private RequestListener createCallback() {
        return new TaskCallbackAdapter(this);
    }

    private ProgressListener createProgressListener() {
        return new TaskProgressAdapter(this);
    }

    /**
     * After a failure, walks all members. With flag 5 or 1, members with log enabled are held back
     * for a later start. With flag 2, every member under its retry limit has its count raised, and
     * the first such member becomes the next current request. With flag 5, the first member whose
     * network type fits becomes the next current request. All other members receive the failure.
     * Example: with flag 2, max retries 3 and count 0, the count becomes 1 and that member is
     * fetched again.
     */
    protected void selectNextTask() {
        TaskRequest availabe = null;
        boolean logEnable = false;
        Iterator<String> iterator = requests.keySet().iterator();
        while (iterator.hasNext()) {
            TaskRequest request = requests.get(iterator.next());
            if ((taskInfo.getFlags() == 5 || taskInfo.getFlags() == 1) && request.getInfo().isLogEnabled()) {
                logEnable = true;
                continue;
            }
            if (taskInfo.getFlags() == 2 && request.getInfo().getMaxRetries() > request.getRetryCount()) {
                request.incrementRetryCount();
                if (availabe == null) {
                    availabe = request;
                }
            } else if (taskInfo.getFlags() == 5 && (request.getInfo().getLogType() & networkMonitor.getNetworkType()) != 0) {
                if (availabe == null) {
                    availabe = request;
                }
            } else {
                updateRequest(request);
            }
        }

        // The candidate is executed directly, without selectRunnable and without checking
        // execute's result.
        if (availabe != null) {
            status = 1;
            currentRequest = availabe;
            taskSpec = createTask();
            status = 2;
            dispatcher.execute(taskSpec);
        } else if (logEnable) {
            status = 1;
            startIfIdle();
        }
    }

    /**
     * The first report moves the task to status 4 and type 3; each report then refreshes every
     * member.
     */
    protected void onProgress(long duration, long endTime, long startTime) {
        synchronized (this) {
            if (4 != status) {
                status = 4;
                taskInfo.setType(3);
            }
            taskInfo.setDuration(endTime);
            taskInfo.setEndTime(duration);
            taskInfo.setStartTime(startTime);
            updateAllRequests();
        }
    }

    protected void updateAllRequests() {
        Iterator<String> iterator = requests.keySet().iterator();
        while (iterator.hasNext()) {
            TaskRequest taskRequest = requests.get(iterator.next());
            updateRequest(taskRequest);
        }
    }

    /**
     * Picks the first non-terminal member whose network type bitmask shares a bit with the current
     * network; for example, 3 & 2 = 2 selects it. Failing that, each non-terminal member without
     * log enabled is failed with status 6 and queued, and the task is failed too when it has only
     * one member. Members with log enabled wait.
     */
    private boolean selectRunnable() {
        int currentNetworkType = networkMonitor.getNetworkType();
        Iterator<String> iterator = requests.keySet().iterator();
        while (iterator.hasNext()) {
            TaskRequest m = requests.get(iterator.next());
            if (!isTerminal(m) && (m.getInfo().getLogType() & currentNetworkType) != 0) {
                currentRequest = m;
                return true;
            }
        }

        iterator = requests.keySet().iterator();
        while (iterator.hasNext()) {
            TaskRequest m = requests.get(iterator.next());
            if (!isTerminal(m) && !m.getInfo().isLogEnabled()) {
                if (requests.size() == 1) {
                    status = 6;
                }
                m.setStatus(6);
                callbackQueue.dispatch(m);
            }
        }

        return false;
    }

    /**
     * True when request is not the current one. For the current one, true if another non-terminal
     * member fits the current network. Otherwise the other members without log enabled are failed
     * and queued as in selectRunnable, and the result is false.
     */
    private boolean hasOtherTask(TaskRequest request) {
        if(currentRequest == request){
            int currentNetworkType =networkMonitor.getNetworkType();
            Iterator<String> iterator = requests.keySet().iterator();
            while (iterator.hasNext()){
                TaskRequest m = requests.get(iterator.next());
                if(!isTerminal(m) && (request!=m)&&(m.getInfo().getLogType() & currentNetworkType)!=0){
                    return true;
                }
            }

            iterator = requests.keySet().iterator();
            while (iterator.hasNext()){
                TaskRequest m = requests.get(iterator.next());
                if(!isTerminal(m) && request!=m && !m.getInfo().isLogEnabled()){
                    if(requests.size() == 1){
                        status = 6;
                    }
                    m.setStatus(6);
                    callbackQueue.dispatch(m);
                }
            }
            return false;
        }
        return  true;
    }

}
