/*
 * Runs the DownloadHandler download flow for "OPEN_OR_DOWNLOAD" cards, but only for actions whose
 * entrance is this class's name. OpenPageFallbackHandler re-dispatches actions that way when
 * opening the page fails, and this handler's results carry the same name as their step.
 */
package com.baidu.brain.strategy.action.handler;

import com.baidu.bairInject.Hack;
import com.baidu.brain.strategy.action.ActionInfo;

class OpenOrDownloadHandler extends DownloadHandler {

    OpenOrDownloadHandler() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected boolean matches(ActionInfo info) {
        return info.getType().equals("OPEN_OR_DOWNLOAD")
                && info.getEntrance().equals(OpenOrDownloadHandler.class.getName());
    }
    
    @Override
    protected String getStepName() {
        return OpenOrDownloadHandler.class.getName();
    }
}
