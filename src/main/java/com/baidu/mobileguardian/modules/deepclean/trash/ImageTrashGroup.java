/*
 * Holds scanned images as a category, with one PhotoTrashGroup per image in a SparseArray keyed by
 * plain ints and no shift. selectedCount counts images added, while selectedFileCount and
 * selectedSize track what is selected. addTrash, selectEntry and selectAll update these counters
 * step by step; reset and buildResult recompute them. After sorting and after loading from prefs,
 * the shared CompressTask picks one random image to compress. That image becomes selectedImage and
 * is left out of selectedImageList. The category type is fixed at 4 in the constructor and in
 * getSortValue.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;
import android.util.SparseArray;

import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;
import com.baidu.mobileguardian.modules.deepclean.trash.result.CleanResultBase;
import com.baidu.mobileguardian.modules.deepclean.trash.result.LargeImageResult;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanPrefs;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 可压缩图片垃圾类别
 *
 * Trash category of images that can be compressed.
 */
public class ImageTrashGroup extends TrashCategory {

    /** Total item number */
    private int selectedCount = 0;
    /** Item number which are selected */
    private int selectedFileCount = 0;
    /** Selected item size */
    private long selectedSize = 0;
    SparseArray<PhotoTrashGroup> images;
    PhotoTrashItem selectedImage = null;

    /**
     * Created with a null holder; the task reaches images and context through this group.
     */
    private CompressTask compressTask = new CompressTask(this, null);

    private String compressKey = "compressImagesKey";

    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone() {
        // Returns a new result snapshot and, as a side effect, refreshes size and counters through
        // buildResult.
        return buildResult();
    }

    /**
     * Constructor
     *
     * @param item The category the group will handle.
     * @param context The context of the environment.
     */
    public ImageTrashGroup(CategoryItem item, Context context) {
        super(4, item, context);
        this.images = new SparseArray<PhotoTrashGroup>();
    }

    @Override
    public CleanResultBase buildResult() {
        LargeImageResult result = new LargeImageResult();
        // Class-level lock, shared with reset across every ImageTrashGroup instance.
        synchronized (ImageTrashGroup.class) {
            for (int index = 0; index < this.images.size(); ++index) {
                // Each group contributes only its entry 0, the PhotoTrashItem shown for it.
                result.addItem(getKey(index), (PhotoTrashItem) this.images.valueAt(index).getEntry(0L));
            }
        }
        setSize(result.getTotalSize());
        this.selectedFileCount = result.getItemCount();
        this.selectedSize = result.getFlaggedSize();
        this.selectedCount = result.getCount();
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reset() {
        int pos = -1;

        synchronized (ImageTrashGroup.class) {
            setSize(0);
            this.selectedFileCount = 0;
            this.selectedSize = 0;
            this.selectedCount = 0;

            if (images.size() > 0) {
                pos = images.keyAt(0);
            }
            else {
                pos = -1;
            }
            // Walks by key and reads the next key before any removal, so removing a group does not
            // skip the one after it.
            while (pos != -1) {
                int index = images.indexOfKey(pos);
                int next;
                if (images.size() > index + 1) {
                    next = images.keyAt(index + 1);
                }
                else {
                    next = -1;
                }
                PhotoTrashGroup group = images.get(pos);
                group.unselectIfSmall();
                // After unselectIfSmall, only groups larger than 1024*1024 = 1,048,576 bytes are
                // kept; a group of exactly 1 MiB is removed.
                if (group.getSize() > 1024 * 1024) {
                    addSize(group.getSize(), false);
                    this.selectedSize += group.getSelectedSize();
                    this.selectedFileCount += group.getSelectedCount();
                    // Here selectedCount sums each group's count, while addTrash adds one per
                    // image.
                    this.selectedCount += group.getCount();
                } else {
                    images.remove(pos);
                }
                pos = next;
            }
            updateSizeText();
        }
    }

    public PhotoTrashItem getSelectedImage() {
        return this.selectedImage;
    }

    //Keep the image only when it has a temp path
    public void setSelectedImage(PhotoTrashItem item) {
        // Only an item that a compression run has already given a temp path is kept as
        // selectedImage; any other item clears it.
        if (!item.getTempPath().isEmpty()) {
            this.selectedImage = item;
        }
        else {
            this.selectedImage = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addTrash(BaseTrashData data) {
        boolean result = false;

        if (data instanceof PhotoTrash) {
            // Non-PhotoTrash data is ignored and returns false. Each accepted photo raises
            // selectedCount by one but leaves selectedFileCount unchanged.
            PhotoTrashGroup group = new PhotoTrashGroup(data, this, context);
            // Each photo gets its own group, keyed one past the largest key in use.
            this.images.put(nextKey(this.images), group);
            ++this.selectedCount;
            addSize(group.getSize(), true);
            result = true;
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        return this.images.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getKey(int index) {
        // Keys are returned unshifted; an index at or past the end gives -1.
        return index >= this.images.size() ? -1 : this.images.keyAt(index);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getEntry(long key) {
        return key == -1 ? null : this.images.get((int)key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void sortEntries() {
        List<PhotoTrashGroup> sorted = new LinkedList<PhotoTrashGroup>();
        for (int index = 0; index < this.images.size(); ++index) {
            sorted.add(this.images.valueAt(index));
        }
        LogUtils2.logVerbose("compressedImage", "sort trashes");
        // The random pick is queued before rekeying. It holds the chosen item itself, not its key,
        // so rekeying does not change which image is compressed.
        this.compressTask.pickRandomImage();
        Collections.sort(sorted);
        this.images.clear();
        int index = 0;
        for (PhotoTrashGroup group : sorted) {
            // Groups are rekeyed 0..n-1 in sorted order, so keys obtained before the sort no
            // longer match the same image.
            this.images.put(index, group);
            ++index;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectAll(boolean selected) {
        // Selection counts images, not children, so selecting all makes selectedFileCount equal
        // images.size(), which is the value isAllSelected compares against.
        this.selectedFileCount = selected ? this.images.size() : 0;
        this.selectedSize = selected ? getSize() : 0;

        for (int index = 0; index < this.images.size(); index++) {
            this.images.valueAt(index).setAllSelected(selected);
        }
    }

    /**
     * Get the selected amount.
     *
     * @return The selected amount.
     */
    @Override
    public int getSelectedCount() {
        return this.selectedFileCount;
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

    /**
     * Weather all elected.
     *
     * @return The sign of weather all elected.
     */
    @Override
    public boolean isAllSelected() {
        return this.selectedFileCount == this.images.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getSortValue() {
        // Calculate the progress.
        return TrashTypeUtils.calcTrashPriority(context, 4,
                images.size(), getSize());
    }

    //set a trash item selected or not
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean selectEntry(long key, boolean selected) {
        boolean result = true;

        PhotoTrashGroup group = this.images.get((int)key);
        if (group != null) {
            // Toggles the group's first child and moves the counters by one image and the whole
            // group size. Nothing checks the previous state, so callers must pass a state that
            // differs from the current one.
            group.setChildSelected(group.getKey(0), selected);
            this.selectedFileCount += selected ? 1 : -1;
            this.selectedSize += selected ? group.getSize() : -1 * group.getSize();
        }
        else {
            result = false;
        }

        return result;
    }

    //把扫描的结果写入磁盘
    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo() {
        // Stores total size, image count and serialized groups under this category's type for
        // readFrom to restore.
        DeepCleanPrefs.setScanResultContent(context, getType(), getSize());
        DeepCleanPrefs.setScanResultSubNum(context, getType(), images.size());
        DeepCleanPrefs.setScanResultSub(context, getType(),
                DeepCleanUtils.serializeItems(imageList()).toString());
    }

    //从磁盘中把扫描结果读取到内存中
    /**
     * {@inheritDoc}
     */
    @Override
    public void readFrom() {

        setSize(DeepCleanPrefs.getScanResultContent(context,
                getType()));
        List<TrashItem> executables = DeepCleanUtils.parseItems(
                DeepCleanPrefs.getScanResultSub(context, getType()), this,
                context);

        for (TrashItem trashItem : executables) {
            PhotoTrashGroup data = (PhotoTrashGroup) trashItem;
            // Restored groups get keys from the current size upward, 0..n-1 when the array starts
            // empty. Afterwards an image is picked for compression, as after sorting.
            this.images.put(this.images.size(), data);
        }
        LogUtils2.logVerbose("compressedImage", "use cache");
        this.compressTask.pickRandomImage();
    }

    @Override
    public void performAction() {
        // Reports the number of images and this category's total size.
        DeepCleanReporter.reportCategoryFiles(images.size(), getSize());
    }

    /**
     * Get all image trashes as a list.
     *
     * @return The image trashes.
     */
    public List<TrashItem> imageList() {
        List<TrashItem> images = new LinkedList<TrashItem>();
        for (int index = 0; index < this.images.size(); index++) {
            images.add(this.images.valueAt(index));
        }
        return images;
    }

    //Images other than the selected one
    public List<PhotoTrashItem> selectedImageList() {
        List<PhotoTrashItem> images = new LinkedList<PhotoTrashItem>();
        for (int index = 0; index < this.images.size(); index++) {
            PhotoTrashItem data = (PhotoTrashItem) this.images.valueAt(index).getEntry(0L);
            // Uses identity comparison, so only the exact item chosen for compression is left out;
            // with no selectedImage, every image is returned.
            if (data != this.selectedImage) {
                images.add(data);
            }
        }
        return images;
    }

    //返回图片垃圾项
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object getEntryData(long key) {
        if (key != -1) {
            PhotoTrashGroup group = this.images.get((int) key);
            // Returns the PhotoTrashItem of the group under this key; for -1 the result is the
            // boxed Integer -1, not null.
            return group.getEntry(group.getKey(0));
        }else{
            return -1;
        }
    }
}
