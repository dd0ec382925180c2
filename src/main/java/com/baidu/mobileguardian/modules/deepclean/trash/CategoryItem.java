/*
 * Groups the trash categories of one cleaning module and keeps the module's total size and its
 * formatted text. The constructor asks DeepCleanUtils for the module's category types and builds
 * one TrashCategory per type in the same order, so a position in trashTypes is also a position in
 * trashCategories. Scan results come in through addTrash, which routes each item to its category
 * and, for some types, adds its size to the module total. recalculate rebuilds the totals after
 * changes. saveResults and loadResults persist the module size through DeepCleanPrefs and let each
 * category write or read its own data.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanPrefs;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

import java.util.LinkedList;
import java.util.List;

/**
 * @ClassName: CategoryItem
 * @Description: 一个清理模块，包含若干TrashCategory
 */
public class CategoryItem {
    private int type = -1;
    private long size = 0;
    private String sizeText = "0";
    private String sizeUnit = "B";
    private int[] trashTypes = null;    //该模块包含的类别类型
    /**
     * Filled only by the constructor, in step with trashTypes, so the same position refers to the
     * same type in both.
     */
    private List<TrashCategory> trashCategories = new LinkedList<TrashCategory>(); //与trashTypes按索引一一对应的类别
    private Context context;

    /**
     * @param type 模块类型
     * @param context
     */
    public CategoryItem(int type, Context context) {
        this.type = type;
        this.context = context;

        // The order returned here fixes the order of trashCategories and every position that
        // indexOf returns.
        trashTypes = DeepCleanUtils.getCategoryMasks(this.type);
        // 先添加子类，用于存储的索引
        for (int i : trashTypes) {
            //createCategoryTask：返回指定的TrashCategory对象
            TrashCategory trashCategory = DeepCleanUtils.createCategoryTask(i, this, context);
            // Whatever createCategoryTask returns, null included, is added, so list positions keep
            // matching trashTypes; later lookups check for null.
            trashCategories.add(trashCategory);
        }
    }

    //添加时需要累计到模块大小的类别
    private boolean isAccumulatedType(int type) {
        boolean result = false;
        // Only these five type values feed the running total in addTrash. Items of any other type
        // are still stored in their category, but the module size ignores them until recalculate.
        switch (type) {
            case 131072:
            case 512:
            case 2048:
            case 1024:
            case 4096:
                result = true;
                break;
        }
        return result;
    }

    /**
     * @Description: 根据传进来的data的type/subtype，将其添加到其对应的TrashCategory项中，并将数据大小存入
     * @return: 是否添加成功
     */
    public boolean addTrash(BaseTrashData data) {
        // Items whose type is 7168 are looked up by their subtype instead; for example, type 7168
        // with subtype 2048 goes to the category at the position of 2048 in trashTypes.
        int trashType = data.type == 7168 ? data.subtype : data.type;   //按subtype区分trash type

        //先找到Category项，再addTrash
        int index = indexOf(trashType);  //indexOf获取其在trashTypes的index
        TrashCategory trashCategory = index >= 0 ? trashCategories.get(index) : null;
        boolean result = false;
        // The size is added only when a category exists for the type and it accepted the item, so
        // unmatched items (index -1) and rejected items never change the total.
        if (trashCategory != null && trashCategory.addTrash(data)) {
            result = true;
            if (isAccumulatedType(trashType)) {
                // update=true reformats sizeText and sizeUnit after every accepted item.
                accumulateSize(data.size, true);
            }
        }
        return result;
    }

    public void saveResults() {
        // Only module types 528, 7168 and 131340 have a stored module size; any other module saves
        // just its categories.
        switch (getType()) {
            case 528:
                DeepCleanPrefs.setLastPhotoModuleResult(context, getSize());
                break;
            case 7168:
                DeepCleanPrefs.setLastDocModuleResult(context, getSize());
                break;
            case 131340:
                DeepCleanPrefs.setLastAppModuleResult(context, getSize());
                break;
        }
        for (TrashCategory trashCategory : trashCategories) {
            trashCategory.writeTo();
        }
    }

    public void loadResults() {
        switch (getType()) {
            case 528:
                size = DeepCleanPrefs.getLastPhotoModuleResult(context);
                break;
            case 7168:
                size = DeepCleanPrefs.getLastDocModuleResult(context);
                break;
            case 131340:
                size = DeepCleanPrefs.getLastAppModuleResult(context);
                break;
            default:
                // Unknown module types restart from zero rather than keeping a size from earlier.
                size = 0;
                break;
        }
        updateSizeText();
        for (TrashCategory trashCategory : trashCategories) {
            trashCategory.readFrom();
        }
    }

    //从trashTypes中找到type的index并返回
    private int indexOf(int type) {
        // Linear scan that returns the first match, so a duplicated type always resolves to its
        // first position; -1 means the type is absent.
        int pos = 0;
        for (int i : trashTypes) {
            if (type == i) {
                return pos;
            }
            pos++;
        }
        return -1;
    }

    /**
     * With update=false, sizeText and sizeUnit stay out of date until updateSizeText runs.
     */
    private void accumulateSize(long size, boolean update) {
        this.size = this.size + size;
        if (update) {
            updateSizeText();
        }
    }

    public void updateSizeText() {
        String[] fmt = SizeFormatter.formatSize(size);
        sizeText = fmt[0];  //数字
        sizeUnit = fmt[1];  //单位
    }

    public long getSize() {
        return size;
    }

    /**
     * Does not refresh sizeText; recalculate calls updateSizeText right after it.
     */
    public void setSize(long size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void updateProgress(int type, double progress) {
        TrashCategory trashCategory = findCategory(type);
        // Progress only moves forward: a value lower than the stored one is ignored, so 0.4
        // arriving after 0.6 leaves 0.6.
        if (trashCategory != null && progress >= trashCategory.getProgress()) {
            trashCategory.setProgress(progress);
        }
    }

    public double averageProgress() {
        // Plain mean over all categories, each weighted equally whatever its size.
        double result = 0;
        for (TrashCategory trashCategory : trashCategories) {
            result += trashCategory.getProgress();
        }
        return result / trashCategories.size();
    }

    //返回指定的TrashCategory对象
    public TrashCategory findCategory(int type) {
        // Matches on each category's own getType(), not on trashTypes, and returns null when
        // nothing matches.
        for (TrashCategory category : trashCategories) {
            if (category.getType() == type) {
                return category;
            }
        }
        return null;
    }

    //获取选中的条目数
    public int getSelectedCount(int type) {
        int result = 0;
        int index = indexOf(type);
        if (index <= trashCategories.size() - 1) {
            TrashCategory trashCategory = trashCategories.get(indexOf(type));
            result = trashCategory != null ? trashCategory.getSelectedCount() : 0;
        }
        return result;
    }

    public long getSelectedSize(int type) {
        TrashCategory trashCategory = trashCategories.get(indexOf(type));
        return trashCategory != null ? trashCategory.getSelectedSize() : 0;
    }

    //仅针对某一个category：选中或取消选中该子目录内所有事务项
    public void selectAll(int type, boolean selected) {
        TrashCategory trashCategory = trashCategories.get(indexOf(type));
        if (trashCategory != null) {
            trashCategory.selectAll(selected);
        }
    }

    //仅针对categories数组：选中或取消某条目
    public boolean selectEntry(int type, long key, boolean selected) {
        // Goes through findCategory, so an unknown type returns false instead of indexing the
        // list.
        TrashCategory trashCategory = findCategory(type);
        return trashCategory != null ? trashCategory.selectEntry(key, selected) : false;
    }

    //返回存储category的数组
    public List<TrashCategory> getCategories() {
        return trashCategories;
    }

    public String getDescription(Context context) {
        return TrashTypeUtils.getTrashDescription(context, type);
    }

    public int getIconRes() {
        return TrashTypeUtils.getTrashIconRes(type);
    }

    //重新计算每个category的所有条目的总大小
    public void recalculate() {
        for (TrashCategory trashCategory : trashCategories) {
            // Each category recomputes itself first, so the module totals below read fresh sizes.
            trashCategory.reset();
        }

        // For modules 131340 and 528 the module size is copied from one category (131072 and 512)
        // instead of summed. If that category is absent, the old size and text stay.
        if (type == 131340) {
            TrashCategory trashCategory = findCategory(131072);
            if (trashCategory != null) {
                setSize(trashCategory.getSize());
                updateSizeText();
            }
        } else if (type == 528) {
            TrashCategory trashCategory = findCategory(512);
            if (trashCategory != null) {
                setSize(trashCategory.getSize());
                updateSizeText();
            }
        } else {
            // Every other module sums all its categories; for example, categories of 3 MB and 1 MB
            // give 4 MB.
            long newSize = 0;
            for (TrashCategory trashCategory : trashCategories) {
                newSize += trashCategory.getSize();
            }
            this.size = newSize;
            updateSizeText();
        }
    }
}
