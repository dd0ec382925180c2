package com.baidu.brain.cachecontroller;

import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardStrategy;

import java.util.List;

/**
 * <p> 
 * 资源缓存回调接口
 */
public interface CacheCallback {
	
	/**
	 * 卡片数据加载完成
	 * @param cardStrategy 导出点信息以及版本、更新策略。
	 * @param cardList 包含了需要显示的卡片数据。
	 */
	public void onCardsLoaded(CardStrategy cardStrategy, List<AbstractCard> cardList);
}
