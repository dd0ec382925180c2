/*
 * Starts and cancels cloud-control checks for a list of entries, using a delay, interval and
 * network type, and reports to a callback.
 */
package com.baidu.bair.ext.svc.cloudcontrol;

import java.util.List;

public interface ConfigListener {

    Boolean cancelCheck(ConfigCallback callback);

    Boolean startCheck(List<ConfigEntry> keys, int delay, int interval, int netType, ConfigCallback callback);

    /**
     * Alias that passes every argument unchanged to startCheck.
     */
    default Boolean checkCloudControl(List<ConfigEntry> keys, int delay, int interval, int netType, ConfigCallback callback) {
        return startCheck(keys, delay, interval, netType, callback);
    }
}
