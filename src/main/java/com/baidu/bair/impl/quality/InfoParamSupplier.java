/*
 * Builds the app-description fields for a kind 2 report from an AppInfo2, reading the values only
 * when the scheduled task runs.
 */
package com.baidu.bair.impl.quality;

import com.baidu.bair.ext.AppInfo2;

import java.util.HashMap;

class InfoParamSupplier implements ParamSupplier {

    final QualityManager manager;
    final AppInfo2 config;

    InfoParamSupplier(QualityManager manager, AppInfo2 config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public HashMap<Integer, String> getParams() {
        // Creates a new map on each call, with keys 100 to 103 for name, version, channel and
        // package name; ScheduledTask adds these after its common keys 1 to 5.
        HashMap<Integer, String> params = new HashMap<Integer, String>();
        params.put(100, config.getName());
        params.put(101, config.getVersion());
        params.put(102, config.getChannel());
        params.put(103, config.getPackageName());

        return params;
    }
}
