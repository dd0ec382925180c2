package com.baidu.mobileguardian.common.utils;

/**
 * 从文本中取数字.
 */
public class NumberParser {

    /**
     * 取文本中第一段数字, 如 "MemTotal:  1024 kB" 得 1024; 没有数字或溢出时返回 defValue.
     */
    public static int parseInt(String text, int defValue) {
        if (text == null) {
            return defValue;
        }
        int start = 0;
        while (start < text.length() && !Character.isDigit(text.charAt(start))) {
            start++;
        }
        int end = start;
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        if (start == end) {
            return defValue;
        }
        try {
            return Integer.parseInt(text.substring(start, end));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 整理应用名: 不间断空格换成空格, 去掉首尾空白.
     */
    public static String parse(String text) {
        if (text == null) {
            return null;
        }
        return text.replace('\u00A0', ' ').trim();
    }
}
