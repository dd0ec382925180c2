/*
 * Holds one parsed patch header; markers always starts as a two-byte array that parsePatch fills
 * in place.
 */
package com.baidu.bair.impl.hotfix.util;

import java.util.List;

public class PatchFile {

  public long timestamp;
  public String packageName;
  public String versionName;
  public PatchMetadata metadata;
  public List<String> dependencies;
  public int dataLength;
  public byte[] markers;
  public String signature;
  public String fileName;
  public int headerSize;

  public PatchFile() {
    markers = new byte[2];
  }
}
