/*
 * Generic marker interface with no methods; its implementations serve as per-class type tokens.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

public interface TrashDataType<T> {
}
