/*
 * File operations delegated to a caller: existence checks, delete, rename, copy and move, each
 * answering with a boolean. It also supplies paths, a count, an enabled flag, per-file codes,
 * record keeping, a total size and progress reports.
 */
package com.baidu.mobileguardian.engine.garbagecollector.callback;

import java.io.File;

public interface FileOperator {

    String[] getPaths();

    int getCount();

    boolean isEnabled();

    boolean existsFile(String path);

    boolean deleteFile(String path);

    boolean renameFile(String oldPath, String newPath);

    boolean copyFile(String srcPath, String dstpath);

    boolean moveFile(String srcPath, File dstFile);

    int getFileCode(File file);

    boolean addRecord(int prevFileCode, int currFileCode, String filePath, long lastModify);

    long getTotalFileSize();

    void updateProgress(int progress, int maxProgress);
}
