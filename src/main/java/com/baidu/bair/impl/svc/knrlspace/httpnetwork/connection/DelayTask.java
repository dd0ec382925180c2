/*
 * Holds a request whose start is postponed and, when the shared scheduler runs it after the delay,
 * hands the request to the dispatcher. The state field keeps cancel and run from both acting on
 * the same request. Both paths remove the key request.getUrl() from the manager's delayedTasks
 * map.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import com.baidu.bair.impl.svc.knrlspace.httpnetwork.util.HttpNetworkLog;
import com.baidu.bairInject.Hack;

import java.util.concurrent.ScheduledFuture;

class DelayTask
  implements Runnable
{
  /**
   * 1 means pending (set by the constructor), 2 means cancelled, 3 means already handed to the
   * dispatcher.
   */
  private int state;
  private RequestTask request;
  private ScheduledFuture<?> future;
  final RequestManager manager;

  public DelayTask(RequestManager paramRequestManager, RequestTask paramRequestTask)
  {
    this.manager = paramRequestManager;
    this.request = paramRequestTask;
    this.state = 1;
    Class<Hack> hack = Hack.class;
  }

  public void setFuture(ScheduledFuture<?> paramScheduledFuture)
  {
    this.future = paramScheduledFuture;
  }

  public RequestTask getRequest()
  {
    return this.request;
  }

  /**
   * Returns true for a pending task and on repeat calls after a cancel, and false once run has
   * dispatched it. cancelRequest calls this while holding manager.lock, which is what orders it
   * against run.
   */
  public boolean cancel()
  {
    switch (this.state)
    {
    default:
      return false;
    case 2:
      return true;
    case 1:
    }
    this.state = 2;
    TaskScheduler.getInstance().cancelTask(this.future);
    this.manager.delayedTasks.remove(this.request.getUrl());
    return true;
  }

  @Override
  public void run()
  {
    synchronized (this.manager.lock)
    {
      // Only a pending task is dispatched and marked 3; case 1 falls into case 2, and every state
      // still reaches the map removal below.
      switch (this.state)
      {
      case 1:
        HttpNetworkLog.info("run delay task: " + this.request.getUrl());
        this.manager.dispatcher.requeueTask(this.request);
        this.manager.pool.release();
        this.state = 3;
      case 2:
      }
      this.manager.delayedTasks.remove(this.request.getUrl());
    }
  }
}
