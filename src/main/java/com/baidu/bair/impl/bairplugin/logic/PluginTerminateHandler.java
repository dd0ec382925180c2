/*
 * Handler on a slot process's main looper. Message 1001, posted by PluginBinder.terminate, makes
 * PluginManager stop every service in the process and exit it; any other message gets the default
 * handling.
 */
package com.baidu.bair.impl.bairplugin.logic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.bairInject.Hack;

public class PluginTerminateHandler extends Handler {

    final PluginServiceBase service;

    public PluginTerminateHandler(PluginServiceBase serv, Looper poo) {
        super(poo);
        service = serv;
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            PluginManager.getInstance().exit();
        } else {
            super.handleMessage(msg);
        }
    }
}
