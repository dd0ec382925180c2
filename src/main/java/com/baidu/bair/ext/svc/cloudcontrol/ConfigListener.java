package com.baidu.bair.ext.svc.cloudcontrol;

import java.util.List;

public interface ConfigListener {

    /**
     * Boxed Boolean return, so callers should allow for a null result.
     */
    Boolean requestAll(ConfigCallback callback);

    Boolean request(List<ConfigEntry> keys, int version, int device, int timeout, ConfigCallback callback);
}
