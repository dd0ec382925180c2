/*
 * Keeps listeners in registration order and passes each dispatched Intent to them in that order;
 * every operation locks the list itself.
 */
package com.baidu.mobileguardian.common.receiverhub;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedList;
import java.util.List;

/**
 * 保存监听者并把收到的Intent分发给它们
 */
public class ReceiverSubject {
    /**
     * 已注册的监听者
     */
    protected List<ReceiverListener> observers = null;

    public ReceiverSubject() {
    	super();
    	observers = new LinkedList<ReceiverListener>();
    }

    /**
     * 注册监听者，重复注册会被忽略
     */
    public void register(ReceiverListener observer) {
        synchronized(observers) {
            for(ReceiverListener lis : observers) {
                // Matching is by identity, not equals, so two distinct but equal listeners are
                // both kept.
                if (lis == observer) {
                    return;
                }
            }
            observers.add(observer);
        }
    }

    /**
     * 注销监听者
     */
    public void unregister(ReceiverListener observer) {
        synchronized(observers) {
            for(ReceiverListener lis : observers) {
                if (observer == lis) {
                    observers.remove(lis);
                    // Stopping right after remove is needed; going on with the for-each after the
                    // list changed would throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    /**
     * 把Intent分发给所有监听者
     */
    public void dispatch(Context context, Intent intent) {
        // The lock is held while listeners run, so a doReceive that registers or unregisters here
        // changes the list mid-loop and throws.
        synchronized(observers) {
            for(ReceiverListener observer : observers) {
                observer.doReceive(context, intent);
            }
        }
    }
}
