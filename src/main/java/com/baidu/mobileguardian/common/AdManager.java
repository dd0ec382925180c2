/*
 * Wraps the card cache library for ad cards: it sets up configuration and the cache, registers
 * listeners, loads cards by name and turns a card into a view. startInstall must run first,
 * because it fills CommonConfig and initialises CacheManager with the application context that the
 * other calls use.
 */
package com.baidu.mobileguardian.common;

import android.content.Context;
import android.view.View;

import com.baidu.brain.CacheManager;
import com.baidu.brain.CardArrivedListener;
import com.baidu.brain.CardItem;
import com.baidu.brain.CardsListener;
import com.baidu.brain.common.CommonConfig;
import com.baidu.brain.strategy.CardActionListener;

public class AdManager {


    private Context appContext ;
    private static volatile AdManager instance = null;

    public static AdManager getInstance(Context context){
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    // Keeps the application context rather than the caller's context, so the
                    // singleton does not hold on to an activity.
                    instance = new AdManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public AdManager(Context context){
        this.appContext = context;
    }

    public boolean startInstall(String appid,String sdkKey,String deviceId,String channel,String token,int cId){
        CommonConfig.instance.setAppId(appid)
                .setAppKey(sdkKey)
                .setDeviceId(deviceId)
                .setChannel(channel)
                .setToken(token)
                .setPort(cId)
                .setContext(appContext);
        return CacheManager.getInstance().init(appContext);
    }

    public void registerListener(CardArrivedListener listener){
        CacheManager.getInstance().addCardListener(listener);
    }

    public boolean install(String name,CardsListener cardsListener){
        return CacheManager.getInstance().loadCards(name,cardsListener);
    }

    public View getAdView(CardItem cardItem,CardActionListener cardActionListener){
        // A null card gives a null view and never calls into the card.
        return cardItem == null ? null :  cardItem.createView(appContext,cardActionListener);
    }

}
