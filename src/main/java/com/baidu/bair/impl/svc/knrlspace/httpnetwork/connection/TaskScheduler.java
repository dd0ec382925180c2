/*
 * Process-wide scheduler with two threads, shared by progress timers, delayed starts, timeout
 * runners and cancellations. Callers keep the returned future if they may need to stop the task
 * through cancelTask.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import com.baidu.bairInject.Hack;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class TaskScheduler
{
  /**
   * Volatile so the double-checked creation in getInstance publishes a fully built instance.
   */
  private static volatile TaskScheduler instance = null;
  private ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(2);

  private TaskScheduler()
  {
    Class<Hack> hack = Hack.class;
  }

  public static TaskScheduler getInstance()
  {
    if (instance == null)
    {
      synchronized (TaskScheduler.class)
      {
        if (instance == null)
          instance = new TaskScheduler();
      }
    }
    return instance;
  }

  /**
   * Fixed delay: each run starts the period after the previous run ends, so a slow listener
   * stretches the interval instead of stacking runs.
   */
  public ScheduledFuture<?> scheduleRepeating(Runnable paramRunnable, long paramLong1, long paramLong2, TimeUnit paramTimeUnit)
  {
    return this.executor.scheduleWithFixedDelay(paramRunnable, paramLong1, paramLong2, paramTimeUnit);
  }

  public ScheduledFuture<?> scheduleOnce(Runnable paramRunnable, long paramLong, TimeUnit paramTimeUnit)
  {
    return this.executor.schedule(paramRunnable, paramLong, paramTimeUnit);
  }

  /**
   * Interrupts the task if it is running, and takes it off the executor's queue so a cancelled
   * future is not kept until its time comes; null is ignored.
   */
  public void cancelTask(ScheduledFuture<?> paramScheduledFuture)
  {
    if (paramScheduledFuture != null)
    {
      paramScheduledFuture.cancel(true);
      this.executor.remove((Runnable)paramScheduledFuture);
    }
  }
}
