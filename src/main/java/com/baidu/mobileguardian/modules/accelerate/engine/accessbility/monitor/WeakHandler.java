/*
 * Handler base class that holds its target only weakly and passes each message, together with the
 * target, to the subclass's two-argument dispatchMessage.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility.monitor;

import android.os.Handler;
import android.os.Message;

import com.baidu.bairInject.Hack;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
    private final WeakReference<T> targetRef;

    protected abstract void dispatchMessage(Message message, T t);

    public WeakHandler(T referent) {
        this.targetRef = new WeakReference<>(referent);
        // Keeps a reference to the injection marker class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        T referent = getTarget();
        if (referent != null) {
            dispatchMessage(msg, referent);
        }
    }

    protected T getTarget() {
        return this.targetRef.get();
    }
}
