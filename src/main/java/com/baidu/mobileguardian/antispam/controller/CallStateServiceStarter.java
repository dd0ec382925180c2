/*
 * Helper that starts CallStateService with a plain intent carrying no extras, so onStartCommand
 * finds no simState extra and leaves the call listener unchanged.
 */
package com.baidu.mobileguardian.antispam.controller;

import android.content.Context;
import android.content.Intent;

import com.baidu.bairInject.Hack;

public class CallStateServiceStarter {

    public CallStateServiceStarter() {
        // reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }

    public void startCallStateService(Context context) {
        Intent serviceIntent = new Intent(context, CallStateService.class);
        context.startService(serviceIntent);
    }
}
