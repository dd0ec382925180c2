package com.baidu.mobileguardian.modules.garbagecollector.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.scan3.OldFileSizer;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * One file row: icon resource, name, size and last-modified date.
 */
class FileInfo {
    final TrashListAdapter owner;
    int iconRes;
    String name;
    long size;
    String dateText;

    public FileInfo(TrashListAdapter owner, File file) {
        this.owner = owner;
        iconRes = 2130837727;
        name = file.getName();
        // Uses the default locale and time zone. A missing file has lastModified 0, which prints
        // the epoch date in local time.
        dateText = new SimpleDateFormat("yyyy-MM-dd").format(file.lastModified());
        // A directory is sized through OldFileSizer with owner.mInvalidDay and 0. A plain file uses its
        // length, which is 0 if missing.
        size = file.isDirectory()
                ? OldFileSizer.sizeOfOldFiles(file, owner.mInvalidDay, 0)
                : file.length();
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }
}
