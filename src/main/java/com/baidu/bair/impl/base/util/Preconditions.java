package com.baidu.bair.impl.base.util;

import java.util.List;

/**
 * 参数检查，不合法时抛出异常
 */
public class Preconditions {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T check(T value) {
        return checkNotNull(value);
    }

    /**
     * 网络类型等位掩码必须大于 0
     */
    public static int check(int value) {
        if (value <= 0) {
            throw new IllegalArgumentException("invalid value " + value);
        }
        return value;
    }

    public static int checkInt(int value) {
        return check(value);
    }

    public static int checkValid(int value) {
        return check(value);
    }

    public static int checkNotNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("negative value " + value);
        }
        return value;
    }

    public static long checkRange(long value, long min, long max) {
        if (value < min || value > max) {
            throw new IllegalArgumentException(value + " out of [" + min + ", " + max + "]");
        }
        return value;
    }

    public static String checkString(String value) {
        return checkNotEmpty(value);
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException("empty string");
        }
        return value;
    }

    public static <T> List<T> checkList(List<T> value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("empty list");
        }
        return value;
    }
}
