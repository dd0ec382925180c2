/*
 * Supplies the comparator that orders ProcessItem objects by processType from highest to lowest,
 * using MemoryComparator.
 */
package com.baidu.mobileguardian.modules.garbagecollector.util;

import java.util.Comparator;

import com.baidu.mobileguardian.engine.process.ProcessItem;

public class ComparatorFactory {

    public static Comparator<ProcessItem> createMemoryComparator() {
        return new MemoryComparator();
    }

}
