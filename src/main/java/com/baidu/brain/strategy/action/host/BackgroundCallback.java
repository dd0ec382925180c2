/*
 * Handles messages on the background handler's looper thread: code 7 passes the event to
 * notifyBackground, and codes 8 and 9 add or remove a Subscriber in backgroundSubscribers.
 */
package com.baidu.brain.strategy.action.host;

import android.os.Handler;
import android.os.Message;

import com.baidu.bairInject.Hack;

class BackgroundCallback implements Handler.Callback {
    final HandlerBus owner;

    BackgroundCallback(HandlerBus bus) {
        owner = bus;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean result = true;
        // Unknown codes return false so the Handler falls back to its own handleMessage; codes 8
        // and 9 with a non-Subscriber object are consumed and ignored.
        switch (msg.what) {
            case 7: // notify event
                owner.notifyBackground(msg.obj);
                break;
            case 8: // register subscriber
                if (msg.obj instanceof Subscriber) {
                    owner.backgroundSubscribers.add((Subscriber) msg.obj);
                }
                break;
            case 9: // unregister subscriber
                if (msg.obj instanceof Subscriber) {
                    owner.backgroundSubscribers.remove(((Subscriber) msg.obj));
                }
                break;
            default:
                result = false;
        }
        return result;
    }
}
