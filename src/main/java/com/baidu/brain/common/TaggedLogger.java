/*
 * Sends debug, info and error messages to BairFacade's tracker, each tagged with the string set in
 * the constructor or by setTag. The tracker is fetched again on every call.
 */
package com.baidu.brain.common;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bairInject.Hack;

public class TaggedLogger {
  private String tag;
  
  public TaggedLogger(String tag) {
    this.setTag(tag);
    Class<Hack> hackClass = Hack.class;
  }
  
  /**
   * Affects only messages logged after the change.
   */
  public void setTag(String tag) {
    this.tag = tag;
  }
  
  public void logDebug(String message) {
    BairFacade.getInstance().getTracker().debug(tag, message);
  }
  
  public void logInfo(String message) {
    BairFacade.getInstance().getTracker().info(tag, message);
  }
  
  public void logError(String message) {
    BairFacade.getInstance().getTracker().error(tag, message);
  }
}
