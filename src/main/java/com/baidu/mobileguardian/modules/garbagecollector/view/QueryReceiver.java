/*
 * Receiver-hub listener for GarbageMain. When a broadcast's brain_query_id extra equals "2", it
 * posts a BrainContentRefresher to the activity's handler, so the refresh runs on that handler's
 * thread.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.content.Context;
import android.content.Intent;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.receiverhub.ReceiverListener;

class QueryReceiver implements ReceiverListener {
    final GarbageMain mainActivity;

    QueryReceiver(GarbageMain mainActivity) {
        super();
        this.mainActivity = mainActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void doReceive(Context context, Intent intent) {
        if (intent.getStringExtra("brain_query_id").equals(
                "2")) {
            mainActivity.mHandler.post(new BrainContentRefresher(this));
        }
    }
}
