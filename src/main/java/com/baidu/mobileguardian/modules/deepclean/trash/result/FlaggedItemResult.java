/*
 * Collects photo items in a flat list, with a parallel list of fingerprints at matching indexes. A
 * flag chosen at construction decides which items count as selected in the totals. listItems
 * filters with its own argument instead, which may differ from that flag.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.result;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.deepclean.trash.BaseTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;

import java.util.LinkedList;
import java.util.List;

public class FlaggedItemResult extends CleanResultBase<PhotoTrashItem> {
    private List<PhotoTrashItem> items = new LinkedList<PhotoTrashItem>();
    private List<Long> keys = new LinkedList<Long>();

    private int flag;

    public FlaggedItemResult(int scenesType, int flag) {
        super(scenesType);
        this.flag = flag;
        Class<Hack> hackClass = Hack.class; // 引用Hack类
    }

    public boolean addItem(long fingerPrint, PhotoTrashItem item){
        // Null items and items of size 0 or less are rejected and return false. For sizes 10, 20
        // and 30 with only 20 selected, the totals become flaggedCount 3, totalSize 60, itemCount
        // 1 and flaggedSize 20.
        if (item != null && item.getSize() > 0) {
            items.add(item);
            keys.add(fingerPrint);

            flaggedCount ++;
            totalSize += item.getSize();
            if(item.isSelected(flag)){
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
        // Returns the internal list itself. Changes made through it do not update the running
        // totals.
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
