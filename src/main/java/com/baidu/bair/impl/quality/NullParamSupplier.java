/*
 * Gives a task no extra fields. ScheduledTask skips a null map but still sends the common fields,
 * whereas a null supplier would make it send nothing.
 */
package com.baidu.bair.impl.quality;

import java.util.HashMap;

class NullParamSupplier implements ParamSupplier {

    final QualityManager manager;

    NullParamSupplier(QualityManager manager) {
        this.manager = manager;
    }

    @Override
    public HashMap<Integer, String> getParams() {
        // no extra param
        return null;
    }
}
