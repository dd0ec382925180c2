/*
 * Requests a card list, parses the reply with the injected ListParser, and hands non-empty results
 * to CardListListener objects on a CardExecutor thread. Replies arrive through ListLoadCallback
 * into handleResponse. setConfig must run before requestCards, and setParser must run before a
 * reply is processed.
 */
package com.baidu.brain.cardupdate;

import android.content.Context;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bairInject.Hack;
import com.baidu.brain.common.CommonConfig;
import com.baidu.brain.common.Credentials;
import com.baidu.brain.cardprovider.CardExecutor;

import java.util.ArrayList;
import java.util.List;

public class CardListUpdater
{
    private static volatile CardListUpdater instance = null;

    private CardListUpdater(Context context)
    {
        this.context = context;
        // references the bairInject Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * Only the first caller's context is stored; later calls return the existing object.
     */
    public static CardListUpdater getInstance(Context context)
    {
        if (instance == null) {
            synchronized (CardListUpdater.class) {
                if (instance == null) {
                    instance = new CardListUpdater(context);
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

    public void setParser(ListParser parser)
    {
        this.parser = parser;
    }

    public void addListener(CardListListener l)
    {
        synchronized(listeners){
            listeners.add(l);
        }
    }
    /**
     * Sends a cid "1" request for the given cards and returns true without waiting for the reply.
     */
    public boolean requestCards(List<CardItem> list){
        BairFacade.getInstance().getCache().withAppInfo(new AppInfo2(CommonConfig.instance.getAppId(), CommonConfig.instance.getAppKey(), Credentials.instance.getAccessKey(), CommonConfig.instance.getDeviceId())).send("997",RequestBuilder.buildCardsRequest(config.getAppId(),config.getAppKey(),Credentials.instance.getAccessKey(),config.getDeviceId(), list).getBytes(),0xFFE,new ListLoadCallback(this),30 * 1000);
        return true;
    }
    void handleResponse(String result)
    {
        notifyListeners(parser.parse(result));
    }

    /**
     * An empty list stops here, so listeners never see an empty result. Otherwise delivery moves
     * off the calling thread into a ListNotifier.
     */
    public void notifyListeners(List<String> list)
    {
        if (list.size() == 0) {
            return;
        } else {
            CardExecutor.getInstance().execute(new ListNotifier(this, list));
            return;
        }
    }

    private CommonConfig config;
    private Context      context;
    private ListParser   parser;
    /**
     * This field is package-private so ListNotifier can lock it and copy it before calling
     * listeners.
     */
    List<CardListListener> listeners = new ArrayList<>();

}
