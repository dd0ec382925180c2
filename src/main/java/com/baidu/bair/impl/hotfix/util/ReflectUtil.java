/*
 * Reads and writes a field declared on a given class, using setAccessible to get past access
 * checks. That class must declare the field itself, because getDeclaredField ignores inherited
 * fields.
 */
package com.baidu.bair.impl.hotfix.util;

import java.lang.reflect.Field;

public class ReflectUtil {
  public static Object getField(Object object, Class<?> originClazz, String fieldName) throws IllegalAccessException, NoSuchFieldException {
    Field filed = originClazz.getDeclaredField(fieldName);
    filed.setAccessible(true);
    return filed.get(object);
  }

  public static void setField(Object obj, Class<?> originClazz, String fieldName, Object value) throws IllegalAccessException, NoSuchFieldException {

    Field filed = originClazz.getDeclaredField(fieldName);
    filed.setAccessible(true);
    filed.set(obj, value);
  }
}
