/*
 * Keeps a version number for each registered quality id in ConfigManager, stored under a
 * registered name, and asks a launcher controller whether newer data exists. registerName maps ids
 * to storage names, and addItem attaches a QualityEntry to an id. flush sends each item's id with
 * its stored version to the controller, and QualityResultListener then notifies the entry's target
 * and stores the new version.
 */
package com.baidu.bair.impl.quality;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigListener;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigCallback;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigEntry;
import com.baidu.bair.impl.svc.cache.BpcManager;
import com.baidu.bair.impl.svc.config.ConfigManager;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 基础性能指标上报
 */

public class QualityReporter {

    private AtomicBoolean sending = new AtomicBoolean(false);

    /**
     * Maps each quality id to the ConfigManager key under which its version is stored.
     */
    private Map<Integer, String> names = new ConcurrentHashMap<Integer, String>();
    private ConfigCallback listener = new QualityResultListener(this);

    private ConfigListener sender = null;

    /**
     * Package-private so QualityResultListener can find the entry to notify.
     */
    Map<Integer, QualityEntry> items = new ConcurrentHashMap<Integer, QualityEntry>();

    void setQualityValue(int type, int value) {
        String name = names.get(type);
        // An id with no registered name is ignored, so nothing is stored for it.
        if (name != null) {
            ConfigManager.getInstance().putInt(name, value);
        }
    }

    public QualityReporter() {
        // The controller may be null, in which case flush always returns false.
        sender = BairFacade.getInstance().getLauncher().getController(BpcManager.getInstance().getInfo());
    }

    public void registerName(int qualityId, String qualityName) {
        names.put(qualityId, qualityName);
    }

    public int getQualityValue(int type) {
        String name = names.get(type);
        // -1 marks an id with no registered name; a registered id that has never been stored reads
        // as 0.
        if (name == null) {
            return -1;
        }
        return ConfigManager.getInstance().getInt(name, 0);
    }

    /**
     * 注册每一项质量点数据
     */
    public boolean addItem(QualityEntry entry) {
        if (-1 == getQualityValue(entry.qualityId)) {
            // no quality data of this item
            return false;
        }
        // The first entry for an id wins; a later entry with the same id is refused rather than
        // replacing it.
        if (items.get(entry.qualityId) != null) {
            // item conflict
            return false;
        }
        items.put(entry.qualityId, entry);
        return true;
    }

    /**
     * Synchronized, so concurrent flushes build and send their lists one after another. With no
     * items, an empty list is still passed on, and the result is whatever startCheck returns.
     */
    public synchronized boolean flush() {
        if (sending.get() || sender == null) {
            return false;
        }
        List<ConfigEntry> list = new LinkedList<ConfigEntry>();
        for (Integer itemHash : items.keySet()) {
            QualityEntry entry = items.get(itemHash);
            int quality = getQualityValue(entry.qualityId);
            ConfigEntry configEntry = new ConfigEntry(entry.qualityId, quality, "");
            list.add(configEntry);
        }
        return sender.startCheck(list, 100, 600000, 4094, listener);
    }
}
