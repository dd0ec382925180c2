package com.baidu.brain.strategy.filter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.baidu.brain.cardprovider.impl.DefaultCard;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardScheduleBuilder;
import com.baidu.brain.cardprovider.model.CardStrategyBuilder;
import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the card list rests on: order by shows, the show period and the daily show limit.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterChainTest {
    private Application app;

    @Before
    public void setUp() {
        app = AppStartSupport.start();
    }

    static AbstractCard card(String id, String end, int shows, int dayLimit) {
        DefaultCard c = new DefaultCard();
        c.setId(id);
        c.setSchedule(new CardScheduleBuilder().setBeginTime("2000-01-01 00:00:00").setEndTime(end)
                .setShowCount(shows).setDayLimit(dayLimit).build());
        return c;
    }

    static List<String> ids(List<AbstractCard> cards) {
        List<String> ids = new ArrayList<String>();
        for (AbstractCard c : cards) {
            ids.add(c.getId());
        }
        return ids;
    }

    @Test
    public void sortsByShowsAndDropsEndedAndOverLimitCards() {
        FilterChain chain = new FilterChain();
        chain.setContext(app);
        List<AbstractCard> cards = new ArrayList<AbstractCard>(Arrays.asList(
                card("a", "2099-01-01 00:00:00", 5, 0),
                card("b", "2099-01-01 00:00:00", 3, 1),
                card("c", "2001-01-01 00:00:00", 0, 0)));
        chain.filter(new CardStrategyBuilder().setId("1").build(), cards);
        assertEquals(Arrays.asList("b", "a"), ids(cards));

        // b may be shown once a day: the second list of the day drops it
        cards = new ArrayList<AbstractCard>(Arrays.asList(card("b", "2099-01-01 00:00:00", 3, 1)));
        chain.filter(new CardStrategyBuilder().setId("1").build(), cards);
        assertEquals(0, cards.size());
    }

    @Test
    public void dailyCountsStartAgainOnTheNextDay() {
        app.getSharedPreferences("filter_showtime_daily", 0).edit()
                .putLong("datetime", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)
                .putInt("CardKey_ShowTime_b", 1).commit();
        FilterChain chain = new FilterChain();
        chain.setContext(app);
        List<AbstractCard> cards = new ArrayList<AbstractCard>(Arrays.asList(card("b", "2099-01-01 00:00:00", 3, 1)));
        chain.filter(new CardStrategyBuilder().setId("1").build(), cards);
        assertEquals(Arrays.asList("b"), ids(cards));
    }
}
