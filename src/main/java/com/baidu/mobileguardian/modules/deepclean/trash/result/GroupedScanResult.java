/*
 * Aggregates AppItemGroup instances under the fixed type 528. Each group's running totals are
 * added to this result's counters as the group is added. listItems flattens every group and keeps
 * the files selected under the given flag.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.result;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.deepclean.trash.BaseTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.FileTrash;

import java.util.LinkedList;
import java.util.List;

public class GroupedScanResult extends CleanResultBase<AppItemGroup> {
    private List<AppItemGroup> groups = new LinkedList<AppItemGroup>();

    public GroupedScanResult() {
        super(528);
        Class<Hack> hackClass = Hack.class; // 引用Hack类
    }

    public boolean addGroup(long fingerPrint, AppItemGroup group){
        // Empty or null groups are rejected with false. The totals are copied at add time: a group
        // with 3 files totalling 90 and selected files of 50 adds 90, 3, 50 and the group's
        // selected count, and later additions to that group are not reflected.
        if (group != null && group.getSize() > 0) {
            groups.add(group);
            totalSize += group.getSize();
            flaggedCount += group.getCount();
            flaggedSize += group.getFlaggedSize();
            itemCount += group.getFlaggedCount();
            return true;
        }
        return false;
    }

    public List<AppItemGroup> getGroups() {
        return groups;
    }

    @Override
    public List<BaseTrashItem> listItems(int flag) {
        List<BaseTrashItem> items = new LinkedList<BaseTrashItem>();
        // Iterates each group as an ItemList of FileTrash. A group's own isSelected flag is not
        // consulted, only each file's selection under the given flag.
        for (ItemList<FileTrash> group : groups) {
            for (FileTrash f : group.getItems()) {
                if (f.isSelected(flag)) {
                    items.add(f);
                }
            }
        }
        return items;
    }
}
