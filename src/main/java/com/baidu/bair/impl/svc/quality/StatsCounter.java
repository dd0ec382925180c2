/*
 * Holds one mutable long count, bumped by StatsCollector and reset to zero by its flush.
 */
package com.baidu.bair.impl.svc.quality;

import com.baidu.bairInject.Hack;

/**
 * 统计计数器
 * 
 * 
 */
class StatsCounter
{
    public long value;

    public StatsCounter(long value)
    {
        this.value = value;
        // 引用注入的Hack类
        Class<Hack> hackClass = Hack.class;
    }
}
