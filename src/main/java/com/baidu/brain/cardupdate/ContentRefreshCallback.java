/*
 * Forwards the reply to requestCardsFor into dispatchResult as request type 2, so its errors are
 * reported under the alternate statistic ids.
 */
package com.baidu.brain.cardupdate;

import com.baidu.bair.ext.svc.RequestClient;
import com.baidu.bairInject.Hack;

class ContentRefreshCallback implements RequestClient.ResponseCallback{
    final CardContentUpdater owner;
    ContentRefreshCallback(CardContentUpdater contentupdater){
        owner = contentupdater;
        // references the bairInject Hack class
        Class<Hack> hack = Hack.class;
    }
    @Override
    public void onResponse(String s, int errorCode, byte result[])
    {
        owner.dispatchResult(2,result,errorCode);
    }

}
