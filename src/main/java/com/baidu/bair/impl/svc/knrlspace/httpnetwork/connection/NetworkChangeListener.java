/*
 * Reacts to connectivity changes by keeping the previous network type in
 * RequestManager.networkType and storing the new one in lastNetworkType. It then, under the
 * owner's lock, moves each waiting request whose flags share a bit with the new type back to the
 * dispatcher. Each requeued task releases the owner's pool once.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import com.baidu.bairInject.Hack;
import com.baidu.bair.ext.svc.connectivity.ConnectivityListener;

import java.util.Iterator;

class NetworkChangeListener implements ConnectivityListener {
    final RequestManager owner;

    private NetworkChangeListener(RequestManager rm) {
        this.owner = rm;
        Class<Hack> hack = Hack.class;
    }

    NetworkChangeListener(RequestManager rm, DispatchTag tag) {
        this(rm);
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onNetworkChanged(int connected) {
        RequestManager.networkType = RequestManager.lastNetworkType;
        RequestManager.lastNetworkType = connected;

        synchronized (owner.lock) {
            Iterator<String> keyIterator = owner.waitingRequests.keySet().iterator();
            while (keyIterator.hasNext()) {
                String taskName = keyIterator.next();
                RequestTask task = owner.waitingRequests.get(taskName);
                if (task != null) {
                    int flags = task.getFlags();
                    // Bitwise match: with hypothetical flags 0b0110 and new type 0b0010, the
                    // result is non-zero, so the task is requeued; a type of 0b1000 would leave it
                    // waiting.
                    if ((RequestManager.lastNetworkType & flags) != 0) {
                        owner.waitingRequests.remove(taskName);
                        owner.dispatcher.requeueTask(task);
                        // The dispatcher thread blocks in pool.acquire() at the end of each pass,
                        // so each release allows one more pass that starts the requeued task.
                        owner.pool.release();
                    }
                }
            }
        }
    }
}
