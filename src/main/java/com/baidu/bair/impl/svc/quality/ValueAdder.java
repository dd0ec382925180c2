/*
 * Merger that, for each key present in both records, parses the two values as longs and stores
 * their sum in record1: "7" and "5" give "12". Keys only in record2 are not copied, and the result
 * is always true.
 */
package com.baidu.bair.impl.svc.quality;

import com.baidu.bairInject.Hack;

/**
 * 累加合并器，是一种Merger实现，用于统计数值的累加
 *
 */
public class ValueAdder implements Merger
{
    public ValueAdder()
    {
        // 引用注入的Hack类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean merge(Record record1, Record record2)
    {
        for (Integer k2 : record2.values.keySet())
        {
            String oldValue = record1.values.get(k2);
            if (oldValue != null)
            {
                String newValue = String.valueOf(Long.valueOf(oldValue) + Long.valueOf(record2.values.get(k2)));
                record1.values.put(k2, newValue);
            }
        }

        return true;
    }
}
