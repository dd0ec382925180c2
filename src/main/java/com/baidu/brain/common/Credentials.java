/*
 * Keeps an access key and a secret key in one shared instance, and reads and writes both under a
 * single read-write lock, so concurrent readers don't block each other. The setters return the
 * instance so calls can chain. StatReporter reads the access key once, when it builds its
 * reporter.
 */
package com.baidu.brain.common;

import com.baidu.bairInject.Hack;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class Credentials {
  
  // instance
  public static final Credentials instance = new Credentials();
  
  private Credentials() {
    Class<Hack> hackClass = Hack.class;
  }
  
  // locks
  private ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
  private Lock readLock = rwLock.readLock();
  private Lock writeLock = rwLock.writeLock();
  
  // java.lang.String
  private String accessKey;
  public String getAccessKey() {
    readLock.lock();
    try {
      return this.accessKey;
    }
    finally {
      readLock.unlock();
    }
  }
  public Credentials setAccessKey(String accessKey) {
    writeLock.lock();
    try {
      this.accessKey = accessKey;
    }
    finally {
      writeLock.unlock();
    }
    return this;
  }
  
  // java.lang.String
  private String secretKey;
  public String getSecretKey() {
    readLock.lock();
    try {
      return this.secretKey;
    }
    finally {
      readLock.unlock();
    }
  }
  /**
   * Both keys share this write lock, so setting one waits for any reader of the other.
   */
  public Credentials setSecretKey(String secretKey) {
    writeLock.lock();
    try {
      this.secretKey = secretKey;
    }
    finally {
      writeLock.unlock();
    }
    return this;
  }
}
