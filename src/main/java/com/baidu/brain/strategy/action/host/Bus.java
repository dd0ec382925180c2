/*
 * Event bus with two looper-bound queues; in HandlerBus, init must run before register, unregister
 * or either poster is used.
 */
package com.baidu.brain.strategy.action.host;

import android.os.Looper;

public interface Bus {

    void init(Looper backgroundLooper, Looper mainLooper);

    void register(Subscriber s);

    void unregister(Subscriber s);

    public Poster getBackgroundPoster();

    public Poster getMainPoster();

}
