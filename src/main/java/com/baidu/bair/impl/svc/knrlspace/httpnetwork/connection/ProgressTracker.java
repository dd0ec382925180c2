/*
 * Reports transfer progress to a listener once a second and again at the end. The transfer code
 * writes the byte count with setTransferred; a repeating scheduler task calls reportProgress,
 * which sends the bytes moved since the previous report as the speed. With a null listener every
 * method does nothing.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import com.baidu.bair.ext.svc.network.ProgressListener;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.util.HttpNetworkLog;
import com.baidu.bairInject.Hack;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

class ProgressTracker
{
  private ScheduledFuture<?> timer;
  private ProgressListener listener;
  private long total;
  private AtomicLong reported;
  private AtomicLong transferred;
  private boolean started = false;

  public ProgressTracker(ProgressListener paramListener)
  {
    this.listener = paramListener;
    Class<Hack> hack = Hack.class;
  }

  /**
   * Example: transferred 5000, reported 3000 gives onProgress(5000, total, 2000), and reported
   * becomes 5000 for the next tick. An exception from the listener is logged, and reported still
   * advances.
   */
  final void reportProgress()
  {
    if (this.listener != null)
    {
      long l1 = this.transferred.get();
      long l2 = this.reported.get();
      try
      {
        this.listener.onProgress(l1, this.total, l1 - l2);
        HttpNetworkLog.info(" total: " + this.total + " size: " + l1 + " speed: " + (l1 - l2));
      }
      catch (Exception localException)
      {
        HttpNetworkLog.info("Progress" + localException.toString());
      }
      this.reported.set(l1);
    }
  }

  /**
   * First argument is the starting byte count (both counters begin there), second is the total. It
   * only acts once: started is never reset, so a later start after stop does nothing.
   */
  public void start(long paramLong1, long paramLong2)
  {
    if ((this.listener != null) && (!this.started))
    {
      this.reported = new AtomicLong(paramLong1);
      this.transferred = new AtomicLong(paramLong1);
      this.total = paramLong2;
      this.timer = TaskScheduler.getInstance().scheduleRepeating(new ProgressTask(this), 1L, 1L, TimeUnit.SECONDS);
      this.started = true;
    }
  }

  /**
   * Sends any bytes not yet reported, then a final call with speed 0, and cancels the timer.
   */
  public void stop()
  {
    if ((this.listener != null) && (this.started))
    {
      try
      {
        long l = this.transferred.get() - this.reported.get();
        if (l > 0L)
          this.listener.onProgress(this.transferred.get(), this.total, l);
        this.listener.onProgress(this.transferred.get(), this.total, 0L);
      }
      catch (Exception localException)
      {
        HttpNetworkLog.info("Progress" + localException.toString());
      }
      if (this.timer != null)
        this.timer.cancel(true);
    }
  }

  /**
   * Requires start to have run, because start creates the counter.
   */
  public void setTransferred(long paramLong)
  {
    if (this.listener != null)
      this.transferred.set(paramLong);
  }
}
