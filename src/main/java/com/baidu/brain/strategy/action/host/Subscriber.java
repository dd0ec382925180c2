/*
 * Receives each event a bus delivers, on the delivering handler's looper thread.
 */
package com.baidu.brain.strategy.action.host;

public interface Subscriber {

    void onEvent(Object event);

}
