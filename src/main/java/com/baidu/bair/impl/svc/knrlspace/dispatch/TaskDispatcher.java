package com.baidu.bair.impl.svc.knrlspace.dispatch;

import android.content.Context;

import com.baidu.bair.impl.util.storage.FileUtils2;
import com.baidu.bair.ext.svc.network.HttpNetworkApi;
import com.baidu.bair.ext.svc.connectivity.ConnectivityListener;
import com.baidu.bair.ext.svc.connectivity.ConnectivityListenerRegistry;
import com.baidu.bair.impl.sync.SignalQueue;
import com.baidu.bair.impl.svc.knrlspace.AppEnvironment;
import com.baidu.bair.impl.svc.knrlspace.db.TaskInfo;
import com.baidu.bairInject.Hack;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * dispatcher can start, stop, cancel, resume, delete task, and deliver callback
 *         dispatcher is only provide public method to manage task's state
 */
public class TaskDispatcher implements Runnable {
    /**
     * The five queues are drained only by the dispatch loop in run(); other threads only add to
     * them through the addTo* methods, or directly in the case of deleteQueue.
     */
    private Queue<TaskRequest> startQueue;
    private Queue<TaskRequest> resumeQueue;
    Queue<TaskRequest> deleteQueue;
    private Queue<TaskRequest> stopQueue;
    private Queue<TaskRequest> finishQueue;

    /**
     * Keyed by task id, but stop, resume and delete look tasks up by the request's local path, so
     * the two keys have to match for those lookups to find the task.
     */
    Map<String, DownloadTask> runningTasks;
    /**
     * Released once per enqueued request; the run loop blocks on it between passes.
     */
    SignalQueue wakeSignal;

    private CallbackDispatcher callbackSender;
    private TaskLoader taskStarter;
    private RequestRegistry queuedHandler;
    private TimeoutRegistry delayScheduler;

    private Context context;
    private com.baidu.bair.impl.svc.knrlspace.db.TaskManager recordStore;
    private HttpNetworkApi taskConfig;
    private ConnectivityListenerRegistry networkMonitor;
    private ConnectivityListener networkListener;

    private RequestFinishListener taskManager;
    private TaskAdder taskStore;
    private TaskManager requestCallback;

    public TaskDispatcher(Context context, TaskManager requestCallback, TaskAdder taskStore) {
        this.context = context;
        this.requestCallback = requestCallback;
        this.taskStore = taskStore;

        wakeSignal = new SignalQueue();

        taskManager = createTaskManager();
        recordStore = new com.baidu.bair.impl.svc.knrlspace.db.TaskManager(context);

        taskStarter = new TaskLoader(recordStore, this);
        callbackSender = new CallbackDispatcher(taskManager, recordStore);

        queuedHandler = new RequestRegistry(callbackSender, this);
        delayScheduler = new TimeoutRegistry(callbackSender, this);

        // store all tasks request, for dispatch handle
        startQueue = new ConcurrentLinkedQueue<TaskRequest>();
        resumeQueue = new ConcurrentLinkedQueue<TaskRequest>();
        deleteQueue = new ConcurrentLinkedQueue<TaskRequest>();
        stopQueue = new ConcurrentLinkedQueue<TaskRequest>();
        finishQueue = new ConcurrentLinkedQueue<TaskRequest>();

        runningTasks = new HashMap<String, DownloadTask>();

        createListener();
        // keeps a reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Meant to run on its own thread. Network API and connectivity registry are taken from
     * AppEnvironment here, not in the constructor, and only if not already set.
     */
    @Override
    public void run() {
        if (taskConfig == null) {
            taskConfig = AppEnvironment.getInstance().getNetworkApi();
        }

        if (networkMonitor == null) {
            networkMonitor = AppEnvironment.getInstance().getConnectivityRegistry();
        }

        // Registered before the loop so a network change can restart idle tasks while the loop is
        // waiting.
        registerListener();

        // start call back submit thread firstly
        callbackSender.start();

        taskStarter.loadIncomplete();

        // download task dispatch work
        while (true) {
            // Interruption is the only exit: the callback sender is stopped and the listener
            // removed before returning.
            if (Thread.currentThread().isInterrupted()) {

                callbackSender.stop();
                unregisterListener();
                return;
            }

            // Each pass applies delete, resume, stop and finish before start, so changes to
            // existing tasks land before new requests are merged or started.
            processDeleteQueue();

            processResumeQueue();

            processStopQueue();

            processFinishQueue();

            processStartQueue();

            Logger.info("updownload dispatch thread wait ...");

            // Because every enqueue releases once, requests added during a pass cause another pass
            // instead of waiting for the next wake-up.
            wakeSignal.acquire();

            Logger.info("updownload dispatch thread run");
        }
    }

    private void createListener() {
        networkListener = new DispatchListener(this);
    }

    private void registerListener() {
        networkMonitor.addListener(networkListener);
    }

    private void unregisterListener() {
        networkMonitor.removeListener(networkListener);
    }

    /**
     * Stores the request, arms its expiry, then either parks it in the delay registry or queues it
     * for start.
     */
    public void submitTask(TaskRequest request) {
        taskStore.add(request);

        ExpiryTask expiryTask = new ExpiryTask(request, this);
        // The timeout counts from submission, not from the end of the delay. With timeout 30 and
        // delay 10, expiry fires 30 s after submit, 20 s after the delay ends. Expire time 0 means
        // no expiry.
        if (request.getInfo().getExpireTime() > 0) {
            expiryTask.attachFuture(Scheduler.getInstance().schedule(expiryTask, request.getInfo().getExpireTime(), TimeUnit.SECONDS));
        }
        // The expiry task is kept on the request as its group so it stays reachable from the
        // request.
        request.setGroup(expiryTask);
        // submit all request to dispatch
        if (request.getInfo().getMaxCacheSize() > 0L) {
            delayScheduler.register(request);
        } else {
            addToStartQueue(request);
        }
    }

    /**
     * Adding before releasing ensures the woken loop finds the request in the queue.
     */
    public void addToStartQueue(TaskRequest request) {
        startQueue.add(request);
        wakeSignal.release();
    }

    public void addToResumeQueue(TaskRequest request) {
        resumeQueue.add(request);
        wakeSignal.release();
    }

    public void addToStopQueue(TaskRequest request) {
        stopQueue.add(request);
        wakeSignal.release();
    }

    public void addToFinishQueue(TaskRequest request) {
        finishQueue.add(request);
        wakeSignal.release();
    }
    
    private RequestFinishListener createTaskManager() {
        return new ClearQueueListener(this);
    }

    private void processFinishQueue() {
        while (finishQueue.size() > 0) {
            TaskRequest request = finishQueue.poll();
            // a resumed request goes back to be scheduled again
            queuedHandler.discard(request);
        }
    }

    /** returns true when the request's status was handled here and it must not be started */
    private boolean handleSpecialState(TaskRequest request) {
        // Status 2 goes to pause handling and status 6 only gets its callback; neither starts a
        // task.
        if (request.getStatus() == 2) {
            queuedHandler.add(request);
        } else if (request.getStatus() == 6) {
            generateCallback(request);
        } else {
            return false;
        }
        return true;
    }

    private void processStartQueue() {
        while (startQueue.size() > 0) {
            TaskRequest request = startQueue.poll();

            // persist the request when no record exists yet
            if (request.getInfo().getLogLevel() == 1
                    && recordStore.findTaskById(request) == null) {

                recordStore.insertTask(request);
            }

            // Checked after the record is saved, so a paused or failed type-1 request still leaves
            // a record.
            if (handleSpecialState(request)) {
                continue;
            }

            // A mergeable running task takes precedence over a stored local file.
            DownloadTask task = findMergeableTask(request);
            if (task != null) {
                // If the task refuses the request, a stored local file is used; failing that the
                // request fails with error 9 and status 6.
                if (task.addRequest(request)) {
                    task.startIfIdle();

                    Logger.info("merge request to task success" + request.getTaskKey() + " to " + task.getTaskId());
                } else {

                    // check db record
                    TaskInfo recordInfo = recordStore.findVerifiedTask(request);
                    // This lookup runs for any request type; the one below runs only for type 1.
                    if (recordInfo != null) {
                        useLocalFile(recordInfo, request);
                        continue;
                    }

                    // merging failed, report the failure
                    request.getTaskInfo().setFlags(9);
                    request.setStatus(6);
                    generateCallback(request);
                    Logger.info("merge request to task failed" + request.getTaskKey() + " to " + task.getTaskId());
                }

                continue;
            }

            // check db record
            if (request.getInfo().getLogLevel() == 1) {
                TaskInfo recordInfo = recordStore.findVerifiedTask(request);
                if (recordInfo != null) {
                    useLocalFile(recordInfo, request);
                    continue;
                }
            }

            // choose the task type by the request type
            if (request.getInfo().getLogLevel() == 1) {
                // Type 1 gets a DownloadTask; every other type gets a SameFileTask.
                task = new DownloadTask(request, callbackSender, taskConfig, networkMonitor);
            } else {
                task = new SameFileTask(request, callbackSender, taskConfig, networkMonitor);
            }

            // The task enters the map before starting and stays there even if startIfIdle returns
            // false.
            runningTasks.put(task.getTaskId(), task);
            if (task.startIfIdle()) {
                Logger.info("task start success " + task.getTaskId());
            } else { // task start failed, so alarm
                request.getTaskInfo().setFlags(9);
                request.setStatus(6);
                generateCallback(request);
                Logger.error("task start failed " + task.getTaskId());
            }
        }
    }

    private void processResumeQueue() {
        while (resumeQueue.size() > 0) {
            TaskRequest request = resumeQueue.poll();

            // check task is running or not
            resumeTask(request);
        }
    }

    private void processDeleteQueue() {
        while (deleteQueue.size() > 0) {
            TaskRequest request = deleteQueue.poll();
            deleteTask(request);
            Logger.info("notify manager to delete  " + request.getTaskKey());
            // The manager is told about the delete whether or not a running task was found.
            requestCallback.remove(request);
        }
    }

    private void processStopQueue() {
        while (stopQueue.size() > 0) {
            TaskRequest request = stopQueue.poll();

            // check task is running or not
            stopTask(request);

            // Pause handling runs for every stop request, whether or not a task was found.
            queuedHandler.add(request);
        }

    }

    /**
     * If cancel(request) returns true the whole task leaves the map; otherwise only this request's
     * key is detached and the task keeps running.
     */
    private void stopTask(TaskRequest request) {
        if (request.getLocalPath() != null) {
            DownloadTask task = runningTasks.get(request.getLocalPath());
            if (task != null) {
                if (task.cancel(request)) {
                    runningTasks.remove(task.getTaskId());
                    Logger.info("task stop and remove and then callback to user " + request.getTaskKey());
                } else {
                    task.removeRequest(request.getTaskKey());
                    Logger.info("task include other task, just move to pause list and callback to user "
                            + request.getTaskKey());
                }
            }
        } else {
            Logger.info("request has not been send " + request.getTaskKey());
        }
    }

    /**
     * A request with a local path is looked up among running tasks; otherwise the pending registry
     * is tried first, then the delay registry.
     */
    private void resumeTask(TaskRequest request) {
        if (request.getLocalPath() != null) {
            DownloadTask task = runningTasks.get(request.getLocalPath());
            if (task != null) {
                task.cancelRequest(request);
            }
        } else if (queuedHandler.contains(request)) {
            // a cancelled paused request leaves the registry and its listener is told
            queuedHandler.remove(request);
        } else if (delayScheduler.contains(request)) {
            delayScheduler.resume(request);
        } else {
            Logger.info("request has not been send " + request.getTaskKey());
        }
    }

    /**
     * The task leaves the map only once it reports finished after this request is removed.
     */
    private void deleteTask(TaskRequest request) {
        if (request.getLocalPath() != null) {
            DownloadTask task = runningTasks.get(request.getLocalPath());

            if (task != null) {
                task.removeRequest(request.getTaskKey());
                Logger.info("remove request  " + request.getTaskKey());

                if (task.isFinished()) {
                    runningTasks.remove(task.getTaskId());
                    Logger.info("task stop, remove from map " + task.getTaskId());
                } else {
                    Logger.info("task don't stop, do nothing " + task.getTaskId());
                }

            } else {
                Logger.info("request no task, wait other to handle " + request.getTaskKey());
            }
        } else {
            Logger.info("request has not been send " + request.getTaskKey());
        }
    }

    /**
     * Returns the first task whose tryMerge accepts; with several candidates, which one wins
     * depends on HashMap iteration order.
     */
    private DownloadTask findMergeableTask(TaskRequest request) {
        Set<String> keys = runningTasks.keySet();
        Iterator<String> keyIT = keys.iterator();
        while (keyIT.hasNext()) {
            String key = keyIT.next();
            DownloadTask task = runningTasks.get(key);
            if (task.tryMerge(request)) {
                return task;
            }
        }
        return null;
    }

    private void generateCallback(TaskRequest request) {
        Logger.info("dispatch thread generate callback " + request.getTaskKey());
        callbackSender.dispatch(request);
    }

    /**
     * The copy is skipped when the raw save path equals the recorded file. The copy target itself
     * is the converted path unless useOriginalPath() is set.
     */
    private void useLocalFile(TaskInfo recordInfo, TaskRequest request) {
        if (!request.getTaskInfo().getMessage().equals(recordInfo.filePath)) {
            try {
                String savePath = request.getTaskInfo().getMessage();
                if (!request.getInfo().isInternalMode()) {
                    savePath = FileUtils2.getUniquePath(request.getTaskInfo().getMessage());
                }
                File srcFile = new File(recordInfo.filePath);
                File dstFile = new File(savePath);
                // An existing destination is removed first so the copy replaces it.
                if (dstFile.exists()) {
                    dstFile.delete();
                }
                FileUtils2.copyFile(srcFile, dstFile);
            } catch (IOException e) {
                request.getTaskInfo().setFlags(4);
                request.setStatus(6);
            }
        }

        request.getTaskInfo().setExtra(recordInfo.md5);
        request.getTaskInfo().setEndTime(recordInfo.downloadedSize);
        request.getTaskInfo().setDuration(recordInfo.totalSize);
        request.getTaskInfo().setSize(recordInfo.totalSize);
        // Start and finish are the same instant, so the reported duration is zero.
        request.getTaskInfo().setStartTime(System.currentTimeMillis());
        request.getTaskInfo().setRetryInterval(System.currentTimeMillis());
        request.setStatus(5);

        Logger.info("find local file " + request.getTaskKey());
        callbackSender.dispatch(request);
    }
}
