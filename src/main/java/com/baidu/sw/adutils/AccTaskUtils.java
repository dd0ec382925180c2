/*
 * Holds one requested package operation, install or uninstall as coded in Operation, with its
 * timeout and its creation time taken from TimeUtils, plus a flag that another thread can set when
 * a matching broadcast arrives.
 */
package com.baidu.sw.adutils;

import com.baidu.bairInject.Hack;

public class AccTaskUtils {

    public String packageName;
    public int operation;
    public int timeout;
    public long timestamp;

    /**
     * Volatile so that a write from one thread is seen by readers on other threads; it starts
     * false.
     */
    public volatile boolean broadcastReceived;

    public AccTaskUtils(String packageName, int operator, int timeout) {
        this.packageName = packageName;
        operation = operator;
        this.timeout = timeout;
        timestamp = TimeUtils.timestamp();
        broadcastReceived = false;
        Class<Hack> c = Hack.class;
    }

    public void notify(AccTaskUtils taskUtils) {

    }

    public static class Operation {
        public static final int INSTALL = 1;
        public static final int UNINSTALL = 2;

        public Operation() {
            Class<Hack> c = Hack.class;
        }
    }
}
