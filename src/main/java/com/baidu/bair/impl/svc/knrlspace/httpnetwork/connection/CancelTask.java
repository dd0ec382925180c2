/*
 * Runnable that cancels one request task on the shared scheduler's thread and, only when the flag
 * given at construction is true, then has the task notify its callback.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import com.baidu.bairInject.Hack;

class CancelTask
  implements Runnable
{
  private RequestTask task = null;
  private boolean wasQueued = false;
  final RequestManager manager;

  public CancelTask(RequestManager paramRequestManager, RequestTask paramRequestTask, boolean paramBoolean)
  {
    this.manager = paramRequestManager;
    this.task = paramRequestTask;
    this.wasQueued = paramBoolean;
    Class<Hack> hack = Hack.class;
  }

  @Override
  public void run()
  {
    this.task.cancel();
    if (this.wasQueued)
      this.task.notifyCallback();
  }
}
