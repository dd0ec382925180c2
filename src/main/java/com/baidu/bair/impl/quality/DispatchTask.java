/*
 * Turns records collected in the quality cache into report tasks. Each run drains the cache,
 * converts every record into a TaskSpec carrying its kind, fields and flags, and queues the spec
 * on the scheduler. QualityManager runs this task repeatedly at the policy period.
 */
package com.baidu.bair.impl.quality;

import com.baidu.bair.impl.svc.quality.KeyCodec;
import com.baidu.bair.impl.svc.quality.Record;

import java.util.HashMap;

class DispatchTask implements Runnable {

    final QualityManager manager;

    DispatchTask(QualityManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Skips the pass when another run has marked one as in progress, so overlapping runs do
        // not drain the cache twice.
        if (manager.flushing.get()) {
            return;
        }
        manager.flushing.set(true);
        HashMap<Integer, Record> tmp = manager.store.drainRecords();   //获取采集数据
        for (Object key : tmp.keySet()) {
            Record obj = tmp.get(key);
            HashMap<Integer, String> params = obj.values;
            TaskSpec spec = new TaskSpec();     //新建任务
            spec.supplier = new CollectedParamSupplier(this, params);   //存放数据的供应者
            // Tests the top bit, which is set exactly when id is negative as an int. Such ids
            // carry an extra key, which is stored as text, and the report kind is taken from the
            // high part.
            if ((obj.id & 0x80000000) != 0) {
                // has extra key info
                params.put(Integer.MAX_VALUE, KeyCodec.lowToString(obj.id));    //最高位置位时，额外信息放入打点数据中
                spec.kind = KeyCodec.extractHigh(obj.id);   //打点数据的种类
            } else {
                spec.kind = obj.id;
            }
            // Integer.MAX_VALUE and MAX_VALUE - 1 are written into the record's own map, so any
            // collected value stored under those keys is overwritten.
            params.put(Integer.MAX_VALUE - 1, "1.1");   //放入版本字段
            // The flags are looked up with the full id, not with the extracted kind.
            spec.flags = manager.versionTracker.getNetTypeLimit(obj.id);    //项目的配置
            // TaskSpec leaves both delay and period at -1, so the scheduler executes the task at
            // once on its pool.
            manager.scheduler.schedule(spec);   //放入任务队列，准备发送数据
        }

        manager.flushing.set(false);
    }
}
