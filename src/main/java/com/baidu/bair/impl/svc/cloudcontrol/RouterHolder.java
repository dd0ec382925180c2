/*
 * A lazy holder: the router is built when getInstance first loads this class.
 */
package com.baidu.bair.impl.svc.cloudcontrol;

class RouterHolder {
  static final CloudControlRouter instance = new CloudControlRouter();
}
