/*
 * Turns remote scan callbacks into Android Messages and hands them to
 * TrashCleanMachineFactory.dispatchMessage, which passes each one to every registered handler.
 * Message.what encodes the event: 0 is progress, with showWording and progress in the Bundle; 1 is
 * a single found trash, with type, subtype and size in the Bundle; 2 is a batch, with type and
 * subtype in arg1 and arg2 and the item list in obj. No message is built while the factory has no
 * listeners.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain;

import android.os.Bundle;
import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.modules.deepclean.service.RemoteGarbageScanListenerStub;

import java.util.List;

class MachineEventDispatcher extends RemoteGarbageScanListenerStub {
    final TrashCleanMachineFactory machineFactory;

    MachineEventDispatcher(TrashCleanMachineFactory factory) {
        super();
        machineFactory = factory;
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onProgress(int type, String showWording, double progress) {
        if(machineFactory.listeners.size() > 0) {
            Message msg = new Message();
            msg.what = 0;
            Bundle b = new Bundle();
            b.putString("showWording", showWording);
            b.putDouble("progress", progress);
            msg.setData(b);
            machineFactory.dispatchMessage(msg);
        }
    }

    /**
     * Scan completion sends nothing to the handlers.
     */
    @Override
    public void onScanFinished() {
    }

    @Override
    public void onTrashFound(BaseTrashData data) {
        if(machineFactory.listeners.size() > 0) {
            Message msg = new Message();
            msg.what = 1;
            Bundle b = new Bundle();
            // Only type, subtype and size are copied into the Bundle; the BaseTrashData object
            // itself is not passed on.
            b.putInt("trashType", data.type);
            b.putInt("subtrashType", data.subtype);
            b.putLong("size", data.size);
            msg.setData(b);
            machineFactory.dispatchMessage(msg);
        }
    }

    @Override
    public void onTrashItemsFound(int type, int subtype, List<BaseTrashData> items) {
        if(machineFactory.listeners.size() > 0) {
            Message msg = new Message();
            msg.what = 2;
            msg.arg1 = type;
            msg.arg2 = subtype;
            // The item list travels by reference in obj rather than being copied into a Bundle, so
            // handlers see the caller's list.
            msg.obj = items;
            LogUtils2.logVerbose("TrashCleanMachineFactory", String.format("Found Trashes:%d,%d:%d", new Object[]{Integer.valueOf(type), Integer.valueOf(subtype), Integer.valueOf(items.size())}));
            machineFactory.dispatchMessage(msg);
        }
    }
}
