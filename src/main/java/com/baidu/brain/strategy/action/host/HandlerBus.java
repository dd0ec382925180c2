/*
 * Event bus built on two Android Handlers, each with its own subscriber set and Poster. register
 * and unregister send codes 8 and 9 to both handlers, so each set changes on its own looper's
 * thread. Posted events arrive as code 7, which MainCallback and BackgroundCallback pass to
 * notifyMain or notifyBackground. init must run before any other method, and it builds fresh sets,
 * dropping earlier registrations.
 */
package com.baidu.brain.strategy.action.host;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.bairInject.Hack;

import java.util.HashSet;
import java.util.Set;

public class HandlerBus implements Bus {

    Set<Subscriber> mainSubscribers;
    Set<Subscriber> backgroundSubscribers;

    private HandlerPoster backgroundPoster;
    private HandlerPoster mainPoster;

    public HandlerBus() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void init(Looper backgroundLooper, Looper mainLooper) {
        mainSubscribers = new HashSet<Subscriber>();
        backgroundSubscribers = new HashSet<Subscriber>();
        Handler main = new Handler(mainLooper, new MainCallback(this));
        Handler bg = new Handler(backgroundLooper, new BackgroundCallback(this));
        this.mainPoster = new HandlerPoster(main);
        this.backgroundPoster = new HandlerPoster(bg);
    }

    @Override
    public void register(Subscriber s) {
        // 8: register subscriber
        Message msg = newMessage(8, s);
        // Message 8 on the main handler adds the subscriber to mainSubscribers, and on the
        // background handler to backgroundSubscribers; adding it twice has no effect.
        mainPoster.enqueue(msg);
        // A second Message is built because one Message object can sit in only one queue at a
        // time.
        backgroundPoster.enqueue(newMessage(8, s));
    }

    @Override
    public void unregister(Subscriber s) {
        Message msg = newMessage(9, s);
        mainPoster.enqueue(msg);
        backgroundPoster.enqueue(newMessage(9, s));
    }

    @Override
    public Poster getBackgroundPoster() {
        return this.backgroundPoster;
    }

    @Override
    public Poster getMainPoster() {
        return this.mainPoster;
    }

    private Message newMessage(int what, Object obj) {
        Message result = new Message();
        result.what = what;
        result.obj = obj;
        return result;
    }

    void notifyBackground(Object event) {
        // Runs on the background looper thread, the same thread that applies codes 8 and 9 to this
        // set.
        for (Subscriber s : this.backgroundSubscribers) {
            s.onEvent(event);
        }
    }

    void notifyMain(Object event) {
        for (Subscriber s : this.mainSubscribers) {
            s.onEvent(event);
        }
    }
}
