/*
 * Supplies empty implementations of every AVScanListener callback on top of the binder stub. A
 * subclass such as ScanCallback overrides only the events it handles, and any callback it does not
 * override is received and ignored.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

import java.util.List;

/**
 * 回调的抽象类
 */
public abstract class AbstractScanListener extends AVScanListenerStub {

    public AbstractScanListener() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onScanBegin() {
    }

    @Override
    public void onScanAborted(int handle) {
    }

    @Override
    public void onProgress(int current, int total) {
    }

    @Override
    public void onScanStarted(int total, int type) {
    }

    @Override
    public void onCaptionChanged(String caption, int id) {

    }

    @Override
    public void onScanFinished(List<Risk> result) {

    }

    @Override
    public void onResultShown() {
    }
}
