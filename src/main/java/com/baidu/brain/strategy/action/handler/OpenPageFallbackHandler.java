/*
 * Handles "OPEN_OR_DOWNLOAD" cards at the entry step by first trying to open the page the way
 * OpenPageHandler does.
 */
package com.baidu.brain.strategy.action.handler;

import android.content.ActivityNotFoundException;

import com.baidu.bairInject.Hack;
import com.baidu.brain.strategy.action.ActionInfo;
import com.baidu.brain.strategy.action.ActionRouter;

class OpenPageFallbackHandler extends OpenPageHandler {

    OpenPageFallbackHandler() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected boolean matches(ActionInfo info) {
        return info.getType().equals("OPEN_OR_DOWNLOAD") 
                && info.getEntrance().equals("ENTRANCE_STEP");
    }

    @Override
    protected void execute(ActionInfo info) {
        try {
            super.execute(info);
        } catch (ActivityNotFoundException e) {
            // With no activity for the intent, the action is re-dispatched with the same key and
            // parameters at the OpenOrDownloadHandler step, and no result is posted for the failed
            // open.
            ActionInfo newInfo = new ActionInfo(info, OpenOrDownloadHandler.class.getName());
            ActionRouter.INSTANCE.dispatch(newInfo);
        }
    }
}
