/*
 * Accepts only directories, so listExistedCommonFolders records subfolder names under each common
 * folder and ignores plain files.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import com.baidu.bairInject.Hack;

import java.io.File;
import java.io.FileFilter;

class CommonFolderFilter implements FileFilter {

    final AppGarbageScanner owner;

    CommonFolderFilter(AppGarbageScanner ownerService) {
        this.owner = ownerService;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
