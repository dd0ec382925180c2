/*
 * A mutable box that lets the read helpers pass back a second value.
 */
package com.baidu.bair.impl.hotfix.util;

public class ValueHolder<T> {

  public T value;

}
