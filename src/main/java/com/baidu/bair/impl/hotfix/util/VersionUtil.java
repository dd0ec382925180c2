package com.baidu.bair.impl.hotfix.util;

/**
 * Compares dotted version names part by part ("1.3.0.1309"): numerically where both parts are
 * numbers, else as text; a missing part counts as 0.
 */
public class VersionUtil {

  /** -1, 0 or 1 as a is lower than, equal to or higher than b. */
  public static int compareVersions(String a, String b) {
    String[] pa = a.split("\\.");
    String[] pb = b.split("\\.");
    for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
      String x = i < pa.length ? pa[i] : "0";
      String y = i < pb.length ? pb[i] : "0";
      int ret;
      try {
        ret = Long.valueOf(x).compareTo(Long.valueOf(y));
      } catch (NumberFormatException e) {
        ret = x.compareTo(y);
      }
      if (ret != 0) {
        return ret < 0 ? -1 : 1;
      }
    }
    return 0;
  }
}
