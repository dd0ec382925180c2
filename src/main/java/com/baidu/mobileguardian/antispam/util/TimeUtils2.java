/*
 * Formats timestamps relative to now and durations in seconds into display strings built from
 * localized resources, and checks whether a time falls inside a day window. formatRelativeTime
 * reads the clock only through currentTimeMillis.
 */
package com.baidu.mobileguardian.antispam.util;

import android.content.Context;

import com.baidu.mobileguardian.antispam.R;

import java.util.Calendar;

public class TimeUtils2 {
    /**
     * format a time relative to now to be displayed
     */
    public static String formatRelativeTime(long time, Context context) {
        // Compares calendar fields, not elapsed milliseconds, and the first branch that matches
        // wins.
        Calendar today = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        today.setTimeInMillis(currentTimeMillis());
        c.setTimeInMillis(time);
        String timeStr;
        // Only an earlier calendar year counts, with a 1-based month: a time on Dec 31 viewed on
        // Jan 1 shows "2023/12/31", not yesterday.
        if (today.get(Calendar.YEAR) - c.get(Calendar.YEAR) > 0) {
            timeStr = String.valueOf(c.get(Calendar.YEAR)) + "/" + String.valueOf(c.get(Calendar.MONTH) + 1) + "/"
                    + String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        } else if (today.get(Calendar.MONTH) - c.get(Calendar.MONTH) > 0) {
            timeStr = String.valueOf(c.get(Calendar.MONTH) + 1) + context.getString(R.string.antispam_mouth) + String.valueOf(c.get(Calendar.DAY_OF_MONTH))
                    + context.getString(R.string.antispam_day);
        } else if (today.get(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH) > 0) {
            // Today the 15th and a time on the 14th gives yesterday; the 13th gives month and day.
            switch (today.get(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH)) {
                case 1:
                    timeStr = context.getString(R.string.antispam_yesterday);
                    break;
                default:
                    timeStr = String.valueOf(c.get(Calendar.MONTH) + 1) + context.getString(R.string.antispam_mouth) + String.valueOf(c.get(Calendar.DAY_OF_MONTH))
                            + context.getString(R.string.antispam_day);
                    break;
            }
        } else if ((today.get(Calendar.HOUR_OF_DAY) - c.get(Calendar.HOUR_OF_DAY)) == 0
                && (today.get(Calendar.MINUTE) - c.get(Calendar.MINUTE)) <= 5) {
            timeStr = context.getString(R.string.antispam_justnow);
        } else {
            // The minute is zero-padded but the hour is not, so 9:05 rather than 09:05.
            String min = c.get(Calendar.MINUTE) < 10 ? "0" + String.valueOf(c.get(Calendar.MINUTE)) : String.valueOf(c.get(Calendar.MINUTE));
            timeStr = String.valueOf(c.get(Calendar.HOUR_OF_DAY)) + ":" + min;
        }
        return timeStr;
    }

    /**
     * Returns the current time in milliseconds.
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 判断时间time是否在startTime之后的days天之内，
     * 如果time比startTime要早则返回false
     */
    public static boolean isWithinDays(long time, long startTime, int days) {
        // Both ends are inclusive. Casting days to long before multiplying avoids int overflow: 30
        // days is 2,592,000,000 ms, which is above the int maximum.
        return time >= startTime && (time - startTime) <= (long) days * 24 * 60 * 60 * 1000;
    }

    /**
     * 格式化时间长度
     */
    public static String formatDuration(int lengthSeconds, Context context) {
        // Example: 3725 s gives 1 hour, 2 minutes and 5 seconds, each number followed by its unit
        // string; zero parts are left out, so 3600 gives only the hour part.
        int hour = lengthSeconds / 3600;
        int min = lengthSeconds % 3600 / 60;
        int sec = lengthSeconds % 3600 % 60;

        String time = "";
        if (0 != hour) {
            time = hour  + context.getString(R.string.antispam_hour);
        }
        if (0 !=  min) {
            time += min + context.getString(R.string.antispam_minite) ;
        }

        if (0 != sec ) {
            time += sec + context.getString(R.string.antispam_second);
        }

        // Only an input of 0 reaches this, because any other value leaves at least one part
        // nonzero and appends text.
        if (null == time || 0 == time.length()) {
            time = context.getString(R.string.antispam_missed);
        }
        return time;
    }
}
