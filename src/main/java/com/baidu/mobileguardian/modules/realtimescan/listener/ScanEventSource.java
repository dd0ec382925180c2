/*
 * Holds the result listeners shared by the real-time scan sources and passes each result out to
 * them. Subclasses call notifyResult, which calls onResult on every registered non-null listener
 * in the order they were added. Adding is deduplicated by equals, so a listener registered twice
 * is notified once.
 */
package com.baidu.mobileguardian.modules.realtimescan.listener;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听事件源的基类,管理结果监听器
 */
public abstract class ScanEventSource {
    private List<ScanResultListener> listeners = new ArrayList<>();

    /**
     * 添加一个结果监听器
     */
    public void addListener(ScanResultListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 删除一个结果监听器
     */
    public void removeListener(ScanResultListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * 通知监听者结果,子类调用去通知结果
     * 
     * @param eventType 使用ScanResultListener中定义的常量
     * @param result 结果数据
     */
    public void notifyResult(int eventType, String result) {

        for (ScanResultListener listener : listeners) {
            if (null != listener) {
                listener.onResult(eventType, result);
            }
        }
    }
    /**
     * 清空listener
     */
    public void clearListeners(){
        listeners.clear();
    }
}
