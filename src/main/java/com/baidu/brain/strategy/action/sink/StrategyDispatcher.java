/*
 * Base dispatcher that is also its own bus subscriber. start3 launches a thread running
 * DispatchTask with this object as receiver, and post queues an ActionInfo on the main poster.
 * onEvent sends a statistics record for each ActionResult code other than 5, 6 and 7, and
 * listeners are kept in a HashMap by key.
 */
package com.baidu.brain.strategy.action.sink;

import android.os.Looper;

import com.baidu.bairInject.Hack;
import com.baidu.brain.common.StatReporter;
import com.baidu.brain.strategy.CardActionListener;
import com.baidu.brain.strategy.action.ActionInfo;
import com.baidu.brain.strategy.action.ActionResult;
import com.baidu.brain.strategy.action.handler.AbstractActionHandler;
import com.baidu.brain.strategy.action.host.Bus;
import com.baidu.brain.strategy.action.host.HandlerBus;
import com.baidu.brain.strategy.action.host.Subscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StrategyDispatcher implements Dispatcher, Subscriber {

    protected Bus bus;
    protected Map<String, CardActionListener> listeners;

    public StrategyDispatcher() {
        bus = new HandlerBus();
        listeners = new HashMap<String, CardActionListener>();
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof ActionResult) {
            handleEvent((ActionResult) event);
        }
    }

    private void handleEvent(ActionResult actionResult) {
        // For example, a result with code 3 calls reportInt(924, 924001, 3); codes 5 to 7 send
        // nothing.
        switch (actionResult.getCode()) {
            case 5:
            case 6:
            case 7:
                break;

            default:
                StatReporter.getInstance().reportInt(924, 924001, actionResult.getCode());
                break;
        }
    }

    @Override
    public void start3(List<AbstractActionHandler> handlers) {
        // This looper becomes the bus's background looper, so backgroundSubscribers run on the
        // calling thread, or on the main thread when the caller has no looper.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        // Returns before the new thread has run bus.init; post works only after that init.
        new Thread(new DispatchTask(this, this.bus, looper, this, handlers)).start();
    }

    @Override
    public void post(ActionInfo info) {
        // Because register sent code 8 to both queues, this dispatcher gets the posted info in
        // onEvent, on the DispatchTask thread.
        this.bus.getMainPoster().post(info);
    }

    @Override
    public void putListener(String key, CardActionListener listener) {
        if (listener != null) {
            // A null listener is ignored; an existing key is replaced.
            this.listeners.put(key, listener);
        }
    }

    @Override
    public void removeListener(String key) {
        this.listeners.remove(key);
    }

}
