/*
 * Fluent builder for CardSchedule. Each setter stores one value and returns the builder. Times
 * stay strings until build, where CardSchedule parses them. Unset counts are 0 and unset strings
 * are null, so a bare build() gives a schedule with no times and all counts zero.
 */
package com.baidu.brain.cardprovider.model;

import com.baidu.bairInject.Hack;

public class CardScheduleBuilder {

    private String beginTime;

    private String endTime;

    private int showCount;

    private int clickCount;

    private int dayLimit;

    private String tag;

    public CardScheduleBuilder() {
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    public CardScheduleBuilder setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public CardScheduleBuilder setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public CardScheduleBuilder setShowCount(int showCount) {
        this.showCount = showCount;
        return this;
    }

    public CardScheduleBuilder setClickCount(int clickCount) {
        this.clickCount = clickCount;
        return this;
    }

    public CardScheduleBuilder setDayLimit(int dayLimit) {
        this.dayLimit = dayLimit;
        return this;
    }

    public CardScheduleBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public CardSchedule build() {
        // Each call creates a new schedule and parses the time strings again, so one builder can
        // produce several schedules.
        return new CardSchedule(beginTime, endTime, showCount, clickCount, dayLimit, tag, null);
    }

}
