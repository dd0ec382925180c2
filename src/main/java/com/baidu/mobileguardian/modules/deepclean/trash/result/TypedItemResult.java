/*
 * Collects LastModifiedFileTrash items with fingerprints under the fixed type 7168. Selection in
 * the totals is judged by the filter flag given at construction, while listItems filters by its
 * own argument.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.result;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.deepclean.trash.BaseTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.LastModifiedFileTrash;

import java.util.LinkedList;
import java.util.List;

public class TypedItemResult extends CleanResultBase<LastModifiedFileTrash> {
    private List<LastModifiedFileTrash> items = new LinkedList<LastModifiedFileTrash>();
    private List<Long> keys = new LinkedList<Long>();
    private int filterFlag;

    public TypedItemResult(int filterFlag) {
        super(7168);
        this.filterFlag = filterFlag;
        Class<Hack> hackClass = Hack.class; // 引用Hack类
    }

    public boolean addItem(long fingerPrint, LastModifiedFileTrash item) {
        // Rejects null items and sizes of 0 or less. Adding sizes 4, 6 and 10 with only 10
        // selected under filterFlag gives flaggedCount 3, totalSize 20, itemCount 1 and
        // flaggedSize 10. Every accepted item also appends its fingerprint, which keeps keys
        // aligned with items.
        if (item != null && item.getSize() > 0) {
            items.add(item);
            keys.add(fingerPrint);
            flaggedCount ++;
            totalSize += item.getSize();
            if(item.isSelected(filterFlag)){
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

    public List<LastModifiedFileTrash> getItems() {
        return items;
    }

    public List<Long> getKeys() {
        return keys;
    }

    @Override
    public List<BaseTrashItem> listItems(int flag) {
        List<BaseTrashItem> results = new LinkedList<BaseTrashItem>();
        for (BaseTrashItem item : items) {
            // Uses the caller's flag, so the list can differ from the selection counted in
            // itemCount when that flag is not filterFlag.
            if (item.isSelected(flag)) {
                results.add(item);
            }
        }
        return results;
    }

}
