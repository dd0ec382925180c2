/*
 * Limits how often each card passes per day, with counts kept in a SharedPreferences file. Each
 * call clears all counts when the stored timestamp falls before today's midnight. It then removes
 * each card whose count has reached its day limit, increments the count of the others, and stores
 * the current time.
 */
package com.baidu.brain.strategy.filter;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardSchedule;
import com.baidu.brain.cardprovider.model.CardStrategy;
import com.baidu.brain.common.TaggedLogger;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * 功能描述：每天展示的次数
 */
public class ShowTimeFilter implements CardFilter {
  private static TaggedLogger logger = new TaggedLogger("ShowTimeFilter");

  private Context context = null;
  private static String PREFS_NAME = "filter_showtime_daily";
  private static String KEY_LAST_TIME = "datetime";

  ShowTimeFilter(Context context) {
    this.context = context;
    Class<Hack> hack = Hack.class;
  }

  /**
   * 除去当天已经执行满计划的卡片
   */
  @Override
  public void filter(CardStrategy strategy, List<AbstractCard> cards) {
    // Mode 0 is Context.MODE_PRIVATE.
    SharedPreferences sharedPrefs = context.getSharedPreferences(PREFS_NAME, 0);
    if (sharedPrefs == null) {
      logger.logError("sharedPreference cannot acquire");
      return;
    }

    // 先检查是否过期，过期则直接清空
    long lastmodtime = sharedPrefs.getLong(KEY_LAST_TIME, 0);
    if (lastmodtime == 0) {
      logger.logInfo("no record before");
    } else {
      Calendar modtimec = Calendar.getInstance();
      modtimec.clear();
      modtimec.setTime(new Date(lastmodtime));

      // Today's midnight is the cutoff: a record written yesterday at 23:50 is before it and is
      // cleared, while one written today at 08:00 is kept.
      Calendar todayc = Calendar.getInstance();
      todayc.set(Calendar.HOUR_OF_DAY, 0);
      todayc.set(Calendar.MINUTE, 0);
      todayc.set(Calendar.SECOND, 0);

      // 日期已过期
      if (modtimec.before(todayc)) {
        logger.logInfo("previous record already timeout");
        // apply updates the in-memory preferences at once, so the getInt reads below already see
        // the cleared counts.
        sharedPrefs.edit().clear().apply();
      }
    }

    SharedPreferences.Editor ed = sharedPrefs.edit();
    Iterator<AbstractCard> it = cards.iterator();
    while (it.hasNext()) {
      AbstractCard card = it.next();
      CardSchedule schedul = card.getSchedule();
      int showtime = schedul.getDayLimit();

      // A day limit of 0 means the card is neither limited nor counted.
      if (showtime != 0) {
        logger.logInfo("card " + card.getId() + " showTime requires " + showtime);
        String key = "CardKey_ShowTime_" + card.getId();
        int stored = sharedPrefs.getInt(key, 0);

        // With a limit of 2, the first two calls store 1 and 2 and keep the card; the third finds
        // 2 and removes it without counting.
        if (stored >= showtime) {// 当天的showtime达到上线
          logger.logInfo("showtime reached, card is removed from list");
          it.remove();
        } else {
          ++stored;
          logger.logInfo("showtime update to " + stored);
          ed.putInt(key, stored);
        }
      }
    }

    logger.logInfo("update record time");
    // The timestamp is rewritten on every call, even when no card was counted.
    ed.putLong(KEY_LAST_TIME, System.currentTimeMillis());
    ed.apply();
  }

}
