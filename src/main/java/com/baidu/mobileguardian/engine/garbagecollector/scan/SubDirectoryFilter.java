/*
 * Accepts only directories, so scanTrashLevels walks and hashes folders under a group root and
 * never plain files.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import com.baidu.bairInject.Hack;

import java.io.File;
import java.io.FileFilter;

class SubDirectoryFilter implements FileFilter {
    final AppGarbageScanner owner;

    SubDirectoryFilter(AppGarbageScanner ownerService) {
        this.owner = ownerService;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
