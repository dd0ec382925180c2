/*
 * Callback that checks a path against a modification time, resolves path arrays to File arrays,
 * and takes progress reports.
 */
package com.baidu.mobileguardian.engine.garbagecollector.callback;

import java.io.File;

public interface PathResolver {

    void updateProgress(int progress, int maxProgress);

    boolean checkPath(String path, long lastModify);

    File[] resolveFiles(String[] paths);
}
