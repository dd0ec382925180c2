/*
 * Callback that TrashCleaner hands work to for whole cleans, path cleans, photos, space records by
 * id and single files.
 */
package com.baidu.mobileguardian.engine.garbagecollector.cleaner;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;

public interface CleanCallback {
    void cleanSpace(long id);

    boolean cleanPhoto(PhotoTrash photo, String newdir, boolean copy);

    void cleanAll();

    void cleanPath(String path);

    boolean cleanFile(String path);
}
