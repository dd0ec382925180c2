/*
 * Answers cards titled "NO_ACTION" with a status 1 "no action" result and does nothing else, so
 * listeners still get a reply.
 */
package com.baidu.brain.strategy.action.handler;

import com.baidu.bairInject.Hack;
import com.baidu.brain.strategy.action.ActionInfo;
import com.baidu.brain.strategy.action.ActionResult;

public class NoActionHandler extends AbstractActionHandler {

    public NoActionHandler() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected boolean matches(ActionInfo info) {
        return info.getType().equals("NO_ACTION");
    }

    @Override
    protected void execute(ActionInfo info) {
        channel.post(new ActionResult(info.getKey(), info.getEntrance(), 1, "no action"));
    }
}
