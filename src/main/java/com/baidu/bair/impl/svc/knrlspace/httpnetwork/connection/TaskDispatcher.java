/*
 * Dispatcher thread that loops forever until interrupted. Each pass drains finished tasks from
 * pendingRequests and routes them by state. It then starts waiting tasks on every host's pool and
 * blocks on owner.pool.acquire() until a worker or the network listener releases it. Running,
 * done, tag and waiting maps belong to the owner and are shared with those callers.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import com.baidu.bairInject.Hack;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.util.HttpNetworkLog;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

class TaskDispatcher extends Thread {
    Iterator<String> keyIterator;
    final RequestManager owner;

    private TaskDispatcher(RequestManager rm) {
        this.owner = rm;
        Class<Hack> hack = Hack.class;
    }

    TaskDispatcher(RequestManager rm, DispatchTag tag) {
        this(rm);
        Class<Hack> hack = Hack.class;
    }

    /**
     * Walks the pool's running map under the owner's lock and skips any task whose state is not 0.
     * The first time no connection slot is available, it stops, leaving later tasks for the next
     * pass.
     */
    public void startTasks(RequestPool pool) {
        Iterator<String> keyIterator = null;
        ConcurrentHashMap<String, RequestTask> taskMap = pool.runningMap();
        synchronized (owner.lock) {
            keyIterator = taskMap.keySet().iterator();
            while (keyIterator.hasNext()) {
                String taskTag = keyIterator.next();
                RequestTask task = taskMap.get(taskTag);
                if (task.getState() != 0) {
                    continue;
                }

                HttpConnection conn = acquireSlot(pool);
                if (conn != null) {
                    HttpNetworkLog.info("add new task: " + taskTag);
                    conn.setMode(1);
                    task.setConnection(conn);
                    // The task is recorded in the done map before it is taken from the running
                    // map, so it is never in neither map; the executor gets the instance
                    // takeRunning returns.
                    pool.putDone(taskTag, task);
                    task = pool.takeRunning(taskTag);
                    owner.executor.execute(task);
                } else {
                    break;
                }
            }
        } // synchronized
    }

    /**
     * Creates a new connection while the pool holds fewer than the per-host maximum; with a
     * maximum of 4 and 4 connections it falls back to acquireIdle, which may return null.
     */
    public HttpConnection acquireSlot(RequestPool pool) {
        HttpConnection conn = null;
        if (pool.size() < NetworkConfig.getInstance().getMaxRequestPerHost()) {
            conn = new HttpConnection();
            pool.add(conn);
        } else {
            conn = pool.acquireIdle();
        }

        return conn;
    }

    // Put a connection to default status to reuse it.
    public boolean resetTask(HttpConnection conn) {
        // Any non-null connection yields true whatever its mode; only mode 2 is changed.
        boolean isExisted = false;
        if (conn != null) {
            isExisted = true;
            switch (conn.getMode()) {
                case 2:
                    conn.setMode(0);
                    break;

                default:
                    break;
            }
        }

        return isExisted;
    }

    /**
     * Tasks are keyed by URL. This drops the tag, removes the task from the done map and cancels
     * any pending timeout runner; if no pool is mapped to the tag, nothing happens.
     */
    public void finishTask(RequestTask task) {
        final String tag = task.getUrl();
        RequestPool pool = owner.tagQueues.get(tag);
        if (pool != null) {
            owner.tagQueues.remove(tag);
            if (pool.takeDone(tag) == null) {
                HttpNetworkLog.info("Bug!!! Task is not exited in waitMap");
            }

            WaitingTaskRunner timeRunner = owner.timeoutTasks.get(tag);
            if (timeRunner != null) {
                TaskScheduler.getInstance().cancelTask(timeRunner.future);
                owner.timeoutTasks.remove(tag);
            }
        }
    }

    /**
     * Moves the task from the done map to waitingRequests but keeps its tagQueues entry, which
     * requeueTask later needs to find the pool.
     */
    public void deferTask(RequestTask task) {
        final String tag = task.getUrl();
        RequestPool pool = owner.tagQueues.get(tag);
        if (pool != null) {
            if (pool.takeDone(tag) == null) {
                HttpNetworkLog.info("Bug!!! Task is not exited in waitMap");
            }
            owner.waitingRequests.put(tag, task);
        }
    }

    /**
     * Requires a tagQueues entry for the URL; a null pool throws NullPointerException.
     */
    public void requeueTask(RequestTask task) {
        final String tag = task.getUrl();
        RequestPool pool = owner.tagQueues.get(tag);

        pool.takeDone(tag);
        task.reset();
        // Back in the running map, the task is picked up by a later startTasks pass.
        pool.putRunning(tag, task);
    }

    /**
     * Polls until the queue is empty, clearing each task's connection before routing it: states 2
     * and unknown finish, 4 and 8 requeue, 7 defers, 5 is only dropped from the queue.
     */
    public void drainQueue() {
        RequestTask task = null;
        do {
            task = owner.pendingRequests.poll();
            if (task != null) {
                HttpConnection conn = task.getConnection();
                resetTask(conn);
                task.clearConnection();

                switch (task.getState()) {
                    case 2:
                        finishTask(task);
                        break;

                    case 4:
                    case 8:
                        requeueTask(task);
                        break;

                    // State 5 leaves every map untouched.
                    case 5:
                        break;

                    case 7:
                        deferTask(task);
                        break;

                    default:
                        finishTask(task);
                        break;
                }
            }
        } while (task != null);
    }

    @Override
    public void run() {
        final RequestManager rm = owner;

        while (true) {
            if (isInterrupted()) {
                break;
            }

            drainQueue();
            keyIterator = rm.hostQueues.keySet().iterator();
            while (keyIterator.hasNext()) {
                String host = keyIterator.next();
                RequestPool pool = rm.hostQueues.get(host);
                startTasks(pool);
            }

            HttpNetworkLog.info("dispatch thread wait");
            // Blocks until a release from afterExecute or the network listener; each release
            // allows one more pass.
            rm.pool.acquire();
            HttpNetworkLog.info("dispatch thread run");
        }
    }
}
