/*
 * For cards titled "USER_DEAL" starts nothing itself; it posts a status 2 result whose
 * KEY_USER_DATA extra holds the card's USER_DATA text, possibly null, for a listener to act on.
 */
package com.baidu.brain.strategy.action.handler;

import com.baidu.bairInject.Hack;
import com.baidu.brain.strategy.action.ActionInfo;
import com.baidu.brain.strategy.action.ActionResult;

public class UserDealHandler extends AbstractActionHandler {

    public UserDealHandler() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected boolean matches(ActionInfo info) {
        return info.getType().equals("USER_DEAL");
    }
    
    @Override
    protected void execute(ActionInfo info) {
        ActionResult event = new ActionResult(info.getKey(), info.getEntrance(), 2, "user deal");
        event.putExtra("KEY_USER_DATA", info.getUserData());
        channel.post(event);
    }
}
