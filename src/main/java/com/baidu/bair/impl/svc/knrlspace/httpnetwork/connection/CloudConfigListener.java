/*
 * Applies pushed cloud settings to NetworkConfig's cache, parsing each value as an integer.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import com.baidu.bair.impl.svc.config.ConfigChangeListener;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.util.HttpNetworkLog;

class CloudConfigListener implements ConfigChangeListener {

    final NetworkConfig owner;

    CloudConfigListener(NetworkConfig owner) {
        this.owner = owner;
    }

    @Override
    public void onConfigChanged(String key, String value) {
        // Only keys already present, which are those seeded from the defaults, are accepted;
        // unknown keys are ignored.
        if (owner.cache.get(key) == null)
            return;
        // Integer.valueOf throws NumberFormatException on non-numeric text, and the cached value
        // is then left unchanged.
        owner.cache.put(key, Integer.valueOf(value));
        HttpNetworkLog.info("cloud data: " + key + " = " + value);
    }
}
