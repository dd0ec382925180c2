/*
 * A named list of trash items with a parallel fingerprint list. It keeps a running total size,
 * plus the count and size of items selected under the filter flag given at construction. getItems
 * and getKeys return the internal lists themselves, and changes made through them do not update
 * size or the flagged totals.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.result;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.deepclean.trash.BaseTrashItem;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

import java.util.LinkedList;
import java.util.List;

public class ItemList<T extends BaseTrashItem> {

    protected String name;
    protected long size = 0;// 总共扫描大小
    protected int flag;// 标识

    private int flaggedCount = 0;
    private long flaggedSize = 0;

    protected List<T> items = new LinkedList<T>();
    protected List<Long> keys = new LinkedList<Long>();

    /**
     *
     * @param filterFlag 过滤标识
     * @param name 组的名字
     */

    public ItemList(int filterFlag, String name) {
        this.flag = filterFlag;
        this.name = name;
        Class<Hack> hackClass = Hack.class; // 引用Hack类
    }

    public long getSize() {
        return size;
    }

    public String[] getPaths() {
        // Returns the String array that SizeFormatter.formatSize produces for the total size.
        return SizeFormatter.formatSize(size);
    }

    public String getName() {
        return name;
    }

    public int getFlaggedCount() {
        return flaggedCount;
    }

    public long getFlaggedSize() {
        return flaggedSize;
    }

    public int getCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public List<Long> getKeys() {
        return keys;
    }

    public boolean addItem(long fingerPrint, T item) {
        // Rejects null items and sizes of 0 or less. For sizes 5 and 7 with only 7 selected under
        // flag, size becomes 12, flaggedCount 1 and flaggedSize 7.
        if (item != null && item.getSize() > 0) {
            items.add(item);
            keys.add(fingerPrint);

            size += item.getSize();
            if(item.isSelected(flag)){
                flaggedCount ++;
                flaggedSize += item.getSize();
            }

            return true;
        }
        return false;
    }

    public T getItem(int index) {
        // An index at or beyond the current count returns null instead of throwing.
        if (index < items.size()) {
            return items.get(index);
        }
        return null;
    }
}
