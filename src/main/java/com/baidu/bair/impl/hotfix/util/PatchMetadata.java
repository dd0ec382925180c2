/*
 * Carries the five metadata strings read from a patch header.
 */
package com.baidu.bair.impl.hotfix.util;

public class PatchMetadata {
  public String packageName;
  public String minVersion;
  public String maxVersion;
  public String channel;
  public String subChannel;
}
