/*
 * A card's display schedule: a begin and an end time, a show count, a click count, a daily limit
 * and a tag, built through CardScheduleBuilder. The times arrive as text and are parsed once in
 * the constructor with the pattern yyyy-MM-dd HH:mm:ss in the default time zone. A null or
 * unparsable string leaves that Date null and only logs the error. The counts are stored as given,
 * with no range checks.
 */
package com.baidu.brain.cardprovider.model;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.CardLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * -卡片调度策略
 * --显示开始时间
 * --显示截止时间
 * --需要展示的卡片数上限
 * --需要点击的次数
 * --每天可展示的上限
 */
public final class CardSchedule {

    /**
     * 显示开始时间
     */
    private Date beginTime;

    /**
     * 显示截止时间
     */
    private Date endTime;

    /**
     * 需要展示的卡片数上限
     */
    private final int showCount;

    /**
     * 需要点击的次数
     */
    private final int clickCount;

    /**
     * 每天可展示的上限
     */
    private final int dayLimit;

    /**
     * 标签
     */
    private final String tag;

    CardSchedule(String beginTime, String endTime, int showCount,
                 int clickCount, int dayLimit, String tag, CardScheduleToken token) {
        this(beginTime, endTime, showCount, clickCount, dayLimit, tag);
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    private CardSchedule(String beginTime, String endTime, int showCount,
                         int clickCount, int dayLimit, String tag) {
        super();
        // A new formatter is made for each construction, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // A null string skips parsing and leaves the field null, the same result as a failed
            // parse.
            if (beginTime != null) {
                this.beginTime = simpleDateFormat.parse(beginTime);
            }
        } catch (ParseException e) {
            // The error is logged and swallowed, so a bad begin time does not stop the end time
            // and counts from being set.
            CardLog.logError("StrategyData format date error.  begintime:" + beginTime);
            e.printStackTrace();
        }
        try {
            if (endTime != null) {
                this.endTime = simpleDateFormat.parse(endTime);
            }
        } catch (ParseException e) {
            CardLog.logError("StrategyData format date error.  endtime:" + endTime);
            e.printStackTrace();
        }
        this.showCount = showCount;
        this.clickCount = clickCount;
        this.dayLimit = dayLimit;
        this.tag = tag;
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Returns null when the begin text was missing or could not be parsed.
     */
    public Date getBeginTime() {
        return beginTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getDayLimit() {
        return dayLimit;
    }
}
