/*
 * Sends card content requests through the BairFacade cache and passes each reply to registered
 * ContentListener objects, recording statistics through StatReporter. Each request carries a
 * callback that calls dispatchResult with request type 1 or 2. Every reply, on whatever thread the
 * callback runs, then goes through one loop over the listener list under its lock. setConfig must
 * run before either request, because both read config.
 */
package com.baidu.brain.cardupdate;

import android.content.Context;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.CardLog;
import com.baidu.brain.common.CommonConfig;
import com.baidu.brain.common.Credentials;
import com.baidu.brain.common.StatReporter;

import java.util.ArrayList;
import java.util.List;

public class CardContentUpdater
{
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object.
     */
    private static volatile CardContentUpdater instance = null;
    private List<ContentListener>    listeners = new ArrayList<>();
    private Context                  context;
    private CommonConfig             config;

    private CardContentUpdater(Context context)
    {
        this.context = context;
        // references the bairInject Hack class
        Class<Hack> hack = Hack.class;
    }

    public static CardContentUpdater getInstance(Context context)
    {
        // Only the first call's context is kept; later calls return the same object and ignore
        // their argument.
        if (instance == null) {
            synchronized (CardContentUpdater.class) {
                if (instance == null) {
                    instance = new CardContentUpdater(context);
                }
            }
        }
        return instance;
    }

    public boolean setConfig(CommonConfig config)
    {
        this.config = config;
        return true;
    }

    public void addListener(ContentListener l)
    {
        synchronized(listeners){
            listeners.add(l);
        }
    }

    /**
     * Reports stat 923011 and then sends the base request (cid "0"); the reply reaches
     * dispatchResult as request type 1. The AppInfo2 is built from CommonConfig.instance, while
     * the JSON body uses the config given to setConfig. It returns true without waiting for the
     * reply.
     */
    public boolean requestCards()
    {
        StatReporter.getInstance().reportString(923,923011,config.getAppId());
        BairFacade.getInstance().getCache().withAppInfo(new AppInfo2(CommonConfig.instance.getAppId(), CommonConfig.instance.getAppKey(), Credentials.instance.getAccessKey(), CommonConfig.instance.getDeviceId())).send("997",RequestBuilder.buildBaseRequest(config.getAppId(),config.getAppKey(),Credentials.instance.getAccessKey(),config.getDeviceId()).getBytes(),0xFFE,new ContentLoadCallback(this),30 * 1000);
        return true;
    }

    /**
     * Works like requestCards but sends a cid "1" request listing each CardItem and reports
     * 923016; replies come back as type 2.
     */
    public boolean requestCardsFor(List<CardItem> list)
    {
        StatReporter.getInstance().reportString(923,923016,config.getAppId());
        BairFacade.getInstance().getCache().withAppInfo(new AppInfo2(CommonConfig.instance.getAppId(), CommonConfig.instance.getAppKey(), Credentials.instance.getAccessKey(), CommonConfig.instance.getDeviceId())).send("997",RequestBuilder.buildCardsRequest(config.getAppId(),config.getAppKey(),Credentials.instance.getAccessKey(),config.getDeviceId(), list).getBytes(),0xFFE,new ContentRefreshCallback(this),30 * 1000);
        return true;
    }
    /**
     * All logging and reporting happens inside the per-listener loop, so with no listeners
     * registered nothing is logged or reported. Reply bytes are decoded with the platform default
     * charset.
     */
    final void dispatchResult(int reqType, byte result[], int errorCode){
        synchronized(listeners){
            // The size is read once under the lock, so a listener added from inside a callback on
            // this thread is not called in the current pass.
            int entriesCount = listeners.size();
            for(int i=0;i<entriesCount;i++){
                ContentListener l = listeners.get(i);
                if(errorCode==0){
                    String msg="";
                    msg = new String(result);
                    CardLog.logInfo(msg);
                    CardLog.logObject(msg);
                    l.onSuccess(reqType,msg);
                } else {
                    String msgString = "";
                    if(result!= null)
                        msgString = new String(result);
                    l.onError(reqType,errorCode,msgString);
                    CardLog.logError((new StringBuilder()).append("cardContentUpdater errorcode:").append(errorCode).append(" errorMsg:").append(msgString).toString());
                    StatReporter.getInstance().reportString(924,924008,String.valueOf(errorCode)+msgString);
                    // Type 1 errors report 923013 and 923015, and type 2 switches to 923018 and
                    // 923020. For example, errorCode 5 with body "x" on type 2 reports the app id
                    // under 923018 and "5x" under 923020.
                    int firstType = 923013;
                    int secondType = 923015;
                    if(reqType==2){
                        firstType = 923018;
                        secondType = 923020;
                    }
                    StatReporter.getInstance().reportString(923,firstType,config.getAppId());
                    StatReporter.getInstance().reportString(923,secondType,String.valueOf(errorCode)+msgString);
                }
            }

        }
    }
}
