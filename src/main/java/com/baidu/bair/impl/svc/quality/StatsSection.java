/*
 * Groups a section's StatsItem entries by item number; StatsCollector creates one when a section
 * number is first used and turns each into one record on flush.
 */
package com.baidu.bair.impl.svc.quality;

import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计项，主要用于统计信息的分类
 * 
 *
 */
public class StatsSection
{

    public StatsSection(StatsCollector owner, int id)
    {
        this.collector = owner;
        key = id;
        items = new HashMap<Integer, StatsItem>();
        // 引用注入的Hack类
        Class<Hack> hackClass = Hack.class;
    }

    final StatsCollector collector;
    public int key;
    public Map<Integer, StatsItem> items;
}
