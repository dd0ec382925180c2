/*
 * One report job built from a TaskSpec. On each run it builds a record of the task's kind, fills
 * in the common app fields and the supplier's fields, and sends the record with the task's flags.
 * The reporter and app identity it uses are fetched when first needed and cached on the owning
 * TaskScheduler, so every task of that scheduler shares them.
 */
package com.baidu.bair.impl.quality;

import com.baidu.bair.ext.common.util.app.AppIdentity;
import com.baidu.bair.ext.svc.record.JsonRecord;
import com.baidu.bair.impl.svc.cache.BpcManager;
import com.baidu.bair.impl.svc.core.ServiceFramework;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

class ScheduledTask implements Runnable {  //一次打点任务：打点类型、公共字段、打点数据、发送标志

    public long initialDelay;
    public long period;
    public TimeUnit unit;
    public ParamSupplier supplier;  //打点数据的供应者
    public int kind;    //打点类型
    public int flags;   //发送标志
    final TaskScheduler scheduler;  //所属调度器

    /**
     * Copies the spec's values, so changing the spec after scheduling has no effect; the supplier
     * itself is shared, not copied.
     */
    public ScheduledTask(TaskScheduler scheduler, TaskSpec spec) {
        this.scheduler = scheduler;
        initialDelay = spec.initialDelay;
        period = spec.period;
        unit = spec.unit;
        supplier = spec.supplier;
        kind = spec.kind;
        flags = spec.flags;
    }

    @Override
    public void run() {
        // With no supplier, the run sends nothing at all.
        if (supplier != null) {
            if (scheduler.reporter == null) {
                scheduler.reporter = ServiceFramework.getInstance().getDataReport().getReporter(BpcManager.getInstance().getInfo());
                // The filter is attached only when the reporter is first created, so a handler set
                // after the first task has run is not applied.
                if (scheduler.handler != null) {
                    scheduler.reporter.setFilter(scheduler.handler);
                }
            }

            JsonRecord record = new JsonRecord(kind);                           //初始化打点类型 kind
            // Keys 1 to 5 hold the common fields and are written for every kind.
            record.put(1, ServiceFramework.getInstance().getAppInfo().getId());
            record.put(2, ServiceFramework.getInstance().getAppInfo().getResult());
            record.put(3, ServiceFramework.getInstance().getAppInfo().getName());
            record.put(4, ServiceFramework.getInstance().getAppInfo().getSdkVersion());
            if (scheduler.cachePath == null) {
                // The identity lookup runs once; later tasks reuse the cached string.
                scheduler.cachePath = AppIdentity.getIdentity(ServiceFramework.getInstance().getContext());
            }
            record.put(5, scheduler.cachePath);
            HashMap<Integer, String> values = new HashMap<Integer, String>();
            if (supplier != null) {
                values = supplier.getParams();
            }
            // NullParamSupplier returns null here, which leaves only the common fields.
            if (values != null) {
                for (Integer key : values.keySet()) {
                    record.put(key, values.get(key));                         //存放打点数据，kind  值不同，取出的数据不同
                }
            }
            // flags is 4094 unless the spec set another value, as DispatchTask does from its
            // policy.
            scheduler.reporter.report(record, flags);
        }
    }
}
