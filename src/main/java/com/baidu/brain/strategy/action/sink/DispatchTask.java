/*
 * Body of the dispatcher thread. It gives the thread a Looper and binds the bus with the caller's
 * looper as background and this thread's looper as main. It then registers the receiver on both
 * queues, attaches each handler to the bus and loops for the thread's lifetime.
 */
package com.baidu.brain.strategy.action.sink;

import android.os.Looper;

import com.baidu.bairInject.Hack;
import com.baidu.brain.strategy.action.handler.AbstractActionHandler;
import com.baidu.brain.strategy.action.host.Bus;
import com.baidu.brain.strategy.action.host.Subscriber;

import java.util.Iterator;
import java.util.List;

class DispatchTask implements Runnable {
    final StrategyDispatcher owner;
    final Bus bus;
    final Looper looper;
    final Subscriber receiver;
    final List handlers;

    DispatchTask(StrategyDispatcher dispatcher, Bus bus, Looper looper, Subscriber receiver,
            List handlers) {
        this.owner = dispatcher;
        this.bus = bus;
        this.looper = looper;
        this.receiver = receiver;
        this.handlers = handlers;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        // prepare must come first, or myLooper on the next line returns null.
        Looper.prepare();
        this.bus.init(this.looper, Looper.myLooper());
        this.bus.register(this.receiver);

        Iterator<AbstractActionHandler> iterator = handlers.iterator();
        while (iterator.hasNext()) {
            AbstractActionHandler h = iterator.next();
            // owner.bus is the same object as bus when built by StrategyDispatcher.start3; an
            // element that is not an AbstractActionHandler throws ClassCastException here.
            h.attach(owner.bus);
        }
        // Blocks for the thread's lifetime; messages queued on this thread's looper by register
        // and attach above are handled only from here on.
        Looper.loop();
    }
}
