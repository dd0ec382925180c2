/*
 * Marker interface with no methods, implemented by BaseTrashData and the subclasses that list it.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

public interface TrashData {
}
