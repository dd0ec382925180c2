/*
 * Handles the reply to CardListUpdater.requestCards. A zero error code decodes the body and passes
 * it to handleResponse for parsing; any other code is only logged and reported.
 */
package com.baidu.brain.cardupdate;

import com.baidu.bair.ext.svc.RequestClient;
import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.CardLog;
import com.baidu.brain.common.StatReporter;

class ListLoadCallback implements RequestClient.ResponseCallback {
    final CardListUpdater owner;
    ListLoadCallback(CardListUpdater cardlistupdater){
        owner  = cardlistupdater;
        // references the bairInject Hack class
        Class<Hack> hack = Hack.class;
    }
    @Override
    public void onResponse(String s, int errorCode, byte result[])
    {
        if(errorCode == 0)
        {
            String msg="";
            msg = new String(result);
            owner.handleResponse(msg);
        } else
        {
            // On failure the body may be null, so the message defaults to empty, and no listener
            // is told of the error. The log prefix and stat 924008 match those used for content
            // errors.
            String msgString = "";
            if(result != null)
                msgString = new String(result);
            CardLog.logError((new StringBuilder()).append("cardContentUpdater errorcode:").append(errorCode).append(" errorMsg:").append(msgString).toString());
            StatReporter.getInstance().reportString(924,924008,String.valueOf(errorCode)+msgString);
        }
    }

}
