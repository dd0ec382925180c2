/*
 * Callbacks used during a clean pass. They ask whether each TrashEntry is removable, ignored or
 * selected, delete entries one at a time, report progress against a maximum, and return trash
 * categories for an array of exclusions.
 */
package com.baidu.mobileguardian.engine.garbagecollector.callback;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashCategory;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashEntry;

import java.util.LinkedList;

public interface CleanListener {

    boolean isRemovable(TrashEntry trashEntry);

    boolean isIgnored(TrashEntry trashEntry);

    boolean isSelected(TrashEntry trashEntry);

    void updateProgress(int progress, int maxProgress);

    boolean deleteItem(TrashEntry trashEntry);

    LinkedList<TrashCategory> queryTrashGroups(String[] excludes);
}
