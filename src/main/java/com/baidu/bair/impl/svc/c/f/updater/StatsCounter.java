/*
 * Process-wide event counter. count() adds one to a per-id tally under a lock. flush() takes a
 * snapshot of all tallies, resets them to zero and dispatches the snapshot as a StatsUploadTask
 * through RecordDispatcher. The single instance lives in StatsHolder's static field and is created
 * when StatsHolder is first loaded.
 */
package com.baidu.bair.impl.svc.c.f.updater;

import com.baidu.bair.impl.svc.quality.RecordDispatcher;
import com.baidu.bairInject.Hack;

import java.util.HashMap;

/**
 * 操作计数器
 * <p>
 * 需要先 import com.baidu.bair.impl.svc.c.f.updater.StatsCounter，
 * 然后使用 StatsCounter.count("xxxx").
 * 
 */
public class StatsCounter {
    /**
     * Both increment and takeCounts lock this, so counts made from callback threads never
     * interleave with a flush.
     */
    private Object lock = new Object();

    private HashMap<String, CountEntry> counts = new HashMap<String, CountEntry>();

    /**
     * Constructor.
     */
    public StatsCounter() {
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * Returns the single instance.
     * 
     * @return single instance
     */
    public static StatsCounter getInstance() {
        return StatsHolder.instance;
    }

    /**
     * 某事件对应的计数计数加一
     * 
     * @param type 事件id
     */
    private void increment(String type) {
        synchronized (lock) {
            if (type != null) {
                CountEntry entry = counts.get(type);

                if (entry != null) {
                    entry.count++;
                } else {
                    counts.put(type, new CountEntry(this, 1));
                }
            }
        }
    }

    /**
     * 某事件对应的计数计数加一
     * 
     * @param type 事件id
     */
    public static void count(String type) {
        StatsCounter.getInstance().increment(type);
    }

    /**
     * 获得所有事件计数，并清空
     * 
     * @return 所有事件计数
     */
    public HashMap<Integer, String> takeCounts() {
        synchronized (lock) {
            HashMap<Integer, String> countBag = new HashMap<Integer, String>();

            for (String key : counts.keySet()) {
                CountEntry entry = counts.get(key);
                countBag.put(Integer.valueOf(key), String.valueOf(entry.count));

                entry.count = 0L;
            }

            return countBag;
        }
    }

    /**
     * 上报计数任务
     */
    private void reportCounts() {
        // Passes 9 as the record type; StatsUploadTask.mergeWith accepts only sources whose id is
        // 9.
        StatsUploadTask uploadTask = new StatsUploadTask(this, 9, 2);
        uploadTask.values = takeCounts();

        RecordDispatcher.getInstance().dispatch(uploadTask);
    }

    /**
     * 刷新数据
     */
    public static void flush() {
        StatsCounter.getInstance().reportCounts();
    }
}
