/*
 * Callback that a ReceiverSubject calls once per dispatched Intent, on the dispatching thread.
 */
package com.baidu.mobileguardian.common.receiverhub;

import android.content.Context;
import android.content.Intent;

/**
 * ReceiverObserver
 */
public interface ReceiverListener {
    void doReceive(Context context,Intent intent);
}
