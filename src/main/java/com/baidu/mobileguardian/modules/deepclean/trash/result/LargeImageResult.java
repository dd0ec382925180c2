/*
 * Collects photo items whose size is at least 1048576 (1024 × 1024), under the fixed type 131340.
 * addItem judges selection with flag 4, while listItems uses the caller's flag.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.result;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.deepclean.trash.BaseTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;

import java.util.LinkedList;
import java.util.List;

public class LargeImageResult extends CleanResultBase<PhotoTrashItem> {

    private List<PhotoTrashItem> items = new LinkedList<PhotoTrashItem>();
    private List<Long> keys = new LinkedList<Long>();

    public LargeImageResult() {
        super(131340);
        Class<Hack> hackClass = Hack.class; // 引用Hack类
    }

    public boolean addItem(long fingerPrint, PhotoTrashItem item){
        // The threshold is inclusive: a size of 1048575 returns false, while 1048576 is accepted.
        // Adding items of 2097152 (selected under 4) and 1048576 (not selected) gives totalSize
        // 3145728, flaggedCount 2, itemCount 1 and flaggedSize 2097152.
        if (item != null && item.getSize() >= 1048576) {
            items.add(item);
            keys.add(fingerPrint);
            totalSize += item.getSize();
            flaggedCount ++;
            if(item.isSelected(4)){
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

    public List<PhotoTrashItem> getItems() {
        // Returns the internal list. Changes made through it do not update the counters.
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
