/*
 * Runnable that the repeating one-second timer runs to make its tracker report progress.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import com.baidu.bairInject.Hack;

class ProgressTask
  implements Runnable
{
  final ProgressTracker tracker;

  ProgressTask(ProgressTracker paramProgressTracker)
  {
    this.tracker = paramProgressTracker;
    Class<Hack> hack = Hack.class;
  }

  @Override
  public void run()
  {
    this.tracker.reportProgress();
  }
}
