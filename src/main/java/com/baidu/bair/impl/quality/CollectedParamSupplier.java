/*
 * Hands a drained record's value map to ScheduledTask unchanged. DispatchTask has already added
 * its version entry, and any extra-key entry, to that same map.
 */
package com.baidu.bair.impl.quality;

import java.util.HashMap;

class CollectedParamSupplier implements ParamSupplier {

    final DispatchTask task;
    final HashMap params;

    CollectedParamSupplier(DispatchTask task, HashMap params) {
        this.task = task;
        this.params = params;
    }

    @Override
    public HashMap<Integer, String> getParams() {
        return params;
    }
}
