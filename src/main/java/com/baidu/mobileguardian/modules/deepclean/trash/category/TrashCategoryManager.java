/*
 * Routes trash records into one CategoryItem per configured category id, where each id is a bit
 * mask and a record's type belongs to the first id whose bits it shares. The constructor builds
 * the handlers, findCategory turns a type into a handler key, and every add and count query passes
 * through that lookup. startScan, stopScan and finishScan walk all handlers to recalculate, load
 * and save their results. getTopTrash ranks sub-categories across handlers, and reset drops both
 * the id array and the handlers.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.category;

import android.content.Context;
import android.util.SparseArray;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TrashCategoryManager {
    /**
     * A duplicate id in the constructor array replaces the earlier handler, so this can hold fewer
     * entries than the array.
     */
    private SparseArray<CategoryItem> trashHandlers = new SparseArray<CategoryItem>();
    /**
     * Order matters because findCategory takes the first overlapping id; stays null for a null or
     * empty constructor array and after clearState.
     */
    private int[] categoryIds = null;

    public TrashCategoryManager(int categoryIds[], Context context) {
        if (categoryIds != null && categoryIds.length > 0) {
            this.categoryIds = categoryIds;
            for (int id : categoryIds) {
                CategoryItem trashItem = new CategoryItem(id, context);
                trashHandlers.put(id, trashItem);
            }
        }
        // reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void reset() {
        clearState();
    }

    /**
     * findCategory loops over categoryIds, so every add and count query must not run after this
     * until the array is set again.
     */
    private void clearState() {
        categoryIds = null;
        trashHandlers.clear();
    }

    /**
     * Returns false when no handler exists for the key from findCategory, such as the -100
     * fallback for an unmatched type.
     */
    public boolean addTrash(BaseTrashData trash) {
        int categoryId = findCategory(trash.type);
        CategoryItem item = trashHandlers.get(categoryId);
        if (item != null) {
            return item.addTrash(trash);
        }
        return false;
    }

    /**
     * Uses the same routing as addTrash, but passes a count and size total to the handler instead
     * of one entry.
     */
    public boolean addTrashSized(int type, int count, long size, boolean isLegacy) {
        int categoryId = findCategory(type);
        CategoryItem item = trashHandlers.get(categoryId);
        if (item != null) {
            return item.selectEntry(count, size, isLegacy);
        }
        return false;
    }

    public synchronized void resetCategory(int categoryId) {
        CategoryItem item = trashHandlers.get(categoryId);
        if (item != null) {
            item.recalculate();
        }
    }

    public int getHandlerCount() {
        return trashHandlers.size();
    }

    public CategoryItem getHandler(int id) {
        return trashHandlers.get(id);
    }

    /**
     * The type picks the handler and the subType picks the TrashCategory inside it; a miss at
     * either level gives 0, e.g. ids {8, 256} route type 264 to handler 8.
     */
    public int getCount(int type, int subType) {
        int result = 0;
        CategoryItem item = trashHandlers.get(findCategory(type));
        if (item != null) {
            TrashCategory category = item.findCategory(subType);
            result = category != null ? category.getCount() : 0;
        }
        return result;
    }

    public long getSize(int type, int subType) {
        long result = 0;
        CategoryItem item = trashHandlers.get(findCategory(type));
        if (item != null) {
            TrashCategory category = item.findCategory(subType);
            result = category != null ? category.getSize() : 0;
        }
        return result;
    }

    /**
     * Same two-level lookup as getCount, reading the selected totals instead.
     */
    public int getSelectedCount(int type, int subType) {
        CategoryItem item = trashHandlers.get(findCategory(type));
        TrashCategory category = item != null ? item.findCategory(subType) : null;
        return category != null ? category.getSelectedCount() : 0;
    }

    public long getSelectedSize(int type, int subType) {
        CategoryItem item = trashHandlers.get(findCategory(type));
        TrashCategory category = item != null ? item.findCategory(subType) : null;
        return category != null ? category.getSelectedSize() : 0;
    }

    /**
     * First match wins: with ids {8, 256}, type 264 (8 + 256) gives 8, while type 4 shares no bits
     * and gives -100.
     */
    public int findCategory(int type) {
        int groupId = -100;
        for (int id : categoryIds) {
            if ((type & id) != 0) {
                groupId = id;
                break;
            }
        }
        return groupId;
    }

    /**
     * Walks the fixed type list, finding each handler through DeepCleanUtils.getGroupMask rather
     * than findCategory, and keeps categories with a non-zero sort value. Collections.sort is
     * stable, so ties keep the list's order, and at most three are returned as a view of the new
     * list.
     */
    public List<TrashCategory> getTopTrash() {

        List<TrashCategory> list = new LinkedList<TrashCategory>();

        int[] AllType = TrashTypeUtils.getAllTrashTypes();
        for (int type : AllType) {
            CategoryItem item = trashHandlers.get(DeepCleanUtils.getGroupMask(type));
            if (item != null) {
                TrashCategory trashCategory = item.findCategory(type);
                if (trashCategory != null && trashCategory.getSortValue() != 0) {
                    list.add(trashCategory);
                }
            }
        }
        Collections.sort(list);
        return list.subList(0, list.size() >= 3 ? 3 : list.size());
    }

    public void startScan() {
        // valueAt walks the SparseArray by index, in ascending key order.
        for (int i = 0; i < trashHandlers.size(); ++i) {
            CategoryItem item = trashHandlers.valueAt(i);
            if (item != null) {
                item.recalculate();
            }
        }
    }

    public void stopScan() {
        for (int i = 0; i < trashHandlers.size(); ++i) {
            CategoryItem item = trashHandlers.valueAt(i);
            if (item != null) {
                // Uses the same handler order as startScan.
                item.loadResults();
            }
        }
    }

    /**
     * Saves every module's result, so a scan within the cloud-set interval shows it again.
     */
    public void finishScan() {
        for (int i = 0; i < trashHandlers.size(); ++i) {
            CategoryItem item = trashHandlers.valueAt(i);
            if (item != null) {
                item.saveResults();
            }
        }
    }
}
