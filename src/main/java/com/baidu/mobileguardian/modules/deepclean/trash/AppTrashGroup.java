/*
 * Collects app cache and leftover trash into one category, placing each AppTrashData under an
 * AppTrashGroup2 found by package name, or by app name when no package match exists. Groups live
 * in a SparseArray keyed by small ints. Ids from getKey shift that key left 8 bits, and
 * selectEntry reads the group key from the high bits and the child key from the low 8 bits.
 * addTrash, selectEntry and selectAll update the selection and total counters step by step, while
 * reset and buildResult recompute them. writeTo and readFrom persist size, group count and
 * serialized groups through DeepCleanPrefs under this category's type.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.modules.deepclean.trash.result.CleanResultBase;
import com.baidu.mobileguardian.modules.deepclean.trash.result.GroupedScanResult;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanPrefs;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Apk cache and appLinger processor.
 *
 * 应用缓存和残留垃圾处理器
 */
public class AppTrashGroup extends TrashCategory {
    /** Item number which are selected 已经选中的垃圾项的个数 */
    private int selectedCount = 0;
    /** Selected item size 已经选中的垃圾项大小 */
    private long selectedSize = 0;
    /** Total item number 垃圾项总数 */
    private int totalCount = 0;
    /** All spot garbage info 全体组缓存垃圾数据 */
    private SparseArray<AppTrashGroup2> groups = new SparseArray<AppTrashGroup2>();
    /** Key of the app trashes. */
    private String cacheKey = "appTrashesKey";

    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone() {
        // Returns a fresh scan-result snapshot rather than a copy of this object; like
        // buildResult, calling it also overwrites the size and counters.
        return buildResult();
    }

    /**
     * Constructor
     *
     * @param type The category type.
     * @param item The category the group will handle.
     * @param context The context of the environment.
     */
    public AppTrashGroup(int type, CategoryItem item, Context context) {
        super(type, item, context);
    }

    /**
     * Get the scanned result as snapshot.
     *
     * @return The scanned result.
     */
    @Override
    public CleanResultBase buildResult() {
        GroupedScanResult result = new GroupedScanResult();
        // The lock is the class object, so it is shared by every AppTrashGroup instance and also
        // serializes against reset.
        synchronized (AppTrashGroup.class) {
            for (int index = 0; index < this.groups.size(); ++index) {
                result.addGroup(getKey(index), this.groups.valueAt(index).summarize());
            }
        }
        // Size and counters are taken from the summarized result, so after this call they match
        // what the groups currently report.
        setSize(result.getTotalSize());
        this.selectedSize = result.getFlaggedSize();
        this.selectedCount = result.getItemCount();
        this.totalCount = result.getFlaggedCount();
        return result;
    }

    /**
     * Clear all garbage objects.
     *
     * 重置垃圾数量操作
     */
    @Override
    public void reset() {

        int pos = -1;

        synchronized (AppTrashGroup.class) {
            setSize(0);
            this.selectedSize = 0;
            this.selectedCount = 0;
            this.totalCount = 0;

            // The walk goes by key rather than by index, because removing a group shifts the
            // indexes of every group after it.
            if (groups.size() > 0) {
                pos = groups.keyAt(0);
            }
            else {
                pos = -1;
            }
            while (pos != -1) {
                int index = groups.indexOfKey(pos);
                int next;
                // The next key is read before any removal. With keys 0,1,2 where group 1 is
                // removed, next is already 2, so no group is skipped or visited twice.
                if (groups.size() > index + 1) {
                    next = groups.keyAt(index + 1);
                }
                else {
                    next = -1;
                }
                AppTrashGroup2 group = groups.get(pos);
                // recount makes the group recompute its own size and selection before it is added
                // to the totals.
                group.recount();
                if (group.getSize() > 0) {
                    addSize(group.getSize(), false);
                    selectedCount += group.getSelectedCount();
                    selectedSize += group.getSelectedSize();

                    totalCount += group.getCount();
                } else {
                    // Groups left with zero size are dropped, so getCount and groupList only
                    // include non-empty apps.
                    groups.remove(pos);
                }
                pos = next;
            }
            // Refreshes the size text once, after every remaining group has been tallied.
            updateSizeText();
        }
    }

    //Is added to garbage collection 添加缓存垃圾
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addTrash(BaseTrashData data) {
        boolean result;

        // Rejects anything that is not AppTrashData, has no positive size, or has an empty path.
        // The instanceof test comes first, so the cast in the path check only runs on
        // AppTrashData.
        if (!(data instanceof AppTrashData && data.size > 0 && !((AppTrashData) data).path.isEmpty())) {
            result = false;
        }
        else {
            AppTrashData appTrash = (AppTrashData) data;

            //Add to the joint queue 加入联合队列
            AppTrashGroup2 group = findGroup(appTrash.pkgName, appTrash.appName);
            if (group == null) {
                // The new group's key is one past the highest existing key, or 0 when empty.
                int key = nextKey(groups);
                group = new AppTrashGroup2(key, type, this, context);
                groups.put(key, group);
            }
            // Entries for an app that already has a group join that group, so two entries with the
            // same package share one group.
            group.addChild(data);
            addSize(data.size, true);
            // totalCount counts children, not groups; getCount returns the number of groups
            // instead.
            ++totalCount;
            result = true;
        }
        return result;
    }

    //Get the cache object based on the package name 根据包名得到缓存对象
    private AppTrashGroup2 findGroup(String pkgName, String appName) {
        AppTrashGroup2 group = null;

        // Empty names are skipped so they never match. A package match takes precedence over a
        // name match.
        if (!pkgName.isEmpty()) {
            group = findGroupByPath(pkgName);
        }
        if (group == null && !appName.isEmpty()) {
            group = findGroupByName(appName);
        }
        return group;
    }

    //Use packageName search for cache object 根据包名查找缓存对象
    private AppTrashGroup2 findGroupByPath(String pkgName) {
        AppTrashGroup2 group = null;

        for (int index = 0; index < groups.size(); ++index) {
            group = groups.valueAt(index);
            // The entry a group returns for id -1 is cast to AppTrashItem and compared; a null
            // entry never matches.
            AppTrashItem trashItem = (AppTrashItem) group.getEntry(-1L);
            if (trashItem != null && trashItem.getPackageName().equals(pkgName)) {
                break;
            }
            // Resetting group here makes the method return null when the loop ends without a
            // match.
            group = null;
        }

        return group;
    }

    //Name search to cache objects 用名称查找缓存对象
    private AppTrashGroup2 findGroupByName(String appName) {
        AppTrashGroup2 group = null;

        for (int index = 0; index < groups.size(); ++index) {
            group = groups.valueAt(index);
            AppTrashItem trashItem = (AppTrashItem) group.getEntry(-1L);
            if (trashItem != null && trashItem.getName().equals(appName)) {
                break;
            }
            group = null;
        }

        return group;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void performAction() {
        // Reports the number of app groups and this category's total size.
        DeepCleanReporter.reportCategoryAd(groups.size(), getSize());
    }

    /**
     * Get all trash groups as a list.
     *
     * @return The trash groups.
     */
    public List<TrashItem> groupList() {
        List<TrashItem> groups = new LinkedList<TrashItem>();

        for (int index = 0; index < this.groups.size(); index++) {
            groups.add(this.groups.valueAt(index));
        }

        return groups;
    }

    /**
     * Get the amount of the trash objects.
     *
     * @return The amount.
     */
    @Override
    public int getCount() {
        return this.groups.size();
    }

    /**
     * Create id for a trash group at the index.
     *
     * @param index The index of the group.
     * @return The id of the group
     */
    @Override
    public long getKey(int index) {
        // Group ids keep the SparseArray key in the high bits and leave the low 8 bits for a
        // child, so key 3 gives id 768. An index past the end gives -1.
        return index < this.groups.size() ? this.groups.keyAt(index) << 8 : -1;
    }

    @Override
    public Object getEntry(long id) {
        // Drops the low 8 bits to recover the group key, so id 770 returns group 3; -1 yields
        // null.
        return id == -1 ? null : this.groups.get((int)(id >> 8));
    }

    @Override
    public void sortEntries() {
        List<AppTrashGroup2> sorted = new LinkedList<AppTrashGroup2>();
        for (int index = 0; index < this.groups.size(); ++index) {
            sorted.add(this.groups.valueAt(index));
        }
        // The order comes from each group's compareWith, called through TrashItem.compareTo.
        Collections.sort(sorted);
        this.groups.clear();
        int index = 0;
        for (AppTrashGroup2 group : sorted) {
            // Groups are rekeyed 0..n-1 in sorted order and each groupIndex is set to match, so
            // ids obtained before sorting no longer point to the same group.
            this.groups.put(index, group);
            group.groupIndex = index;
            ++index;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectAll(boolean selected) {
        // Counters are set from the totals rather than summed, so selecting all makes
        // selectedCount equal totalCount and isAllSelected true.
        this.selectedCount = selected ? this.totalCount : 0;
        this.selectedSize = selected ? getSize() : 0;

        for (int index = 0; index < this.groups.size(); index++) {
            this.groups.valueAt(index).setAllSelected(selected);
        }
    }

    /**
     * Get the selected amount.
     *
     * @return The selected amount.
     */
    @Override
    public int getSelectedCount() {
        return this.selectedCount;
    }

    /**
     * Get the selected size.
     *
     * @return The selected size.
     */
    @Override
    public long getSelectedSize() {
        return this.selectedSize;
    }

    //将垃圾项的图标返回
    @SuppressWarnings("unchecked")
    @Override
    public Object getEntryData(long key) {
        Drawable drawable = null;
        AppTrashItem appInfo = null;
        // Looks up the group by this key and returns the icon of its AppTrashItem, or null when no
        // group has that key.
        AppTrashGroup2 trashGrp = this.groups.get((int)key);

        if (trashGrp != null) {
            appInfo = (AppTrashItem)trashGrp.getEntry(-1L);
            drawable = appInfo.getAppIcon(); // 缓存垃圾图标
        }

        return drawable;
    }

    //Whether all items are selected
    @Override
    public boolean isAllSelected() {
        return this.selectedCount == this.totalCount;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getSortValue() {
        // Calculate the progress.
        return TrashTypeUtils.calcTrashPriority(context, getType(),
                this.groups.size(), getSize());
    }

    //设置垃圾项选上、取消
    @Override
    public boolean selectEntry(long key, boolean selected) {
        boolean result = true;

        // Key 770 splits into group 3 (770 >> 8) and child 2 (770 & 0xFF).
        int groupIndex = (int) (key >> 8);
        AppTrashGroup2 group = this.groups.get(groupIndex);
        if (group != null) {
            group.setChildSelected(key & 0xFF, selected);
            FileTrash info = (FileTrash)group.getEntry(key & 0xFF);
            // Counters move by one item and by that child's size with no check of its previous
            // state, so callers must only pass a selection that differs from the current one.
            this.selectedCount += selected ? 1 : -1;
            this.selectedSize += selected ? info.getSize() : -1 * info.getSize();
        }
        else {
            result = false;
        }

        return result;
    }

    @Override
    public void writeTo() {
        // Stores total size, group count and serialized groups under this category's type;
        // readFrom reads the same three values back.
        DeepCleanPrefs.setScanResultContent(context, getType(), getSize());
        DeepCleanPrefs.setScanResultSubNum(context, getType(), groups.size());
        //将扫描完成垃圾数据放入缓存
        DeepCleanPrefs.setScanResultSub(context, getType(),
                DeepCleanUtils.serializeItems(groupList()).toString());
    }

    @Override
    public void readFrom() {
        setSize(DeepCleanPrefs.getScanResultContent(context, getType()));
        List<TrashItem> executables = DeepCleanUtils.parseItems(
                DeepCleanPrefs.getScanResultSub(context, getType()), this,
                context);
        for (TrashItem trashItem : executables) {
            AppTrashGroup2 group = (AppTrashGroup2) trashItem;
            // Restored groups are keyed from the current size upward, giving 0..n-1 when the array
            // starts empty. Only size and groups are restored here, not the selection counters.
            groups.put(groups.size(), group);
        }
    }
}
