/*
 * Keeps an in-memory cache of card lists keyed by query id, filled both by explicit queries and by
 * pushed card arrivals. Both paths end in storeCards, which posts a CardStoreTask; the task writes
 * the map under the write lock and then broadcasts BRAIN_DATA_CHANGE with the query id. getCards
 * reads under the read lock. registerListener and queryAllCards are independent entry points.
 */
package com.baidu.mobileguardian.modules.brain;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.brain.CardArrivedListener;
import com.baidu.brain.CardItem;
import com.baidu.mobileguardian.common.AdManager;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.receiverhub.receivers.BrainDataChangeReceiver;
import com.baidu.mobileguardian.common.utils.InternalBroadcastManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 百脑数据管理
 * 通过主动查询和被动监听来获取新的数据
 * 来填充到内存
 */
public class BrainDataManager {

    private Context context;
    /**
     * volatile, so the double-checked getInstance publishes a fully constructed instance.
     */
    private static volatile BrainDataManager instance = null;

    /** 需要维护内存 [QueryId, CardInfo] */
    Map<String, List<CardItem>> cardCache = null;

    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final Lock readLock = rwLock.readLock();
    /**
     * Package-visible so that CardStoreTask can take it when writing the cache.
     */
    final Lock writeLock = rwLock.writeLock();

    public static BrainDataManager getInstance(Context context){
        if (instance == null){
            synchronized (BrainDataManager.class){
                if (instance == null){
                    instance = new BrainDataManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public BrainDataManager(Context applicationContext) {
        this.context = applicationContext;
        this.cardCache = new HashMap<String, List<CardItem>>();
    }

    /**
     * 异步存入内存
     */
    final void storeCards(final  String QueryId, final List<CardItem> cards, final boolean isBroadcastChange) {
       // The write is posted rather than done here, so getCards called right after may still
       // return the previous list.
       ThreadPools.getInstance().postUi(new CardStoreTask(this, QueryId, cards, isBroadcastChange));
    }

    /**
     * 注册监听
     */
    public void registerListener(){
        LogUtils2.logInfo("BrainDataMgr", "begin registerBrainListener");
        // cardListener is created with the instance, so every registration hands over the same
        // handler.
        AdManager.getInstance(context).registerListener(cardListener);

        // 注册百脑数据通知广播
        registerChangeReceiver();
    }

    /**
     * Created during construction with this manager as owner; pushed cards go through storeCards
     * with a broadcast.
     */
    CardArrivedListener cardListener = new CardArrivedHandler(this);

    /**
     * 主动查询
     */
    public void queryAllCards(){
        LogUtils2.logInfo("BrainDataMgr", "begin queryBrainData");
        // Query ids 1 through 5 are requested separately, and each callback stores its answer
        // under its own id.
        AdManager.getInstance(context).install("1",
                new QueryCallback(this, "1"));
        AdManager.getInstance(context).install("2",
                new QueryCallback(this, "2"));
        AdManager.getInstance(context).install("3",
                new QueryCallback(this, "3"));
        AdManager.getInstance(context).install("4",
                new QueryCallback(this, "4"));
        AdManager.getInstance(context).install("5",
                new QueryCallback(this, "5"));
    }

    /**
     * 应用查询卡片接口
     */
    public List<CardItem> getCards(String queryId){
        readLock.lock();
        try{
            // Returns null for an id never stored or stored with a null list; the list returned is
            // the one stored, not a copy.
            return cardCache.get(queryId);
        } finally {
            readLock.unlock();
        }
    }

    private void registerChangeReceiver(){
        BrainDataChangeReceiver dataChangeReceiver = new BrainDataChangeReceiver();
        IntentFilter intentFilter = new IntentFilter("com.baidu.mobileguardian.action.BRAIN_DATA_CHANGE");
        InternalBroadcastManager.getInstance(context).registerInternalReceiver(dataChangeReceiver, intentFilter);
    }

    final void broadcastDataChange(String queryId){
        Intent intent = new Intent("com.baidu.mobileguardian.action.BRAIN_DATA_CHANGE");
        // Receivers read the affected id from the brain_query_id extra.
        intent.putExtra("brain_query_id", queryId);
        InternalBroadcastManager.getInstance(context).sendInternalBroadcast(intent);
    }
}
