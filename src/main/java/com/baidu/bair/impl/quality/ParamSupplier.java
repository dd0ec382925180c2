/*
 * Supplies the extra fields that ScheduledTask merges into a record; a null return means there are
 * none.
 */
package com.baidu.bair.impl.quality;

import java.util.HashMap;

public interface ParamSupplier {
    HashMap<Integer, String> getParams();
}
