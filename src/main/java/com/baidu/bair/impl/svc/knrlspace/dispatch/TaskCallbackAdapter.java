/*
 * Adapts the network layer's RequestListener events to one DownloadTask. It forwards start,
 * cancel, failure and success, with their payload, to the task's onStart, onCancel, onFailed and
 * onSuccess, and each of those takes the task's lock itself.
 */
package com.baidu.bair.impl.svc.knrlspace.dispatch;

import com.baidu.bair.ext.svc.network.Payload;
import com.baidu.bair.ext.svc.network.RequestListener;
import com.baidu.bairInject.Hack;

class TaskCallbackAdapter
        implements RequestListener {
    final DownloadTask task;

    TaskCallbackAdapter(DownloadTask monitor) {
        task = monitor;
        // reference to the injected Hack class
        Class<Hack> hackRef = Hack.class;
    }

    @Override
    public void onStart() {
        task.onStart();
    }

    @Override
    public void onCancel(Payload message) {
        task.onCancel(message);
    }

    @Override
    public void onFailure(Payload message) {
        task.onFailed(message);
    }

    @Override
    public void onSuccess(Payload message) {
        task.onSuccess(message);
    }
}
