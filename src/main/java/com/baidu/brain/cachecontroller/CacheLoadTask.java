/*
 * Loads one export's cards and its strategy from the card provider, then hands both to the
 * callback on whichever thread runs the task.
 */
package com.baidu.brain.cachecontroller;

import com.baidu.brain.cardprovider.CardProviderController;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardStrategy;
import com.baidu.brain.cardprovider.model.CardStrategyBuilder;

import java.util.List;

/**
 * 资源载入任务，需要运行在相应的线程中。
 */
class CacheLoadTask implements Runnable{

	final CacheController controller;
	
	final String exportId;
	
	//卡片加载任务完成后的回调
	final CacheCallback callback;

	CacheLoadTask(CacheController controller, String exportId, CacheCallback cacheCallback){
		this.controller = controller;
		this.exportId = exportId;
		this.callback = cacheCallback;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		List<AbstractCard> cardList = CardProviderController.getInstance(controller.context).getCards(exportId);
		CardStrategy strategy = CardProviderController.getInstance(controller.context).getExportMeta(exportId);
		// When the provider has no metadata, a strategy holding only the export id is built so the
		// callback still gets one. A null card list is passed on unchanged.
		if(strategy == null){
			CardStrategyBuilder strategyBuilder = new CardStrategyBuilder();
			strategyBuilder.setId(exportId);
			strategy = strategyBuilder.build();
		}
		callback.onCardsLoaded(strategy, cardList);
	}

}
