/*
 * Orders cards by schedule show count ascending, breaking ties by click count ascending; equal
 * pairs return 0, so Collections.sort keeps their order.
 */
package com.baidu.brain.strategy.filter;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardSchedule;

import java.util.Comparator;

/*
 * 
 * 功能描述：按照一定规则对List<Abstract>元素进行排序，自定义排序规则
 */
class CardComparator implements Comparator {
  final FilterChain chain;

  CardComparator(FilterChain chain) {
    this.chain = chain;
    Class<Hack> hack = Hack.class;
  }

  @Override
  public int compare(Object oa, Object ob) {
    int compare = 0;

    // Both arguments must be AbstractCard with a non-null schedule, or this throws.
    AbstractCard acard = (AbstractCard) oa;
    AbstractCard bcard = (AbstractCard) ob;

    compare = compareCards(acard, bcard);

    return compare;
  }

  public int compareCards(AbstractCard acard, AbstractCard bcard) {
    CardSchedule aschedule = acard.getSchedule();
    CardSchedule bschedule = bcard.getSchedule();

    // The -1 stays when a has fewer shows, or equal shows and fewer clicks: shows 3 and 3 with
    // clicks 1 and 4 give -1, so a sorts first.
    int compare = -1;

    // Step 1: compare show time
    if (aschedule.getShowCount() >= bschedule.getShowCount()) {
      if (aschedule.getShowCount() > bschedule.getShowCount()) {
        compare = 1;
      } else if (aschedule.getClickCount() >= bschedule.getClickCount()) {
        // Step 2: show time is equal, compare click time
        compare = aschedule.getClickCount() > bschedule.getClickCount() ? 1 : 0;
      }
    }

    return compare;
  }
}
