/*
 * Builds query and pattern strings from parent paths, supplies root paths and splits a holder
 * string into paths. It also finds TrashEntry items for a package and group and judges each entry
 * as valid or excluded.
 */
package com.baidu.mobileguardian.engine.garbagecollector.helper;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashEntry;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashGroup;

import java.util.List;

public interface TrashFinder {

    String buildQuery(String[] parents);

    String[] getRootPaths();

    String buildPattern(String[] parents);

    List<TrashEntry> findTrash(String packageName, TrashGroup group);

    String[] splitPaths(String holder);

    boolean isValid(TrashEntry trashEntry);

    boolean isExcluded(TrashEntry trashEntry);
}
