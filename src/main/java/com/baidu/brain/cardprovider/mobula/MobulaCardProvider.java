/*
 * Keeps a queue of up to five preloaded MobulaCardMetaData and serves them as cards. A dedicated
 * NetSchedulerThread runs MobulaMessageHandler, so each GET_ADAPTERS message makes fillCache load
 * ads off the caller's thread. init sends the first such message and each getCards call sends
 * another to refill the queue. getCards takes the oldest queued card and fills it from the card
 * JSON that CardJsonParser stored in CardDataCache under the requested id. metaDataCache is shared
 * by both threads and is touched only while holding its own lock.
 */
package com.baidu.brain.cardprovider.mobula;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.CardLog;
import com.baidu.brain.cardprovider.CardProvider;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.cache.CardDataCache;
import com.baidu.brain.cardprovider.cache.CardJsonParser;
import com.baidu.brain.common.CommonConfig;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MobulaCardProvider implements CardProvider {
	private Context context;
	private String appId;
	private int slotId;
	
	private List<AbstractCard> metaDataCache = new LinkedList<AbstractCard>();
	private Map<Integer, MobulaCardLoader> loaderCache = new HashMap<Integer, MobulaCardLoader>();
	private MobulaMessageHandler handler;
	private NetSchedulerThread netThread;
	
	public MobulaCardProvider(){
		netThread = new NetSchedulerThread(this, "netscheduler thread", 0);
		netThread.start();
		
		// getLooper waits until the started thread has prepared its looper, so the handler is
		// bound to that thread.
		Looper looper = netThread.getLooper();
		handler = new MobulaMessageHandler(this, looper);
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public boolean init(Context context, CommonConfig config, String extra) {
		// The application context is kept because every MobulaCardLoader later builds its d from
		// it.
		this.context = context.getApplicationContext();
		appId = config.getToken();
		
		slotId = config.getPort();
		
		com.duapps.ad.base.a_2.a(this.context, appId);
		
		Message message = new Message();
		message.what = MobulaMessageHandler.GET_ADAPTERS;
		handler.sendMessage(message);

		CardLog.logInfo("CardProviderController init");
		return true;
	}

	@Override
	public AbstractCard getCards(String id) {
		AbstractCard cardMetaData = null;
		CardLog.logInfo("mobula provider getCardMetaData: begin synchronized (mCardMetaDataCache)");
		synchronized (metaDataCache) {
			if(metaDataCache.size() > 0){
				cardMetaData = metaDataCache.get(0);
				//delete cache
				metaDataCache.remove(0);
				CardLog.logInfo("mobula provider getCardMetaData: have card");
			}
		}
		
		Message message = new Message();
		message.what = MobulaMessageHandler.GET_ADAPTERS;
		// Sent whether or not a card was taken, so every request also triggers a top-up on the
		// handler thread.
		handler.sendMessage(message);
		
		if(cardMetaData != null){
			//获取cardid信息
			CardLog.logInfo("mobula provider getCardMetaData: begin getCardDataFromCache...");
			String cardJsonStr = CardDataCache.getInstance().getCard(id);
			CardLog.logInfo("mobula provider getCardMetaData: end getCardDataFromCache...");
			
			if(cardJsonStr == null){
				cardMetaData = null;
				CardLog.logError("mobula provider getCardMetaData: cardJsonStr == null  cardid:"+id);
			}else{
				//填充metadata信息
				CardLog.logInfo("mobula provider getCardMetaData: begin parseCard...");
				boolean ret = CardJsonParser.parseCardMetaData(cardJsonStr, cardMetaData);
				if(!ret){
					cardMetaData = null;
					CardLog.logError("mobula provider getCardMetaData: parseCard failed");
				}else{
					CardLog.logInfo("mobula provider getCardMetaData: end parseCard...");
				}
			}
		}else{
			CardLog.logInfo("mobula provider getCardMetaData: cardMetaData == null");
		}
		
		return cardMetaData;
	}
	
	/**
	 * Runs on the handler thread and loads ads one at a time until five cards are queued, giving
	 * up after six attempts. Each attempt can block for up to three seconds, so one call can wait
	 * about eighteen seconds. Messages queued meanwhile run after it.
	 */
	final void fillCache(){
		CardLog.logInfo("mobula provider getCardMetaData: enter cacheData...");
		
		int cardMetaDataCount = 0, count = 0;
		synchronized (metaDataCache) {
			cardMetaDataCount = metaDataCache.size();
		}
		
		while (cardMetaDataCount < 5) {
			count++;
			
        	cacheCardMetaData(slotId);
			
        	synchronized (metaDataCache) {
        		cardMetaDataCount = metaDataCache.size();
			}
			
			if(count > 5){
				break;
			}
		}
	}
	
	/**
	 * Builds a new loader, and with it a new d, for each attempt. The card is queued only when
	 * loadCard returns non-null.
	 */
	private boolean cacheCardMetaData(int slotId){
		MobulaCardMetaData cardMetaData = new MobulaCardMetaData();
		MobulaCardLoader loader = new MobulaCardLoader(context, slotId);
		
		boolean ret = true;
		CardLog.logInfo("mobula provider cacheCardMetaData: begin getAd...");
		MobulaCardMetaData getMetaData = loader.loadCard(cardMetaData);
		if (getMetaData == null) {
			CardLog.logInfo("mobula provider cacheCardMetaData: mobulaAd.getAd(cardMetaData) == null");
			ret = false;
		}else{
			CardLog.logInfo("mobula provider cacheCardMetaData: begin synchronized (mCardMetaDataCache)");
			synchronized (metaDataCache) {
				metaDataCache.add(cardMetaData);
			}
			CardLog.logInfo("mobula provider cacheCardMetaData: end synchronized (mCardMetaDataCache)");
		}
		
		return ret;
	}
}
