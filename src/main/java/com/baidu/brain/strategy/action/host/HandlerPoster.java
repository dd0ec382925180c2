/*
 * Wraps one Handler as a Poster: post wraps a non-null event in code 7 and drops null, while
 * enqueue sends any prebuilt message such as codes 8 and 9.
 */
package com.baidu.brain.strategy.action.host;

import android.os.Handler;
import android.os.Message;

import com.baidu.bairInject.Hack;

class HandlerPoster implements Poster {

    private Handler handler;

    public HandlerPoster(Handler handle) {
        this.handler = handle;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void post(Object event) {
        if (event != null) {
            Message msg = new Message();
            // 7: notify event
            msg.what = 7;
            msg.obj = event;
            enqueue(msg);
        }
    }

    public void enqueue(Message message) {
        this.handler.sendMessage(message);
    }
}
