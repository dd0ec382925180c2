/*
 * Flat list of AppTrashItem with fingerprints, under the fixed type 528. addItem always judges
 * selection with flag 512, while listItems uses the caller's flag.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.result;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.deepclean.trash.AppTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.BaseTrashItem;

import java.util.LinkedList;
import java.util.List;

public class ItemResult extends CleanResultBase<AppTrashItem> {

    private List<AppTrashItem> items = new LinkedList<AppTrashItem>();
    private List<Long> keys = new LinkedList<Long>();

    public ItemResult() {
        super(528);
        Class<Hack> hackClass = Hack.class; // 引用Hack类
    }

    public boolean addItem(long fingerPrint, AppTrashItem item) {
        // Rejects null items and sizes of 0 or less. For sizes 30 and 70 with only 70 selected
        // under 512, the totals become flaggedCount 2, totalSize 100, itemCount 1 and flaggedSize
        // 70.
        if (item != null && item.getSize() > 0) {
            items.add(item);
            keys.add(fingerPrint);

            flaggedCount ++;
            totalSize += item.getSize();
            // The selection test is fixed at 512 here regardless of how listItems is later called.
            if(item.isSelected(512)){
                itemCount ++;
                flaggedSize += item.getSize();
            }

            return true;
        }
        return false;
    }

    public int getCount() {
        return items.size();
    }

    public List<AppTrashItem> getItems() {
        return items;
    }

    public List<Long> getKeys() {
        return keys;
    }

    @Override
    public List<BaseTrashItem> listItems(int flag) {
        List<BaseTrashItem> results = new LinkedList<BaseTrashItem>();
        for (BaseTrashItem item : items) {
            if (item.isSelected(flag)) {
                results.add(item);
            }
        }
        return results;
    }
}
