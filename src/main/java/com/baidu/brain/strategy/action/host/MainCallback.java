/*
 * Handles messages on the main handler's looper thread, mirroring BackgroundCallback: code 7
 * passes the event to notifyMain, and codes 8 and 9 add or remove a Subscriber in mainSubscribers.
 */
package com.baidu.brain.strategy.action.host;

import android.os.Handler;
import android.os.Message;

import com.baidu.bairInject.Hack;

class MainCallback implements Handler.Callback {
    final HandlerBus owner;

    MainCallback(HandlerBus bus) {
        this.owner = bus;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Unknown codes return false so the Handler falls back to its own handleMessage; codes 8
        // and 9 ignore non-Subscriber objects.
        boolean result = true;
        switch (msg.what) {
            case 7: // notify event
                owner.notifyMain(msg.obj);
                break;
            case 8: // register subscriber
                if (msg.obj instanceof Subscriber) {
                    ((MainCallback) this).owner.mainSubscribers.add((Subscriber) msg.obj);
                }
                break;
            case 9: // unregister subscriber
                if (msg.obj instanceof Subscriber) {
                    ((MainCallback) this).owner.mainSubscribers.remove(((Subscriber) msg.obj));
                }
                break;
            default:
                result = false;
        }
        return result;
    }

}
