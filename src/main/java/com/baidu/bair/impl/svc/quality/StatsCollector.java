/*
 * Accumulates long counts in a tree of section, item and counter numbers, changing it only under
 * the instance lock. flush turns each section into a StatsRecord keyed by item plus counter and
 * dispatches it through the shared RecordDispatcher. It resets the counters to zero but keeps the
 * entries. The merger is held for StatsRecord, which uses it when records with the same id are
 * merged.
 */
package com.baidu.bair.impl.svc.quality;

import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 记数统计器
 * 
 */
public class StatsCollector
{
    public int sourceId;
    public Map<Integer, StatsSection> buckets;
    Merger merger;

    public StatsCollector(int sourceId, Merger merger)
    {
        this.sourceId = sourceId;
        this.merger = merger;
        buckets = new HashMap<Integer, StatsSection>();
        // 引用注入的Hack类
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Adds 1; a negative item or counter number is ignored, while any section number is accepted.
     */
    public void increment(int section, int item, int counter)
    {
        if (item >= 0 && counter >= 0)
            add(section, item, counter, 1);
    }

    public void add(int section, int item, int counter, long value)
    {
        synchronized (this)
        {
            StatsSection si = buckets.get(section);
            if (si == null)
            {
                si = new StatsSection(this, section);
                buckets.put(section, si);
            }

            StatsItem sc = si.items.get(item);
            if (sc == null)
            {
                sc = new StatsItem();
                sc.subKey = item;
                si.items.put(item, sc);
            }

            addToItem(sc, counter, value);
        }
    }

    private void addToItem(StatsItem si, int counter, long value)
    {
        StatsCounter sc = si.counters.get(counter);
        if (sc == null)
            si.putCounter(counter, value);
        else
        {
            // An existing counter is bumped in place; a new one starts at value rather than at
            // zero.
            sc.value += value;
        }
    }

    public void flush()
    {
        synchronized (this)
        {
            Iterator<Integer> ite1 = buckets.keySet().iterator();
            while (ite1.hasNext())
            {
                int sectionKey = ite1.next();
                StatsSection section = buckets.get(sectionKey);
                Iterator<Integer> ite2 = section.items.keySet().iterator();
                HashMap<Integer, String> thisValues = new HashMap<Integer, String>();
                while (ite2.hasNext())
                {
                    int itemKey = ite2.next();
                    StatsItem item = section.items.get(itemKey);
                    Iterator<Integer> ite3 = item.counters.keySet().iterator();
                    while (ite3.hasNext())
                    {
                        int counterKey = ite3.next();
                        StatsCounter counter = item.counters.get(counterKey);

                        // Flattens item and counter into one key by addition: item 100 with
                        // counter 3 gives key 103.
                        int key = (int) item.subKey + (int) counterKey;

                        thisValues.put(key, String.valueOf(counter.value));
                        counter.value = 0;
                    }
                }
                // Each section yields a record, including one whose counters are all zero since
                // the last flush.
                if (thisValues != null)
                {
                    int key = sourceId;
                    // Sections above zero are packed with the source id: source 5 with section 2
                    // gives 0x80050002. Zero or negative sections use sourceId alone.
                    if (sectionKey > 0)
                    {
                        key = KeyCodec.pack(sourceId, sectionKey);
                    }
                    StatsRecord aRecord = new StatsRecord(this, key, 2);
                    aRecord.values = thisValues;
                    RecordDispatcher.getInstance().dispatch(aRecord);
                }
            }
        }
    }
}
