/*
 * Routes card actions to two dispatchers: one is given the download handlers, the other the open,
 * browse, user-deal and no-action handlers. Every action is posted to both sinks, and each
 * handler's own match test decides whether it acts. Listener registration and removal by tag are
 * mirrored to both sinks.
 */
package com.baidu.brain.strategy.action;

import com.baidu.bairInject.Hack;
import com.baidu.brain.strategy.CardActionListener;
import com.baidu.brain.strategy.action.handler.HandlerRegistry;
import com.baidu.brain.strategy.action.sink.Dispatcher;
import com.baidu.brain.strategy.action.sink.DownloadDispatcher;
import com.baidu.brain.strategy.action.sink.UserActionDispatcher;

public class ActionRouter {

    public static final ActionRouter INSTANCE = new ActionRouter();

    Dispatcher localSink = new DownloadDispatcher();
    Dispatcher remoteSink = new UserActionDispatcher();

    public ActionRouter() {
        Class<Hack> hack = Hack.class;
    }

    /**
     * Handler instances are built only here; HandlerRegistry skips any it cannot create, so a sink
     * may start with fewer handlers than listed.
     */
    public void dispatchDefault(){
        localSink.start3(HandlerRegistry.createHandlers(HandlerRegistry.OPEN_OR_DOWNLOAD, HandlerRegistry.DOWNLOAD));
        remoteSink.start3(HandlerRegistry.createHandlers(HandlerRegistry.BROWSE, HandlerRegistry.NO_ACTION,
                HandlerRegistry.OPEN_PAGE, HandlerRegistry.USER_DEAL, HandlerRegistry.OPEN_PAGE_FALLBACK));
    }

    public void dispatch(ActionInfo info){
        // Handlers that re-dispatch go through INSTANCE, so re-posted actions reach only that
        // router's sinks.
        localSink.post(info);
        remoteSink.post(info);
    }

    public void dispatch(String tag, CardActionListener listener){
        localSink.putListener(tag, listener);
        remoteSink.putListener(tag, listener);
    }

    public void dispatch(String tag){
        localSink.removeListener(tag);
        remoteSink.removeListener(tag);
    }
}
