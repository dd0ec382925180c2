package com.baidu.bair.impl.hotfix.util;

public class PatchMetadata {
  public String manufacturer;
  public String model;
  public String osVersion;
  public String sdkVersion;
  public String appVersion;
}
