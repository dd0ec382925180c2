/*
 * Holds one item's counters keyed by counter number; subKey is the item number that flush adds to
 * each counter number. putCounter replaces any existing counter.
 */
package com.baidu.bair.impl.svc.quality;

import com.baidu.bairInject.Hack;

import java.util.HashMap;

/**
 * 带有主键的统计子项，保存子项下所有分项的统计值
 * 
 *
 */
public class StatsItem
{
    public int subKey;
    public HashMap<Integer, StatsCounter> counters;

    public StatsItem()
    {
        counters = new HashMap<Integer, StatsCounter>();
        // 引用注入的Hack类
        Class<Hack> hackClass = Hack.class;
    }

    public void putCounter(int key, long value)
    {
        StatsCounter sc = new StatsCounter(value);
        counters.put(key, sc);
    }

}
