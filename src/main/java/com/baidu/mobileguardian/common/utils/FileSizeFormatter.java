package com.baidu.mobileguardian.common.utils;

import java.util.Locale;

/**
 * 文件大小格式化, 如 1536 得 "1.50KB".
 */
public class FileSizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String format(long size) {
        return format(size, false);
    }

    /**
     * @param shortForm 为true时保留一位小数, 否则两位
     */
    public static String format(long size, boolean shortForm) {
        if (size < 1024) {
            return Math.max(size, 0) + UNITS[0];
        }
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, shortForm ? "%.1f%s" : "%.2f%s", value, UNITS[unit]);
    }
}
