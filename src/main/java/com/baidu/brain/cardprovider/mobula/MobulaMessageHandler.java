/*
 * Handler bound to the NetSchedulerThread looper that turns GET_ADAPTERS messages into fillCache
 * calls on the provider, so cache filling runs one message at a time on that thread.
 */
package com.baidu.brain.cardprovider.mobula;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.bairInject.Hack;

class MobulaMessageHandler extends Handler {
    final static int GET_ADAPTERS = 1;
    final MobulaCardProvider controller;


    public MobulaMessageHandler(MobulaCardProvider provider, Looper looper)
    {
        super(looper);
        this.controller = provider;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void handleMessage(Message message) {
        // Case 1 equals GET_ADAPTERS; any other what value is ignored.
        switch(message.what) {
            case 1: {
                this.controller.fillCache();
                break;
            }
            default: {
                return;
            }
        }

        return;
    }
}
