package com.baidu.brain.strategy.filter;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardSchedule;
import com.baidu.brain.cardprovider.model.CardStrategy;
import com.baidu.brain.common.TaggedLogger;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 功能描述：检查卡片展示的时间段是否在当前时间之内
 */
public class DateTimeFilter implements CardFilter {
  private static TaggedLogger logger = new TaggedLogger("DateTimeFilter");

  public DateTimeFilter() {
    Class<Hack> hack = Hack.class;
  }

  @Override
  public void filter(CardStrategy strategy, List<AbstractCard> cards) {
    Date today = new Date(System.currentTimeMillis());
    Iterator<AbstractCard> it = cards.iterator();

    while (it.hasNext()) {
      AbstractCard card = it.next();
      CardSchedule schedul = card.getSchedule();

      // Both bounds are inclusive. With begin 10:00 and end 12:00, a card is kept at 10:00 and at
      // 12:00 and removed at 12:00:00.001. The schedule must be non-null; a missing time sets no
      // bound.
      if ((schedul.getBeginTime() != null && schedul.getBeginTime().getTime() > today.getTime())
          || (schedul.getEndTime() != null && schedul.getEndTime().getTime() < today.getTime())) {
        logger.logInfo("card " + card.getId() + " showTime not reached");
        it.remove();
      }
    }
  }
}
