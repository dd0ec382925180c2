/*
 * Sends integer or string values as records through a reporter from BairFacade, using one shared
 * instance created on first use. The reporter is built once from the access key in Credentials and
 * the device id in CommonConfig. Both must therefore be set before the first getInstance call, and
 * later changes to them are not seen.
 */
package com.baidu.brain.common;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.record.JsonRecord;
import com.baidu.bair.ext.svc.record.Reporter;
import com.baidu.bairInject.Hack;

import java.security.InvalidParameterException;

public class StatReporter {
  
  private Reporter service;

  /**
   * Declared volatile so that a thread skipping the lock sees a fully constructed instance.
   */
  private static volatile StatReporter instance = null;
  
  /**
   * Uses double-checked locking: the inner null test stops two threads that both passed the outer
   * test from creating two instances.
   */
  public static StatReporter getInstance() {
    if (instance == null) {
      synchronized (StatReporter.class) {
        if (instance == null) {
          instance = new StatReporter();
        }
      }
    }
    return instance;
  }
  
  private StatReporter() {
    
    AppInfo2 appInfo = new AppInfo2("310", "1.0.0.367", Credentials.instance.getAccessKey(),
        CommonConfig.instance.getDeviceId());
    
    service = BairFacade.getInstance().getProcessInfo().createReporter(appInfo);
    Class<Hack> hackClass = Hack.class;
  }
  
  /**
   * Swallows every failure, printing InvalidParameterException and silently ignoring any other
   * Throwable, then returns this so calls can chain.
   */
  public StatReporter reportInt(int theme, int code, int data) {
    try {
      try {
        JsonRecord record = new JsonRecord(theme);
        record.put(code, String.valueOf(data));
        service.report(record, 4094);
      } catch (InvalidParameterException e) {
        e.printStackTrace();
      }
    } catch (Throwable e) {
      // reporting failures are ignored
    }
    return this;
  }
  
  /**
   * Unlike reportInt, this catches only InvalidParameterException, and any other exception reaches
   * the caller.
   */
  public void reportString(int theme, int code, String data) {
    try {

      JsonRecord record = new JsonRecord(theme);
      record.put(code, data);
      service.report(record, 4094);
    } catch (InvalidParameterException e) {
      e.printStackTrace();
    }
  }
}
