/*
 * HandlerThread whose looper MobulaCardProvider uses for its MobulaMessageHandler. It keeps the
 * provider reference but adds no behavior of its own.
 */
package com.baidu.brain.cardprovider.mobula;

import android.os.HandlerThread;

import com.baidu.bairInject.Hack;

class NetSchedulerThread extends HandlerThread {
    final MobulaCardProvider controller;


    public NetSchedulerThread(MobulaCardProvider provider, String name, int priority)
    {
        super(name, priority);
        this.controller = provider;
        Class<Hack> hackClass = Hack.class;
    }
}
