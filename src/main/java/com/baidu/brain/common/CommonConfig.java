/*
 * Holds process-wide app settings in one instance that is created when the class loads. Each field
 * has a getter and a setter that returns the instance, and one shared read-write lock guards all
 * of them. Many readers may run at once, while a setter waits for them and blocks them until it
 * finishes. Every field stays null, or zero for the port, until it is set.
 */
package com.baidu.brain.common;

import android.content.Context;

import com.baidu.bairInject.Hack;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CommonConfig {
  
  // instance
  public static final CommonConfig instance = new CommonConfig();
  
  private CommonConfig() {
    Class<Hack> hackClass = Hack.class;
  }
  
  // locks
  private ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
  private Lock readLock = rwLock.readLock();
  private Lock writeLock = rwLock.writeLock();
  
  // android.content.Context
  private Context context;
  public Context getContext() {
    readLock.lock();
    try {
      return this.context;
    }
    finally {
      readLock.unlock();
    }
  }
  /**
   * Stores the application context rather than the one passed in, so a short-lived component is
   * not retained. A null argument throws NullPointerException inside the try, and the finally
   * still releases the write lock while the field stays unchanged.
   */
  public CommonConfig setContext(Context context) {
    writeLock.lock();
    try {
      this.context = context.getApplicationContext();
    }
    finally {
      writeLock.unlock();
    }
    // Returning this lets setters chain, as in
    // instance.setAppId(id).setAppKey(key).setChannel(ch).
    return this;
  }
  
  // java.lang.String
  private String appId;
  public String getAppId() {
    readLock.lock();
    try {
      return this.appId;
    }
    finally {
      readLock.unlock();
    }
  }
  public CommonConfig setAppId(String appId) {
    writeLock.lock();
    try {
      this.appId = appId;
    }
    finally {
      writeLock.unlock();
    }
    return this;
  }
  
  // java.lang.String
  private String appKey;
  public String getAppKey() {
    readLock.lock();
    try {
      return this.appKey;
    }
    finally {
      readLock.unlock();
    }
  }
  public CommonConfig setAppKey(String appKey) {
    writeLock.lock();
    try {
      this.appKey = appKey;
    }
    finally {
      writeLock.unlock();
    }
    return this;
  }
  
  // java.lang.String
  private String deviceId;
  public String getDeviceId() {
    readLock.lock();
    try {
      return this.deviceId;
    }
    finally {
      readLock.unlock();
    }
  }
  public CommonConfig setDeviceId(String deviceId) {
    writeLock.lock();
    try {
      this.deviceId = deviceId;
    }
    finally {
      writeLock.unlock();
    }
    return this;
  }
  
  // java.lang.String
  private String channel;
  public String getChannel() {
    readLock.lock();
    try {
      return this.channel;
    }
    finally {
      readLock.unlock();
    }
  }
  public CommonConfig setChannel(String channel) {
    writeLock.lock();
    try {
      this.channel = channel;
    }
    finally {
      writeLock.unlock();
    }
    return this;
  }
  
  // java.lang.String
  private String token;
  public String getToken() {
    readLock.lock();
    try {
      return this.token;
    }
    finally {
      readLock.unlock();
    }
  }
  public CommonConfig setToken(String token) {
    writeLock.lock();
    try {
      this.token = token;
    }
    finally {
      writeLock.unlock();
    }
    return this;
  }
  
  // int
  private int port;
  /**
   * Returns 0 until setPort runs, because an int field defaults to zero.
   */
  public int getPort() {
    readLock.lock();
    try {
      return this.port;
    }
    finally {
      readLock.unlock();
    }
  }
  public CommonConfig setPort(int port) {
    writeLock.lock();
    try {
      this.port = port;
    }
    finally {
      writeLock.unlock();
    }
    return this;
  }
  
  // java.lang.String
  private String endpoint;
  /**
   * Uses the same read lock as the other getters and returns null until the field is assigned.
   */
  public String getEndpoint() {
    readLock.lock();
    try {
      return this.endpoint;
    }
    finally {
      readLock.unlock();
    }
  }
}
