package com.baidu.mobileguardian.engine.garbagecollector.api;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;

import java.util.List;

/**
 * What the scan sessions read back from the trash store: all results of a type and sub type, or
 * the ones found since the last query.
 */
public interface TrashEngine {
    List<BaseTrashData> loadTrash(int type, int subType);
    List<BaseTrashData> queryTrash(int type);
}
