/*
 * Returns the map passed to ParamCallback.record as the extra fields of a kind 3 report, without
 * copying or changing it.
 */
package com.baidu.bair.impl.quality;

import java.util.HashMap;

class MapParamSupplier implements ParamSupplier {

    final ParamCallback callback;
    final HashMap params;

    MapParamSupplier(ParamCallback callback, HashMap params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public HashMap<Integer, String> getParams() {
        return params;
    }
}
