/*
 * Process-wide manager that keeps live download tasks in a concurrent map keyed by task key and
 * feeds state changes to a TaskDispatcher running on its own thread. addTask validates the URL and
 * the timing, builds a TaskRequest and submits it. cancel, pause and resume look the task up and
 * set a new status before putting it on one of the dispatcher's queues. The map is written through
 * the adder and remover objects handed to the dispatcher, and it is cleared when the last start
 * reference is released.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import android.content.Context;

import com.baidu.bair.ext.svc.config.DownloadCallback;
import com.baidu.bair.ext.svc.config.ReportConfig;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bair.impl.base.util.Preconditions;
import com.baidu.bairInject.Hack;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * it executes tasks and manages them all.
 */
public class TaskManager2 {
    private static volatile TaskManager2 instance;

    /**
     * Package-private so that ManagerTaskAdder and ManagerTaskRemover can write it.
     * ConcurrentHashMap lets those writers and the readers here touch it from different threads.
     */
    Map<String, TaskRequest>             tasks;
    private TaskAdder                    adder;
    private TaskManager                  remover;
    private TaskDispatcher               queue;
    private AtomicLong                   refCount;
    private Context                      context;
    private Thread                       thread;
    private Object                       lock = new Object();

    private TaskManager2(Context context) {
        super();
        this.context = context;
        this.refCount = new AtomicLong(0);
        this.tasks = new ConcurrentHashMap<String, TaskRequest>();
        this.remover = createRemover();
        this.adder = createAdder();
        this.queue = new TaskDispatcher(context, this.remover, this.adder);
        this.thread = new Thread(queue);

        // insert hack class
        Class<Hack> aClass = Hack.class;
    }

    private TaskManager createRemover() {
        return new ManagerTaskRemover(this);
    }

    private TaskAdder createAdder() {
        return new ManagerTaskAdder(this);
    }

    /**
     * Only the first caller's context is used. Later calls return the existing instance whatever
     * context they pass, including null.
     */
    public static TaskManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (TaskManager2.class) {
                if (instance == null) {
                    instance = new TaskManager2(context);
                }
            }
        }
        return instance;
    }

    /**
     * starts the dispatcher thread on the first call; calls are reference counted
     */
    public void start() {
        // Only the 0 to 1 transition starts the thread. A Thread cannot be started twice, so
        // a fresh one is created when the count returns from zero after an earlier start.
        if (refCount.getAndIncrement() == 0) {
            if (thread.getState() != Thread.State.NEW) {
                thread = new Thread(queue);
            }
            thread.start();
        }
    }

    /**
     * releases one reference; the last one stops the dispatcher thread and clears all tasks
     */
    public void stop() {
        //when the reference count drops to zero, really stop the thread
        if (refCount.decrementAndGet() == 0) {
            // Clearing the map drops every task, so the status and info of any unfinished task are
            // no longer returned once the count reaches zero.
            thread.interrupt();
            tasks.clear();
            thread.interrupt();
        }
    }

    /**
     * Runs with lock and then this held. An unknown key returns false without touching any queue.
     */
    private boolean doCancel(String taskKey) {
        synchronized (this) {
            TaskRequest task = tasks.get(taskKey);
            if (task != null) {
                task.setStatus(4); // cancelled
                queue.addToResumeQueue(task);
                return true;
            }
            return false;
        }
    }

    private boolean doPause(String taskKey) {
        synchronized (this) {
            TaskRequest task = tasks.get(taskKey);
            if (task != null) {
                task.setStatus(2); // paused
                queue.addToStopQueue(task);
                return true;
            }
            return false;
        }
    }
    /**
     * The new listener replaces the old one, so later events go to the caller of resume. Status 0
     * is set before the task is queued.
     */
    private boolean doResume(String taskKey, DownloadCallback listener) {
        synchronized (this) {
            TaskRequest task = tasks.get(taskKey);
            // only a paused task can be resumed
            if (task != null && task.getStatus() == 2) {
                task.setStatus(0);
                task.setListener(listener);
                queue.addToFinishQueue(task);
                return true;
            }
            return false;
        }
    }

    /**
     * add a task.
     * 
     * @return task key, or null if the task was rejected
     */
    public String addTask(String url,String filePath,ReportConfig config,DownloadCallback listener) {
            // Returns null for a malformed URL or for a timing the checks reject. The key is read
            // only after submitTask.
            String taskKey = null;

            try {
                new URL(url);
            } catch (MalformedURLException e) {
                Logger.error("url invalid");
                return taskKey;
            }

            // A positive max cache size is a start delay in milliseconds that must not exceed the
            // expiry time times 1000. With expireTime 60, a delay of 60000 passes and 60001 is
            // rejected.
            if (config.getMaxCacheSize() > 0) {
                // 延时任务的延时不能超过过期时间
                if (config.getMaxCacheSize() > config.getExpireTime() * 1000L) {
                    return taskKey;
                }
                Logger.info("add delay task");
            } else if (config.getSessionStart() > 0) {
                Logger.info("add timer task");
                // The session start is an absolute time that must not lie in the past, and the
                // expiry time is added to it without scaling. It is then turned into a delay: with
                // now 1000 and session start 5000, max cache size is set to 4000 on the caller's
                // config.
                long beginPos = config.getSessionStart();
                long now = System.currentTimeMillis();
                long endPos = beginPos + config.getExpireTime();
                if (beginPos < now || endPos < now) {
                    return taskKey;
                }
                config.setMaxCacheSize(beginPos - now);
            } else {
                Logger.info("add normal task");
            }

            // create a job after config
            TaskRequest task = new TaskRequest(url, filePath, config, listener);
            queue.submitTask(task);
            taskKey = task.getTaskKey();

            return taskKey;
    }

    public boolean cancel(String taskKey) {
        // The outer lock serializes cancel, pause, resume and the info queries, and doCancel also
        // takes this. Both monitors are therefore always taken in the order lock, then this.
        synchronized (lock) {
            if (!doCancel(taskKey)) {
                Logger.error("cancel task failed!");
                return false;
            }
        }
        Logger.info("cancel task true!");
        return true;
    }

    public boolean pause(String taskKey) {
        synchronized (lock) {
            if (!doPause(taskKey)) {
                Logger.error("pasue task failed!");
                return false;
            }
       }
        Logger.info("pasue task true!");
        return true;
    }

    public boolean resume(String taskKey, DownloadCallback downloadCallback) {
        synchronized (lock) {
            if (!doResume(taskKey, downloadCallback)) {
                Logger.error("resume task failed!");
                return false;
            }
        }
        Logger.info("resume task true!");
        return true;
    }

    public ReportData getTaskInfo(String taskID) {
        Preconditions.check(taskID);
        TaskRequest taskRequest;
        synchronized (lock) {
            taskRequest = tasks.get(taskID);
            if (taskRequest == null) {
                Logger.error("The task: " + taskID + " don't exist!");
                return null;
            }
        }
        Logger.info("get taskinfo: " + taskID);
        return taskRequest.getProgress();
    }

    public List<ReportData> getAllTaskInfo() {
        List<ReportData> list = new ArrayList<ReportData>();
        synchronized (lock) {
            // The remover does not take lock, so a task removed between reading its key and the
            // get returns null and is skipped.
            Iterator<String> iterator = tasks.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                TaskRequest taskRequest = tasks.get(key);
                if (taskRequest != null) {
                    list.add(taskRequest.getProgress());
                }
            }
            Logger.info("get all taskinfo: ");
            return list;
        }
    }
}
