package com.baidu.bair.impl.device;

/**
 * Null fallback for the report fields.
 */
public class ValueUtils {

    public static Object orDefault(Object value, Object defaultValue) {
        return value == null ? defaultValue : value;
    }
}
