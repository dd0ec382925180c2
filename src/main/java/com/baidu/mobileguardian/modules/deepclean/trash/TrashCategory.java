/*
 * Base class for one trash category inside a CategoryItem, holding its type, owning module,
 * context, scan progress and size. The size lives in an AtomicLong so additions through addSize
 * are atomic. The formatted sizeText and sizeUnit are refreshed only by updateSizeText, setSize,
 * or addSize with update=true. Subclasses supply storage, selection, persistence through writeTo
 * and readFrom, and a sort value. clone returns buildResult(), and compareTo orders categories by
 * sort value, highest first.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashData;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.result.CleanResultBase;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

import java.util.concurrent.atomic.AtomicLong;

public abstract class TrashCategory implements TrashData, Comparable {

    protected Context context;
    protected int type;
    /**
     * Atomic so concurrent addSize calls do not lose updates; sizeText and sizeUnit are not
     * updated together with it.
     */
    protected AtomicLong size = new AtomicLong(0);
    protected CategoryItem categoryItem;

    private String sizeText = "0";
    private String sizeUnit = "B";
    private double progress = 0;
    private BitmapFactory.Options options;

    private String sizeKey = "sizeKey";
    private String typeKey = "typeKey";

    public TrashCategory(int type, CategoryItem category, Context context) {
        this.options = new BitmapFactory.Options();
        this.type = type;
        this.categoryItem = category;
        this.context = context;
    }

    @Override
    public Object clone() {
        // Returns whatever buildResult produces, not a field-by-field copy of this category.
        return buildResult();
    }

    /** One past the largest key in use, or 0 when there is none, so a new entry lands at the end. */
    protected static int nextKey(SparseArray<?> entries) {
        // SparseArray keeps keys in ascending order, so keys {0, 2, 7} give 8.
        return entries.size() > 0 ? entries.keyAt(entries.size() - 1) + 1 : 0;
    }

    // 按排序值降序
    public int compareCategory(TrashCategory trashCategory) {
        // Positive when the other category has the higher sort value, so higher values sort first;
        // for example, 5.0 against 2.0 gives 3. The difference is cast to int, and a null argument
        // gives -1.
        return trashCategory != null ? (int) (trashCategory.getSortValue() - getSortValue()) : -1;
    }

    @Override
    public int compareTo(Object another) {
        return compareCategory((TrashCategory) another);
    }

    public abstract CleanResultBase buildResult();

    public abstract Object getEntry(long key);

    public abstract boolean isAllSelected();

    public abstract int getSelectedCount();

    public abstract long getSelectedSize();

    public abstract void selectAll(boolean selected);

    public abstract boolean selectEntry(long key, boolean selected);

    public abstract int getCount();

    public abstract void performAction();

    public abstract void sortEntries();

    public abstract boolean addTrash(BaseTrashData trash);

    public abstract long getKey(int position);

    public abstract void reset();

    public abstract void writeTo();

    public abstract void readFrom();

    public abstract Object getEntryData(long key);

    // 用于类别排序的值
    public abstract double getSortValue();

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public double getProgress() {
        return progress;
    }

    public void setSize(long size) {
        this.size.set(size);
        updateSizeText();
    }

    public void addSize(long size, boolean update) {
        // With update=false the text lags behind this number until updateSizeText is called.
        this.size.addAndGet(size);
        if (update) {
            updateSizeText();
        }
    }

    public void updateSizeText() {
        String[] format = SizeFormatter.formatSize(size.get());
        sizeText = format[0];
        sizeUnit = format[1];
    }

    public int getType() {
        return type;
    }

    public String getSizeText() {
        return sizeText;
    }

    public String getSizeUnit() {
        return sizeUnit;
    }

    public long getSize() {
        return size.get();
    }

    public int getIconRes() {
        return TrashTypeUtils.getTrashIconRes(type);
    }

    public String getDescription(Context context) {
        return TrashTypeUtils.getTrashDescription(context, type);
    }

    public String getName(Context context) {
        return TrashTypeUtils.getTrashName(context, type);
    }

    public String getTip(Context context) {
        // The tip text depends on the current entry count from the subclass.
        return TrashTypeUtils.getTrashTip(context, type, getCount());
    }
}
