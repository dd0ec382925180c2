/*
 * Keeps a history of events and exposes it as path, name and key arrays and as TrashEntry items.
 * Each event carries a modification time, a path and a total size, optionally with extra text or a
 * key, and the whole history can be cleared.
 */
package com.baidu.mobileguardian.engine.garbagecollector.callback;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashEntry;

import java.util.List;

public interface HistoryRecorder {

    String[] getHistoryPaths();

    String[] getHistoryNames();

    String[] getHistoryKeys();

    List<TrashEntry> getHistoryItems();

    void clearHistory();

    void saveEvent(long lastModify, String path, long totalsize, String extra);

    void recordEvent(long lastModify, String path, long totalsize);

    void recordEventWithNote(long lastModify, String path, long totalsize, String key);
}
