/*
 * Base for action handlers: attach registers the handler on a bus and keeps the bus's background
 * poster. onEvent then runs execute for each ActionInfo that matches. Any exception from execute
 * becomes a status 3 ActionResult carrying the exception message, so a subclass reports failure
 * just by throwing.
 */
package com.baidu.brain.strategy.action.handler;

import com.baidu.bairInject.Hack;
import com.baidu.brain.strategy.action.ActionInfo;
import com.baidu.brain.strategy.action.ActionResult;
import com.baidu.brain.strategy.action.host.Bus;
import com.baidu.brain.strategy.action.host.Poster;
import com.baidu.brain.strategy.action.host.Subscriber;

public abstract class AbstractActionHandler implements Subscriber {

    /**
     * Set only by attach; onEvent and subclasses post through it, so attach must run before events
     * arrive.
     */
    protected Poster channel;

    public AbstractActionHandler() {
        Class<Hack> hack = Hack.class;
    }
    
    public void attach(Bus host) {
        this.channel = host.getBackgroundPoster();
        host.register(this);
    }
    
    @Override
    public void onEvent(Object event) {
        // Other event types are ignored here; DownloadHandler overrides onEvent to take its
        // DownloadTask events first.
        if (event instanceof ActionInfo) {
            ActionInfo info = (ActionInfo)event;
            if (matches(info)) {
                try {
                    execute(info);
                } catch (Exception e) {
                    ActionResult result = new ActionResult(info.getKey(), info.getEntrance(), 3, e.getMessage());
                    channel.post(result);
                }
            }
        }
    }
    
    protected abstract boolean matches(ActionInfo info);
    
    protected abstract void execute(ActionInfo info) throws Exception;
}
