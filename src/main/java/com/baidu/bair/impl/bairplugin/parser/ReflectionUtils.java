package com.baidu.bair.impl.bairplugin.parser;

import java.lang.reflect.Field;

/**
 * Reads a field declared by a named class, whatever its visibility.
 */
public class ReflectionUtils {
    public static Object getFieldValue(Object target, String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
