/*
 * Both filters shown remove failing cards from the given list in place, so the list must be
 * modifiable.
 */
package com.baidu.brain.strategy.filter;

import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardStrategy;

import java.util.List;

/**
 * 
 * 功能描述：<code>filter</code>方法对card进行合法性检测
 */
public interface CardFilter {
  public void filter(CardStrategy strategy, List<AbstractCard> cards);
}
