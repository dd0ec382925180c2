/*
 * Sorts a card list with CardComparator, then passes it through ShowTimeFilter and DateTimeFilter
 * in that order, each removing cards in place. The filters are built on the first filter call from
 * the context set at that moment, so setContext must come before it. filter always returns true.
 */
package com.baidu.brain.strategy.filter;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardStrategy;
import com.baidu.brain.common.TaggedLogger;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 功能描述：该类包含一组对卡片进行过滤的策略，并对其按照一定规则进行排序
 */
public class FilterChain {
  private TaggedLogger logger = new TaggedLogger("StrategyFilter");
  private Context context;

  private List<CardFilter> filters;
  /**
   * Guards the lazy filter build and the filter loop.
   */
  private Object lock = new Object();

  public void setContext(Context ct) {
    this.context = ct;
  }

  public FilterChain() {
    Class<Hack> hack = Hack.class;
  }

  public boolean filter(CardStrategy strategy, List<AbstractCard> cards) {
    if (filters == null) {
      initFilters();
    }

    // 排序、执行过滤链条
    sortCards(cards);
    // Filters only remove cards, so the survivors stay in sorted order.
    applyFilters(strategy, cards);

    return true;
  }

  public void sortCards(List<AbstractCard> cards) {
    Collections.sort(cards, new CardComparator(this));
  }

  private void applyFilters(CardStrategy strategy, List<AbstractCard> cards) {
    synchronized (lock) {
      for (CardFilter filter : filters) {
        logger.logInfo("passing filter " + filter.getClass().getName() + ", now has card(s):"
            + cards.size());

        filter.filter(strategy, cards);

        logger.logInfo("after filter " + filter.getClass().getName() + ", now has card(s):"
            + cards.size());
      }
    }
  }

  private void initFilters() {
    synchronized (lock) {
      if (filters == null) {
        filters = new LinkedList<CardFilter>();
        // ShowTimeFilter counts a show for each card it keeps before DateTimeFilter runs, so
        // swapping them changes which cards are counted.
        filters.add(new ShowTimeFilter(context));
        filters.add(new DateTimeFilter());
      }
    }
  }
}
