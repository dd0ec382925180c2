/*
 * Orders PatchFile objects by ascending timestamp, so older patches sort first; the Object
 * overload casts and then delegates.
 */
package com.baidu.bair.impl.hotfix.util;

import java.util.Comparator;

class PatchComparator implements Comparator {

  @Override
  public int compare(Object lhs, Object rhs) {
    return compare((PatchFile) lhs, (PatchFile) rhs);
  }

  public int compare(PatchFile lhs, PatchFile rhs) {
    return lhs.timestamp > rhs.timestamp ? 1 : lhs.timestamp < rhs.timestamp ? -1 : 0;
  }
}
