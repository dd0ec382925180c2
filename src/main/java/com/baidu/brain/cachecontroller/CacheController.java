/*
 * Drives card resource caching through one instance for the whole process. registerCardListener
 * gives the card provider a CardDataForwarder bound to this controller. loadCardsAsync runs a
 * CacheLoadTask on a new thread, which reads the cards and export metadata and passes them to the
 * caller's callback. cacheExportIds works on the calling thread: it walks each export's cards and
 * queues their image URLs into CacheManager with no callback. Every later provider and cache
 * lookup uses the context captured when the controller was first built.
 */
package com.baidu.brain.cachecontroller;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.brain.cache.CacheManager;
import com.baidu.brain.cardprovider.CardProviderController;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardDataGroup;
import com.baidu.brain.cardprovider.model.CardItem;
import com.baidu.brain.cachecontroller.loader.CardDataForwarder;
import com.baidu.brain.common.CommonConfig;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 资源缓存接口类，进行资源的预缓存的管理。
 */
public final class CacheController{

	/**
	 * 运行期间只有一个实例，所以定义为单例。
	 */
	private static volatile CacheController instance;
	
	/**
	 * Package-visible so that CacheLoadTask can reach the card provider from its worker thread.
	 */
	Context context;
	
	/**
	 * 卡片数据观察者
	 */
	private CardDataForwarder cardObserver;

	private CacheController(Context context) {
		this.context = context;
		cardObserver = new CardDataForwarder(this);
	}
	
	/**
	 * Double-checked locking on the volatile field builds the controller once, so the context
	 * passed on any later call is ignored.
	 */
	public static CacheController getInstance(Context context){
		if(instance == null){
			synchronized (CacheController.class) {
				if(instance == null){
					instance = new CacheController(context);
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * 为CardProvider注册一个代理监听器
	 */
	public void registerCardListener(CommonConfig commonParams){
		CardProviderController.getInstance(context).init(commonParams, cardObserver);
	}
	
	/**
	 * 异步加载资源，并且进行回调
	 * @param exportId 导出点信息
	 * @param callback 回调函数
	 */
	public void loadCardsAsync(String exportId, CacheCallback callback){
		if(callback == null){
			CacheLogger.error("CacheController", "callback can not null");
			throw new IllegalArgumentException("callback can not null");
		}
		else{
			// Each call starts its own thread, and the callback runs on that thread rather than on
			// the caller's. exportId is passed on without any check.
			Thread thread = new Thread(new CacheLoadTask(this, exportId, callback));
			thread.start();
		}
	}

	/**
	 * 预缓存所有类型为image的属性资源，以及其相关的属性资源
	 * @param exportIds 所有需要进行预缓存的exportId的列表
	 */
	public void cacheExportIds(List<String> exportIds){
		if(exportIds == null){
			CacheLogger.warn("CacheController", "exportIds is null");
			return ;
		}
		for (String exportId : exportIds) {
			cacheExportId(exportId);
		}
	}
	
	private void cacheExportId(String exportId) {
		List<AbstractCard> cardList = CardProviderController.getInstance(context).getCards(exportId);
		if(cardList == null){
			CacheLogger.warn("CacheController", "cardList is null which is got from provider by exportId "+exportId);
			return;
		}
		for (AbstractCard card : cardList) {
			Map<String, CardDataGroup> resourceDataMap = card.getGroups();
			cacheImageResources(resourceDataMap);
		}
	}

	private void cacheImageResources(Map<String, CardDataGroup> resourceDataMap) {
		if(resourceDataMap == null){
			CacheLogger.warn("CacheController", "resource data map in card data is null");
			return;
		}
		// Only groups named exactly "img" or "icon" are walked. For example, groups img, text and
		// icon yield URLs from img and icon only.
		for (CardDataGroup cardData : resourceDataMap.values()) {
			if("img".equals(cardData.getName()) || "icon".equals(cardData.getName())){
				Map<String, CardItem> propertyDataMap = cardData.getItems();
				cachePropertyUrls(propertyDataMap);
			}
		}
	}

	private void cachePropertyUrls(Map<String, CardItem> propertyDataMap) {
		if(propertyDataMap == null){
			CacheLogger.warn("CacheController", "property data map in card data is null");
			return;
		}
		for (CardItem propertyData : propertyDataMap.values()) {
			String propertyUrl = propertyData.getAttributes().get("url");
			// Items without a non-empty url attribute are skipped. Each remaining URL is queued
			// with a null callback, so the cached result is not reported back here. The cast picks
			// the enqueue overload that takes the cache package's callback type.
			if( !TextUtils.isEmpty(propertyUrl)){
				// 将其存入缓存队列中
				CacheManager.getInstance(context).enqueue(propertyUrl, (com.baidu.brain.cache.CacheCallback)null);
			}
		}
	}

}
