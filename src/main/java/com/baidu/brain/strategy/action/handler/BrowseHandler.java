/*
 * Opens the card's PAGE_URL in whatever app handles a VIEW intent when the card title is
 * "BROWSE_PAGE", then posts a status 1 result.
 */
package com.baidu.brain.strategy.action.handler;

import android.content.Intent;
import android.net.Uri;

import com.baidu.bairInject.Hack;
import com.baidu.brain.common.CommonConfig;
import com.baidu.brain.strategy.action.ActionInfo;
import com.baidu.brain.strategy.action.ActionResult;

public class BrowseHandler extends AbstractActionHandler {

    public BrowseHandler() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected boolean matches(ActionInfo info) {
        return info.getType().equals("BROWSE_PAGE");
    }
    
    @Override
    protected void execute(ActionInfo info) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(info.getPageUrl()));
        // NEW_TASK is needed to start an activity from a context that is not an activity. If no
        // app can view the URL, startActivity throws and the base class posts status 3.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonConfig.instance.getContext().startActivity(intent);
        channel.post(new ActionResult(info.getKey(), info.getEntrance(), 1, 
                "browse page " + info.getPageUrl() + " success"));
    }
}
