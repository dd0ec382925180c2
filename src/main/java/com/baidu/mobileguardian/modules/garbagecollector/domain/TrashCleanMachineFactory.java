/*
 * Owns the scan machines and the handlers that receive their events. The constructor registers one
 * ServiceByBinderMachine under id 0, built with a mask of the requested types and a
 * MachineEventDispatcher that sends remote callbacks back here as Messages. Callers add
 * MessageHandlers with addListener, then drive a machine by id: isMachineReady connects it,
 * startMachine starts a scan, isMachineWorking polls it and stopMachine unbinds it. Because only
 * id 0 is registered, these methods do nothing for any other id.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain;

import android.content.Context;
import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.deepclean.service.RemoteGarbageScanListener;
import com.baidu.mobileguardian.modules.garbagecollector.domain.binder.ServiceByBinderMachine;
import com.baidu.mobileguardian.modules.garbagecollector.domain.binder.ServiceMachine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TrashCleanMachineFactory {
    /**
     * Created before initMachines runs, because the machine is built with it.
     */
    private RemoteGarbageScanListener callback;
    private Context context;
    HashMap machines;
    /**
     * Package-private so MachineEventDispatcher can check its size before building a message.
     */
    List listeners;
    private int[] types;

    public TrashCleanMachineFactory(Context context, int[] types) {
        super();
        listeners = new LinkedList();
        callback = new MachineEventDispatcher(this);
        machines = new HashMap();
        // Keeps the application context rather than the caller's, for as long as the machines
        // live.
        this.context = context.getApplicationContext();
        this.types = types;
        // Must run after callback and types are set, since buildTypeMask reads types and the
        // machine receives callback.
        this.initMachines();
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public boolean addListener(MessageHandler handler) {
        boolean success = false;
        // Null and already-registered handlers are refused with false; contains relies on the
        // handler's equals.
        if(handler != null && !listeners.contains(handler)) {
            listeners.add(handler);
            success = true;
        }

        return success;
    }

    void dispatchMessage(Message message) {
        Iterator listenerList = listeners.iterator();
        while(listenerList.hasNext()) {
            MessageHandler listener = (MessageHandler)listenerList.next();
            // Every handler is given the same Message object.
            listener.sendMessage(message);
        }
    }

    private void initMachines() {
        machines.put(Integer.valueOf(0), new ServiceByBinderMachine(context, this.buildTypeMask(), callback));
    }

    public boolean isMachineReady(int machineId) {
        boolean ready = false;
        if(machines.containsKey(Integer.valueOf(machineId))) {
            // connect() is called on every readiness check; the result is connect's answer for a
            // known id and false otherwise.
            if(((ServiceMachine)machines.get(Integer.valueOf(machineId))).connect()) {
                ready = true;
            }
        }

        return ready;
    }

    public void startMachine(int machineId) {
        if(machines.containsKey(Integer.valueOf(machineId))) {
            ((ServiceMachine)machines.get(Integer.valueOf(machineId))).startScan(null);
        }
    }

    public void stopMachine(int machineId) {
        // Stopping a machine means unbinding its service; unknown ids are ignored.
        if(machines.containsKey(Integer.valueOf(machineId))) {
            ((ServiceMachine)machines.get(Integer.valueOf(machineId))).unbind();
        }
    }

    public boolean isMachineWorking(int machineId) {
        boolean working = false;
        LogUtils2.logVerbose("checkMachine", "isMachineWorking");
        if(machines.containsKey(Integer.valueOf(machineId))) {
            // Returns the machine's isScanning() result, and false for an unknown id.
            working = ((ServiceMachine)machines.get(Integer.valueOf(machineId))).isScanning();
        }

        return working;
    }

    /**
     * ORs all types together, with -1 meaning nothing seen yet, so the first type is taken as it
     * is. For example, {1, 2, 64} gives 67, and an empty array returns -1.
     */
    private int buildTypeMask() {
        int typeMask = -1;
        for(int i = 0; i < types.length; ++i) {
            if(typeMask == -1) {
                typeMask = types[i];
            }
            else {
                typeMask |= types[i];
            }
        }

        return typeMask;
    }
}
