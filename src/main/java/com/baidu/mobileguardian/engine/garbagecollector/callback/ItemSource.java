/*
 * Callback that supplies a named list of AppInfo2 files, takes progress reports, and decides with
 * a boolean whether to accept each file.
 */
package com.baidu.mobileguardian.engine.garbagecollector.callback;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppInfo2;

import java.util.List;

public interface ItemSource {

    String getSourceName();

    List<AppInfo2> getFiles();

    void updateProgress(int progress, int maxProgress);

    boolean acceptFile(AppInfo2 appInfo);
}
