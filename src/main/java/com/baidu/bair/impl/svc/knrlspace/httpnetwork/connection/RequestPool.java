/*
 * Per-pool bookkeeping for HTTP requests: a list of connections plus keyed maps of running and
 * finished RequestTasks. Callers move tasks between the maps by pairing take and put calls. The
 * connection list only grows, and acquireIdle hands out entries without removing them, so callers
 * decide when a connection is in use.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentHashMap;

class RequestPool {
    private String name;
    /**
     * Counts successful add calls and is never decremented.
     */
    private int count;
    private List<HttpConnection> idleList;
    private ConcurrentHashMap<String, RequestTask> runningMap;
    private ConcurrentHashMap<String, RequestTask> doneMap;

    public RequestPool(String name) {
        this.name = name;
        idleList = new LinkedList<HttpConnection>();
        runningMap = new ConcurrentHashMap<String, RequestTask>();
        doneMap = new ConcurrentHashMap<String, RequestTask>();
    }

    public int size() {
        return count;
    }

    /**
     * Null connections are rejected without changing count.
     */
    public boolean add(HttpConnection connection) {
        if (connection == null) {
            return false;
        }

        count++;
        return idleList.add(connection);
    }

    /**
     * Returns the first connection that is not connected, without removing it from the list. The
     * same connection can therefore be returned again.
     */
    public HttpConnection acquireIdle() {
        ListIterator<HttpConnection> iterator = idleList.listIterator();
        while (iterator.hasNext()) {
            HttpConnection connection = iterator.next();
            if (!connection.isConnected()) {
                return connection;
            }
        }

        return null;
    }

    public void putRunning(String key, RequestTask task) {
        putInto(runningMap, key, task);
    }

    public RequestTask takeRunning(String key) {
        return takeFrom(runningMap, key);
    }

    public void putDone(String key, RequestTask task) {
        putInto(doneMap, key, task);
    }

    public RequestTask takeDone(String key) {
        return takeFrom(doneMap, key);
    }

    public ConcurrentHashMap<String, RequestTask> runningMap() {
        return runningMap;
    }

    public ConcurrentHashMap<String, RequestTask> doneMap() {
        return doneMap;
    }

    /**
     * Removes and returns a task, or null when the map is empty or the key is absent.
     */
    private RequestTask takeFrom(ConcurrentHashMap<String, RequestTask> map,
                                 String key) {
        if (map.isEmpty()) {
            return null;
        }
        
        // A null or empty key takes whichever entry the map's iterator yields first;
        // ConcurrentHashMap defines no order, so this removes some unspecified task.
        if (key == null || key.length() == 0) {
            String firstKey = map.keySet().iterator().next();
            RequestTask task = map.get(firstKey);
            map.remove(firstKey);
            return task;
        }

        RequestTask task = map.get(key);
        if (task != null) {
            map.remove(key);
        }
        return task;
    }
    
    /**
     * Null tasks are ignored; a null key would make ConcurrentHashMap.put throw
     * NullPointerException.
     */
    private void putInto(ConcurrentHashMap<String, RequestTask> map,
                         String key, RequestTask task) {
        if (task == null) {
            return;
        }
        map.put(key, task);
    }
}
