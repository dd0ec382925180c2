/*
 * Record built by StatsCollector.flush. mergeWith delegates to the collector's Merger only for a
 * non-null record with the same id; otherwise it returns false and changes neither record.
 */
package com.baidu.bair.impl.svc.quality;

import com.baidu.bairInject.Hack;

/**
 * 是一种{@link Record}扩展实现， 用于合并统计项在缓存中的Record
 * 
 * 通过{@link StatsCollector}的{@link Merger} 完成实际合并工作
 * 
 *
 */
class StatsRecord extends Record {

    StatsRecord(StatsCollector strategy, int id, int sid) {
        super(id, sid);
        this.collector = strategy;
        // 引用注入的Hack类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean mergeWith(Record rc) {
        if (rc != null && this.id == rc.id)
            return collector.merger.merge(this, rc);
        else
            return false;
    }

    final StatsCollector collector;

}
