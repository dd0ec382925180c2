/*
 * Takes one event for delivery; HandlerPoster queues it on its handler and drops null.
 */
package com.baidu.brain.strategy.action.host;

public interface Poster {

    void post(Object event);
}
