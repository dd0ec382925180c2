package com.baidu.bair.impl.quality;

import com.baidu.bair.ext.svc.cloudcontrol.ConfigItem;
import com.baidu.bair.ext.svc.record.ReportFilter;
import com.baidu.bair.impl.svc.config.ConfigListener;
import com.baidu.bair.impl.svc.config.ConfigManager;

import java.util.Map;

/**
 * 数据上报的云控策略：质量数据刷新周期，以及按 cmdid 的上报开关
 * (键 "datareport_period"，"datareport_switch_<cmdid>"，值 0 表示关闭)。
 */
public class ReportPolicy implements ConfigListener {
    static final long DEFAULT_PERIOD = 60 * 60 * 1000;

    /**
     * Flush period in ms.
     */
    public long getPeriod() {
        return ConfigManager.getInstance().getLong("datareport_period", DEFAULT_PERIOD);
    }

    /**
     * Net type mask (flags) a quality item is reported on, key "datareport_nettype_<id>".
     */
    public int getNetTypeLimit(int id) {
        return ConfigManager.getInstance().getInt("datareport_nettype_" + id, 4094);
    }

    /**
     * A filter that drops every cmdid whose switch is set to 0.
     */
    public ReportFilter createSwitchProvider() {
        return new ReportFilter() {
            @Override
            public boolean isFiltered(int id) {
                return ConfigManager.getInstance().getInt("datareport_switch_" + id, 1) == 0;
            }
        };
    }

    @Override
    public void onChanged(int mode, Map<String, ConfigItem> items) {
        if (items == null)
            return;
        for (String key : items.keySet()) {
            ConfigItem item = items.get(key);
            // hash 0 or 1 stores the value, 2 removes the key.
            switch (item.hash) {
            case 0:
            case 1:
                ConfigManager.getInstance().putString(key, item.value);
                break;
            case 2:
                ConfigManager.getInstance().remove(key);
                break;
            }
        }
    }
}
