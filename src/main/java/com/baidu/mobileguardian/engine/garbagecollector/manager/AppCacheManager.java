package com.baidu.mobileguardian.engine.garbagecollector.manager;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppInfo2;

import java.util.List;

/**
 * Callback a scan reports progress to; checkFile receives each app entry with its last-modified
 * time.
 */
public interface AppCacheManager {

    void updateProgress(int progress, int maxProgress);

    boolean checkFile(AppInfo2 appInfo, long lastModify);

    List<AppInfo2> getFiles();
}
