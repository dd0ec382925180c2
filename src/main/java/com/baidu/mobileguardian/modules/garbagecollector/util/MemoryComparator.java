/*
 * Orders ProcessItem objects by their processType value in descending order; compare only
 * delegates to compareMemory.
 */
package com.baidu.mobileguardian.modules.garbagecollector.util;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.process.ProcessItem;

import java.util.Comparator;

final class MemoryComparator implements Comparator<ProcessItem> {
    MemoryComparator() {
        // references the injection hook class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int compare(ProcessItem lcp, ProcessItem rcp) {
        return compareMemory(lcp, rcp);
    }

    public int compareMemory(ProcessItem lcp, ProcessItem rcp) {
        // Right minus left: with lcp 1 and rcp 3 the result is 2, so the item with the higher type
        // sorts first.
        return rcp.processType - lcp.processType;
    }
}
