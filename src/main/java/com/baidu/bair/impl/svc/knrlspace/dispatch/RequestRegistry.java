/*
 * Keeps, by task key, requests that are not attached to a DownloadTask; add marks them by clearing
 * the local path that DownloadTask.addRequest would set to its task id. remove drops a request and
 * queues its callback through the CallbackDispatcher. discard drops it and hands it back to
 * TaskDispatcher.submitTask.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Map;

public class RequestRegistry {
    private CallbackDispatcher callbackDispatcher;
    private TaskDispatcher     taskManager;
    private Map<String,TaskRequest> requests;

    public RequestRegistry(CallbackDispatcher callbackDispatcher, TaskDispatcher taskManager) {
        this.callbackDispatcher = callbackDispatcher;
        this.taskManager = taskManager;
        this.requests = new HashMap<String,TaskRequest>();
        // reference to the injected Hack class
        Class<Hack> hackRef = Hack.class;
    }

    public boolean contains(TaskRequest request) {
        synchronized (this) {
            return null != requests.get(request.getTaskKey());
        }
    }

    public boolean add(TaskRequest request) {
        synchronized (this) {
            // A duplicate key is refused, and the stored request stays in place.
            if(requests.get(request.getTaskKey()) == null){
                request.setLocalPath(null);
                requests.put(request.getTaskKey(), request);
                return true;
            }
        }
        return false;
    }

    public boolean remove(TaskRequest request) {
        if(requests.get(request.getTaskKey())!=null){
            requests.remove(request.getTaskKey());
            callbackDispatcher.dispatch(request);
            return true;
        }
        return false;
    }

    public boolean discard(TaskRequest request) {
        if(requests.get(request.getTaskKey()) != null){
            requests.remove(request.getTaskKey());
            taskManager.submitTask(request);
        }
        // Returns false on both paths, even after a resubmit.
        return false;
    }
}
