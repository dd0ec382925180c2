/*
 * Dispatcher contract: start3 starts dispatching with a list of action handlers, post submits an
 * action, and listeners are stored or removed by string key.
 */
package com.baidu.brain.strategy.action.sink;

import com.baidu.brain.strategy.CardActionListener;
import com.baidu.brain.strategy.action.ActionInfo;
import com.baidu.brain.strategy.action.handler.AbstractActionHandler;

import java.util.List;

public interface Dispatcher {

    void start3(List<AbstractActionHandler> handlers);

    void post(ActionInfo info);

    void putListener(String key, CardActionListener listener);

    void removeListener(String key);
}
