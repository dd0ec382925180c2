/*
 * Passes the export ids from each card update straight to the CacheController it was given, so the
 * cache receives every export list the card provider reports.
 */
package com.baidu.brain.cachecontroller.loader;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cachecontroller.CacheController;
import com.baidu.brain.cardprovider.CardUpdateCallback;

import java.util.List;

public class CardDataForwarder implements CardUpdateCallback {

	private CacheController cache;

	public CardDataForwarder(CacheController cacheController) {
		cache = cacheController;
		// keeps a reference to the injection Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onExportsUpdated(List<String> exportIds) {
		cache.cacheExportIds(exportIds);
	}

}
