/*
 * Store of PhotoInfo trash that can add, remove, replace and mark entries. It answers whether it
 * holds a path and reports its list, names, entry count, total size and a timestamp, and it takes
 * progress reports.
 */
package com.baidu.mobileguardian.engine.garbagecollector.callback;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoInfo;

import java.util.List;

public interface TrashStore {

    void updateProgress(int progress, int maxProgress);

    String[] getNames();

    void addTrash(PhotoInfo photoInfo);
    void removeTrash(PhotoInfo photoInfo);
    void replaceTrash(PhotoInfo photoInfo);
    
    List<PhotoInfo> getTrashList();

    boolean containsPath(String path);
    
    int getEntryCount();

    long getTotalSize();

    void markTrash(PhotoInfo photoInfo);

    long getTimestamp();
}
