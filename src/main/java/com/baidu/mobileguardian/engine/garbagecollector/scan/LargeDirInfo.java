/*
 * Holds one row of the large-directory table (name, path and description) as built by
 * FileTrashCollector.loadLargeDirs, together with the collector that created it.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import com.baidu.bairInject.Hack;

public class LargeDirInfo {
    public String name;
    public String path;
    public String description;
    final FileTrashCollector owner;

    public LargeDirInfo(FileTrashCollector owner, String name, String path, String description) {
        this.owner = owner;
        this.name = name;
        this.path = path;
        this.description = description;
        Class owner2 = Hack.class;
    }
}
