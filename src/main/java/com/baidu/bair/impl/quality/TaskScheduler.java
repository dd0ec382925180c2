/*
 * Runs report tasks and other jobs on a ScheduledThreadPoolExecutor with two core threads. It also
 * holds the reporter, filter and identity that ScheduledTask caches here. schedule wraps a
 * TaskSpec in a ScheduledTask and chooses one-shot, repeating or immediate execution from its -1
 * markers.
 */
package com.baidu.bair.impl.quality;

import com.baidu.bair.ext.svc.record.ReportFilter;
import com.baidu.bair.ext.svc.record.Reporter;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    Reporter reporter;
    ReportFilter handler;
    String cachePath;
    private ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(2);

    /**
     * A null argument is ignored, and the current filter is kept.
     */
    public void setHandler(ReportFilter aViewer) {
        if (aViewer != null) {
            handler = aViewer;
        }
    }

    public boolean schedule(TaskSpec spec) {
        ScheduledTask wrapper = new ScheduledTask(this, spec);  //包装为可执行的打点任务
        submit(wrapper);    //执行放到 ScheduledThreadPoolExecutor
        return true;
    }

    private void submit(ScheduledTask task) {
        // With the spec defaults (-1, -1) the task runs at once, and reportConfig's (500, -1) runs
        // once after 500 ms. When a period is set, the task repeats with that gap after each run
        // ends.
        if (task.initialDelay != -1) {
            if (task.period == -1) {
                executor.schedule(task, task.initialDelay, task.unit);
            } else {
                // As with any ScheduledThreadPoolExecutor job, a run that throws stops all later
                // runs of a repeating task.
                executor.scheduleWithFixedDelay(task, task.initialDelay, task.period, task.unit);
            }
        } else if (task.period != -1) {
            // start immediately
            executor.scheduleWithFixedDelay(task, 0, task.period, task.unit);
        } else {
            executor.execute(task);
        }
    }

    /**
     * The returned future can be used to cancel the repeating job.
     */
    public ScheduledFuture<?> scheduleRepeating(Runnable task, long delay, long period, TimeUnit unit) {
        return executor.scheduleWithFixedDelay(task, delay, period, unit);
    }

    public ScheduledFuture<?> scheduleOnce(Runnable task, long delay, TimeUnit unit) {
        return executor.schedule(task, delay, unit);
    }
}
