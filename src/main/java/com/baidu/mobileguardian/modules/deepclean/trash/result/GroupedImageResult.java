/*
 * Aggregates groups of photo items under the fixed type 131340, adding each group's totals as the
 * group is added. listItems flattens all groups and keeps the items selected under the given flag.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.result;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.deepclean.trash.BaseTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;

import java.util.LinkedList;
import java.util.List;

public class GroupedImageResult extends CleanResultBase<ItemList<PhotoTrashItem>> {
    private List<ItemList<PhotoTrashItem>> groups = new LinkedList<ItemList<PhotoTrashItem>>();

    public GroupedImageResult() {
        super(131340);
        Class<Hack> hackClass = Hack.class; // 引用Hack类
    }

    public boolean addGroup(long fingerPrint, ItemList<PhotoTrashItem> group) {
        // Only groups with a positive total size are kept. A group of 4 items totalling 100, with
        // one selected item of 40, adds 100 to totalSize, 4 to flaggedCount, 40 to flaggedSize and
        // 1 to itemCount. The totals are taken at the moment of adding, so items added to the
        // group afterwards are not counted here.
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

    @Override
    public List<BaseTrashItem> listItems(int flag) {
        List<BaseTrashItem> items = new LinkedList<BaseTrashItem>();
        for (ItemList<PhotoTrashItem> group : groups) {
            for (PhotoTrashItem item : group.getItems()) {
                // Selection is checked against the flag passed to listItems, not against each
                // group's own filter flag.
                if (item.isSelected(flag)) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    public List<ItemList<PhotoTrashItem>> getGroups() {
        return groups;
    }
}
