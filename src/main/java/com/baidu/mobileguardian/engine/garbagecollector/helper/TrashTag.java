/*
 * Marker interface with no methods.
 */
package com.baidu.mobileguardian.engine.garbagecollector.helper;

public interface TrashTag {
}
