/*
 * For code 2, calls the listener stored under the result key's version with the key's channel and
 * the string extra KEY_USER_DATA; the base statistics step runs first for every code.
 */
package com.baidu.brain.strategy.action.sink;

import com.baidu.bairInject.Hack;
import com.baidu.brain.strategy.action.ActionResult;

public class UserActionDispatcher extends StrategyDispatcher {
    public UserActionDispatcher() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        try {
            ActionResult result = (ActionResult) event;
            switch (result.getCode()) {
                case 2:
                    String strategyID = (String) result.getExtra("KEY_USER_DATA");
                    // A missing listener gives null, and the resulting exception is dropped by the
                    // catch.
                    listeners.get(result.getKey().getVersion()).onUserDealAction(
                            result.getKey().getChannel(), strategyID);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
        }
    }
}
