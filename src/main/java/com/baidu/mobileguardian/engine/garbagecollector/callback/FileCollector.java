/*
 * Callback that supplies a labelled list of AppInfo2 files, takes progress reports, and accepts
 * added files, answering each with a boolean.
 */
package com.baidu.mobileguardian.engine.garbagecollector.callback;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppInfo2;

import java.util.List;

public interface FileCollector {

    String getLabel();

    List<AppInfo2> getFiles();

    void updateProgress(int progress, int maxProgress);

    boolean addFile(AppInfo2 appInfo);
}
