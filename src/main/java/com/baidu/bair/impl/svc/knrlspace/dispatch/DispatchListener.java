/*
 * Reacts to connectivity changes by asking each task in the dispatcher's runningTasks map to start
 * if it is idle. The new network type is not inspected, so every task gets the same call on any
 * change.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bair.ext.svc.connectivity.ConnectivityListener;
import com.baidu.bairInject.Hack;

import java.util.Iterator;
import java.util.Set;

class DispatchListener implements ConnectivityListener {
    final TaskDispatcher dispatcher;

    DispatchListener(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        // keeps a reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onNetworkChanged(int netType) {
        Set<String> keys = dispatcher.runningTasks.keySet();
        Iterator<String> keyIT = keys.iterator();
        while (keyIT.hasNext()) {
            String key = keyIT.next();
            DownloadTask task = dispatcher.runningTasks.get(key);
            task.startIfIdle();
        }
    }
}
