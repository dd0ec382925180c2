/*
 * Mutable event passed between the presenter, the scan callbacks and the view. Builders set only
 * the fields they need: unset ints stay 0, success and handled start false, and risk stays null
 * unless a scan callback assigns it.
 */
package com.baidu.mobileguardian.modules.realtimescan.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

public class ScanEvent {
    private int eventType;          // 监控事件类型
    private int action;             // 操作类型
    private boolean success = false;          // 是否成功
    private boolean handled = false;          // 是否已被处理
    private String rawData;         // 监控事件原始数据
    private int result;             // 结果
    /**
     * Set directly by the scan callbacks to the first risk found; there is no setter or getter for
     * it.
     */
    public Risk risk;

    public ScanEvent() {
        Class<Hack> hack = Hack.class;
    }

    public int getAction() {
        return action;
    }

    public String getRawData() {
        return rawData;
    }

    public int getEventType() {
        return eventType;
    }

    public int getResult() {
        return result;
    }

    public boolean isHandled() {
        return handled;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
