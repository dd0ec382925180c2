/*
 * Keeps the request queues and their lifecycle for the network service. addRequest groups requests
 * into one RequestPool per scheme, host and port, and also indexes each pool by request id. Each
 * request is either put in the running pool at once or parked in a DelayTask, with an optional
 * timeout runner. It then releases the pool signal for the TaskDispatcher thread, which feeds the
 * PausableThreadPool. start and stop are reference counted, and lock guards the map updates that
 * must happen together.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import android.content.Context;
import android.os.Build;

import com.baidu.bair.ext.svc.network.RequestBuilder;
import com.baidu.bair.impl.sync.SignalQueue;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.util.HttpNetworkLog;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.monitors.NetStatusMonitor;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.monitors.NetworkUtils;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.record.DownloadRecordManager;
import com.baidu.bairInject.Hack;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

class RequestManager
{
  /**
   * Replaced by start when the previous thread can no longer be started.
   */
  TaskDispatcher dispatcher = null;
  PausableThreadPool executor = null;
  /**
   * Released after a request is added, after a delayed request is requeued, and on stop.
   */
  SignalQueue pool = new SignalQueue();
  Object lock = new Object();
  private Context context;
  /**
   * Static, so every constructor call replaces the one getRecordManager returns.
   */
  private static DownloadRecordManager config;
  /**
   * Counts start calls minus stop calls; only the 0 to 1 and 1 to 0 changes start or stop
   * anything.
   */
  private AtomicLong refCount;
  ConcurrentHashMap<String, RequestPool> hostQueues;
  /**
   * Key is the request id, mapping to the same pool objects as hostQueues; addRequest relies on it
   * to reject duplicate ids.
   */
  ConcurrentHashMap<String, RequestPool> tagQueues;
  ConcurrentLinkedQueue<RequestTask> pendingRequests;
  ConcurrentHashMap<String, RequestTask> waitingRequests;
  ConcurrentHashMap<String, DelayTask> delayedTasks;
  ConcurrentHashMap<String, WaitingTaskRunner> timeoutTasks;
  /**
   * Static, so they hold one network type for the process, read from the Context when a manager is
   * constructed.
   */
  static int lastNetworkType;
  static int networkType;
  private BlockingQueue<Runnable> taskQueue = null;

  public RequestManager(Context paramContext)
  {
    this.context = paramContext;
    config = new DownloadRecordManager(this.context);
    this.refCount = new AtomicLong(0L);
    networkType = NetworkUtils.getNetworkType(paramContext);
    lastNetworkType = networkType;
    this.pendingRequests = new ConcurrentLinkedQueue();
    this.dispatcher = new TaskDispatcher(this, null);
    this.hostQueues = new ConcurrentHashMap();
    this.tagQueues = new ConcurrentHashMap();
    this.pendingRequests = new ConcurrentLinkedQueue();
    this.waitingRequests = new ConcurrentHashMap();
    this.delayedTasks = new ConcurrentHashMap();
    this.timeoutTasks = new ConcurrentHashMap();
    this.taskQueue = new LinkedBlockingQueue();
    this.executor = new PausableThreadPool(this, NetworkConfig.getInstance().getThreadCorePoolSize(), NetworkConfig.getInstance().getThreadMaxPoolSize(), NetworkConfig.getInstance().getThreadKeepAliveTime(), TimeUnit.SECONDS, this.taskQueue);
    // allowCoreThreadTimeOut needs API level 9, so on older devices the core threads stay alive
    // while idle.
    if (Build.VERSION.SDK_INT >= 9)
      this.executor.allowCoreThreadTimeOut(true);
    NetStatusMonitor.getInstance().setListener(new NetworkChangeListener(this, null));
    Class<Hack> hack = Hack.class;
  }

  public static DownloadRecordManager getRecordManager()
  {
    return config;
  }

  /**
   * Only the first of nested start calls starts the dispatcher, and a shut-down executor is
   * rebuilt on the same task queue.
   */
  public void start()
  {
    if (this.refCount.incrementAndGet() == 1L)
    {
      // On SDK levels below 8, HTTP keep-alive is turned off for the whole process.
      if (Integer.parseInt(Build.VERSION.SDK) < 8)
        System.setProperty("http.keepAlive", "false");
      // A dispatcher interrupted by an earlier stop() cannot be started again, so a new one is built.
      if (this.dispatcher.getState() != Thread.State.NEW)
        this.dispatcher = new TaskDispatcher(this, null);
      this.dispatcher.start();
      if ((this.executor.isShutdown()) || (this.executor.isTerminated()))
        this.executor = new PausableThreadPool(this, NetworkConfig.getInstance().getThreadCorePoolSize(), NetworkConfig.getInstance().getThreadMaxPoolSize(), NetworkConfig.getInstance().getThreadKeepAliveTime(), TimeUnit.SECONDS, this.taskQueue);
    }
  }

  /**
   * Only the call that brings the count to 0 stops work. It interrupts the dispatcher, releases
   * the signal, stops the executor with shutdownNow, and clears the pools and queues.
   * waitingRequests, delayedTasks and timeoutTasks are not cleared.
   */
  public void stop()
  {
    if (this.refCount.decrementAndGet() == 0L)
    {
      this.dispatcher.interrupt();
      this.pool.release();
      this.executor.shutdownNow();
      this.tagQueues.clear();
      this.hostQueues.clear();
      this.pendingRequests.clear();
      this.taskQueue.clear();
    }
  }

  private String buildHostKey(String paramString)
  {
    URL localURL;
    try
    {
      localURL = new URL(paramString);
    }
    catch (MalformedURLException localMalformedURLException)
    {
      HttpNetworkLog.info("url error " + localMalformedURLException.toString());
      return "";
    }
    int i = localURL.getPort();
    if (-1 == i)
    {
      if (localURL.getProtocol().equals("http"))
        i = 80;
      else if (localURL.getProtocol().equals("https"))
        i = 443;
      else
        i = 0;
    }
    return localURL.getProtocol() + "://" + localURL.getHost() + ":" + i;
  }

  /**
   * Returns the request id, or null for a null builder, an unparsable getAppId() URL, or an id
   * that is already registered. The host key is built from getAppId() before the lock is taken.
   */
  public String addRequest(RequestBuilder paramRequestBuilder)
  {
    if (paramRequestBuilder == null)
    {
      HttpNetworkLog.info("request is null!!! ");
      return null;
    }
    String str1 = buildHostKey(paramRequestBuilder.getAppId());
    if (str1.equals(""))
    {
      HttpNetworkLog.info("add request failed, error url " + str1);
      return null;
    }
    synchronized (this.lock)
    {
      RequestPool localRequestPool = (RequestPool)this.tagQueues.get(paramRequestBuilder.getRequestId());
      if (localRequestPool != null)
      {
        HttpNetworkLog.info("please don't add the same request!");
        return null;
      }
      localRequestPool = (RequestPool)this.hostQueues.get(str1);
      if (localRequestPool == null)
        localRequestPool = new RequestPool(str1);
      RequestTask localRequestTask = new RequestTask(paramRequestBuilder, this.context);
      String str2 = paramRequestBuilder.getRequestId();
      this.hostQueues.put(str1, localRequestPool);
      this.tagQueues.put(str2, localRequestPool);
      long l;
      // The delay applies only while startTime + cacheTtl is still in the future. Example:
      // expireTime 500, cacheTtl 10000, startTime 2000 ms ago gives 8000 > 0, so the request
      // starts after 500 ms; with cacheTtl 0 it runs at once.
      if ((paramRequestBuilder.getExpireTime() > 0L) && (paramRequestBuilder.getCacheTtl() + paramRequestBuilder.getStartTime() - System.currentTimeMillis() > 0L))
        l = paramRequestBuilder.getExpireTime();
      else
        l = 0L;
      if (l > 0L)
      {
        DelayTask localDelayTask = new DelayTask(this, localRequestTask);
        this.delayedTasks.put(str2, localDelayTask);
        localDelayTask.setFuture(TaskScheduler.getInstance().scheduleOnce(localDelayTask, l, TimeUnit.MILLISECONDS));
      }
      else
        localRequestPool.putRunning(str2, localRequestTask);
      // Independently of any delay, a positive cacheTtl schedules a WaitingTaskRunner that fires
      // cacheTtl ms from now.
      if (paramRequestBuilder.getCacheTtl() > 0L)
      {
        WaitingTaskRunner localWaitingTaskRunner = new WaitingTaskRunner(this, localRequestTask);
        this.timeoutTasks.put(str2, localWaitingTaskRunner);
        localWaitingTaskRunner.future = TaskScheduler.getInstance().scheduleOnce(localWaitingTaskRunner, paramRequestBuilder.getCacheTtl(), TimeUnit.MILLISECONDS);
      }
      this.pool.release();
      HttpNetworkLog.info("add request success, taskTag " + str2);
      return str2;
    }
  }

  /**
   * Returns false for a null or unknown id. Otherwise it looks in the done map first, then the
   * running pool, waitingRequests and delayedTasks, and removes the request from whichever holds
   * it.
   */
  public boolean cancelRequest(String paramString)
  {
    if (paramString == null)
      return false;
    RequestTask localRequestTask;
    boolean bool;
    synchronized (this.lock)
    {
      RequestPool localRequestPool = (RequestPool)this.tagQueues.get(paramString);
      if (localRequestPool == null)
      {
        HttpNetworkLog.info("request don't exists");
        return false;
      }
      localRequestTask = (RequestTask)localRequestPool.doneMap().get(paramString);
      // A finished request keeps its tagQueues entry; the CancelTask below still cancels it but
      // gets false, so no callback is sent.
      if (localRequestTask != null)
      {
        bool = false;
      }
      else
      {
        this.tagQueues.remove(paramString);
        localRequestTask = localRequestPool.takeRunning(paramString);
        if (localRequestTask == null)
        {
          localRequestTask = (RequestTask)this.waitingRequests.get(paramString);
          if (localRequestTask == null)
          {
            DelayTask localDelayTask = (DelayTask)this.delayedTasks.get(paramString);
            localRequestTask = localDelayTask.getRequest();
            localDelayTask.cancel();
          }
          else
            this.waitingRequests.remove(paramString);
        }
        bool = true;
      }
    }
    if (localRequestTask == null)
    {
      HttpNetworkLog.info("request don't exists");
      return false;
    }
    // Run on the scheduler with zero delay, so the task's cancel and callback run on the scheduler
    // thread and outside lock.
    CancelTask localCancelTask = new CancelTask(this, localRequestTask, bool);
    TaskScheduler.getInstance().scheduleOnce(localCancelTask, 0L, TimeUnit.MICROSECONDS);
    HttpNetworkLog.info("cancel request success!");
    return true;
  }
}
