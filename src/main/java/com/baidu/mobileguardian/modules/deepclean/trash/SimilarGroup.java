/*
 * Holds a group of similar photos as one TrashItem, with the photos in a SparseArray keyed 0, 1, 2
 * and so on in insertion order. Photos arrive through addTrash during a scan or through the JSON
 * constructor. The group keeps running totals: size and totalCount change on add, selectedCount
 * and selectedSize change on selection. recalculate rebuilds all four from the photos and drops
 * zero-size ones from the counts, and getItemList copies the photos into an ItemList. Entry keys
 * put the group index above the low 8 bits and the photo's position in those 8 bits.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;
import android.util.SparseArray;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.result.ItemList;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SimilarGroup extends TrashItem {

    private int groupIndex;
    private int selectedCount = 0;
    private long selectedSize = 0;
    private String groupName;
    /**
     * Keys are the positions 0 to n-1, because every put uses the current size as its key.
     */
    private SparseArray<PhotoTrashItem> photos;
    private int totalCount = 0;

    private List<Object> pendingItems;
    private String indexKey = "similarGroupIndexKey";
    private String imagesKey = "imagesKey";
    private String lastModifyKey = "lastModifyKey";

    public SimilarGroup(JSONObject jsonObject, TrashCategory category,
                        Context context) {
        super(jsonObject, category, context);
        photos = new SparseArray<PhotoTrashItem>();
        pendingItems = new LinkedList<Object>();
        try {
            groupIndex = jsonObject.getInt(indexKey);
            List<PhotoTrashItem> photoItems = DeepCleanUtils
                    .parseTasks(jsonObject.getString(imagesKey));
            for (PhotoTrashItem task : photoItems) {
                // Same keying as addTrash, so the first parsed photo gets key 0.
                photos.put(photos.size(), task);
            }
            groupName = jsonObject.getString(lastModifyKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SimilarGroup(int index, String name, TrashCategory category,
                        Context context) {
        // Groups built by this constructor always use type 8.
        super(8, category, context);
        photos = new SparseArray<PhotoTrashItem>();
        pendingItems = new LinkedList<Object>();
        groupIndex = index;
        groupName = name;
    }

    @Override
    public int compareWith(TrashItem trashItem) {
        // Sorted by group name in descending order. Anything that is not a SimilarGroup compares
        // as 1, placing this group after it.
        return trashItem instanceof SimilarGroup ? groupName
                .compareTo(trashItem.getTitle()) * -1 : 1;
    }

    @Override
    public int compareTo(Object another) {
        return compareWith((TrashItem) another);
    }

    public ItemList<PhotoTrashItem> getItemList() {

        ItemList<PhotoTrashItem> itemList = new ItemList<PhotoTrashItem>(
                subType, groupName);

        // 并发操作,需要使用同步
        synchronized (SimilarGroup.class) {
            // photos.get(i) depends on the keys being exactly 0 to size-1.
            for (int i = 0; i < photos.size(); i++) {
                itemList.addItem(getKey(i), photos.get(i));
            }
        }

        // Building the list also resets size and totalCount to the values the ItemList reports.
        setSize(itemList.getSize());
        totalCount = itemList.getCount();
        return itemList;
    }

    @Override
    public String getTitle() {
        return groupName;
    }

    public void addTrash(BaseTrashData trash) {
        PhotoTrash photoTrash = (PhotoTrash) trash;
        PhotoTrashItem photoData = DeepCleanManager.getTrashHolder().createImage(
                photoTrash.imageId, photoTrash.photoPath,
                photoTrash.thumbnailPath, photoTrash.size);
        // The new photo's key is the current count; for example, the third photo gets key 2.
        photos.put(photos.size(), photoData);
        size += photoTrash.size;
        totalCount++;
        // Only the group's first photo gets a thumbnail preloaded.
        loadFirstThumbnail(photoData);
        parseSize();
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    public void selectEntry(long key, boolean selected) {
        PhotoTrashItem photoData = photos
                .get((int) (key & 0xFF));
        if (photoData != null) {
            photoData.setSelected(getSubType(), selected);
            // Counters move by one per call. recalculate rebuilds them from the photos' actual
            // flags.
            selectedCount = selected ? selectedCount + 1 : selectedCount - 1;
            selectedSize = selected ? selectedSize + photoData.getSize()
                    : selectedSize - photoData.getSize();
        }
    }

    public void selectAll(boolean selected) {
        // Sets every photo, so afterwards the totals are exact: all photos and their summed sizes,
        // or zero.
        selectedSize = 0;
        for (int i = 0; i < photos.size(); i++) {
            PhotoTrashItem photoData = photos.valueAt(i);
            photoData.setSelected(getSubType(), selected);
            selectedSize += selected ? photoData.getSize() : 0;
        }
        selectedCount = selected ? photos.size() : 0;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    // 组索引左移8位，低8位为组内位置
    @Override
    public long getKey(int index) {
        // For example, group 3 at position 5 gives (3 << 8) + 5 = 773. index is a position in
        // photos, mapped to its key through keyAt.
        return (getGroupIndex() << 8)
                + photos.keyAt(index);
    }

    @Override
    public Object getEntry(long key) {
        return photos.get((int) (key & 0xFF));
    }

    @Override
    public int getCount() {
        return totalCount;
    }

    /**
     * Synchronized on this instance, which is a different lock from the SimilarGroup.class lock
     * used in getItemList.
     */
    public synchronized void recalculate() {
        size = 0;
        selectedCount = 0;
        selectedSize = 0;
        totalCount = 0;

        for (int i = 0; i < photos.size(); i++) {
            PhotoTrashItem photoData = photos.valueAt(i);
            if (photoData.getSize() != 0) {
                size += photoData.getSize();
                if (photoData.isSelected(subType)) {
                    selectedCount++;
                    selectedSize += photoData.getSize();
                }
                totalCount++;
            } else {
                // Zero-size photos are deselected and left out of size and every count.
                photoData.setSelected(subType, false);
            }
        }
        parseSize();
    }

    private void loadFirstThumbnail(PhotoTrashItem photoData) {
        if (photos.size() == 1) {
            DeepCleanManager.getBitmapManager(context).loadBitmap(
                    photoData.getImageId(), photoData.getPath(), 48, 0);
        }
    }

    @Override
    public void saveToJson(JSONObject jsonObject) {
        super.saveToJson(jsonObject);
        try {
            jsonObject.put(indexKey, groupIndex);
            jsonObject.put(lastModifyKey, groupName);
            // All photos are stored as one string inside the JSON; the JSON constructor reads it
            // back with parseTasks.
            jsonObject.put(imagesKey,
                    DeepCleanUtils.serializeTasks(photos).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
