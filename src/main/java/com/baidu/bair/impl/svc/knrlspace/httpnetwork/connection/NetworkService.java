/*
 * Process-wide entry point for the HTTP request service. It owns one RequestManager and forwards
 * start, stop, adding requests and cancelling requests to it. Its constructor also registers the
 * shared network status monitor for connectivity broadcasts.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import android.content.Context;
import android.content.IntentFilter;

import com.baidu.bair.ext.svc.network.RequestBuilder;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.monitors.NetStatusMonitor;
import com.baidu.bairInject.Hack;

public class NetworkService
{
  /**
   * Volatile so the double-checked creation in getInstance publishes a fully built instance to
   * other threads.
   */
  private static volatile NetworkService instance = null;
  private Context context;
  private RequestManager requestManager;

  private NetworkService(Context paramContext)
  {
    this.context = paramContext;
    this.requestManager = new RequestManager(this.context);
    // Registering here means the receiver is set up once per process, when the singleton is first
    // built.
    this.context.registerReceiver(NetStatusMonitor.getInstance(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    Class<Hack> hack = Hack.class;
  }

  /**
   * Only the Context passed on the first call is used; later calls return the same instance
   * whatever they pass.
   */
  public static NetworkService getInstance(Context paramContext)
  {
    if (instance == null)
    {
      synchronized (NetworkService.class)
      {
        if (instance == null)
          instance = new NetworkService(paramContext);
      }
    }
    return instance;
  }

  public void start()
  {
    this.requestManager.start();
  }

  public void stop()
  {
    this.requestManager.stop();
  }

  /**
   * Returns the request id for use with cancelRequest, or null if the manager rejected the
   * request.
   */
  public String addRequest(RequestBuilder paramRequestBuilder)
  {
    return this.requestManager.addRequest(paramRequestBuilder);
  }

  public boolean cancelRequest(String paramString)
  {
    return this.requestManager.cancelRequest(paramString);
  }
}
