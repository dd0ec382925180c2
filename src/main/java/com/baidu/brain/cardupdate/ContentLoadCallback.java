/*
 * Forwards the reply to requestCards into the owner's dispatchResult as request type 1, which
 * selects the first pair of error statistic ids.
 */
package com.baidu.brain.cardupdate;

import com.baidu.bair.ext.svc.RequestClient;
import com.baidu.bairInject.Hack;

class ContentLoadCallback implements RequestClient.ResponseCallback{
    final CardContentUpdater owner;
    ContentLoadCallback(CardContentUpdater contentupdater){
        owner = contentupdater;
        // references the bairInject Hack class
        Class<Hack> hack = Hack.class;
    }
    @Override
    public void onResponse(String s, int errorCode, byte result[])
    {
        owner.dispatchResult(1,result,errorCode);
    }

}
