/*
 * Represents one photo as a single-entry TrashItem backed by a PhotoTrashItem from
 * DeepCleanManager's trash holder. One constructor rebuilds it from saved JSON; the other creates
 * it from a scan result and may preload a thumbnail. Sorting puts the larger last-modified value
 * first, and selection is stored on the photo under this item's subtype.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;

import org.json.JSONObject;

public class PhotoItem extends TrashItem {

    private PhotoTrashItem photo;
    private boolean loaded = false;

    public PhotoItem(JSONObject jsonObject, TrashCategory category,
                     Context context) {
        super(jsonObject, category, context);
        photo = DeepCleanManager.getTrashHolder().addImage(
                new PhotoTrashItem(jsonObject));
    }

    public PhotoItem(BaseTrashData trash, TrashCategory category, Context context) {
        // Uses the scan item's type, not its subtype as MediaFileItem does.
        super(trash.type, category, context);
        PhotoTrash photoTrash = (PhotoTrash) trash;
        photo = DeepCleanManager.getTrashHolder().createImage(photoTrash.imageId,
                photoTrash.photoPath, photoTrash.thumbnailPath, photoTrash.size);
        // Runs inside the constructor, after super has set category and context.
        loadThumbnailIfNeeded();
    }

    @Override
    public int compareWith(TrashItem trashItem) {
        if (null != trashItem) {
            PhotoTrashItem photo2 = (PhotoTrashItem) trashItem.getEntry(0);
            // Negated to sort by last-modified value in descending order; a null argument gives
            // -1. The argument's entry must be a PhotoTrashItem, or the cast throws.
            return this.photo.getLastModify().compareTo(photo2.getLastModify())
                    * -1;
        }
        return -1;
    }

    @Override
    public int compareTo(Object object) {
        return compareWith((TrashItem) object);
    }

    @Override
    public int getCount() {
        // A photo whose size is 0 counts as no entry.
        return photo.getSize() > 0 ? 1 : 0;
    }

    @Override
    public long getKey(int index) {
        return photo.getImageId();
    }

    public int getSelectedCount() {
        return isSelected() ? 1 : 0;
    }

    public long getSelectedSize() {
        return isSelected() ? photo.getSize() : 0;
    }

    @Override
    public long getSize() {
        return photo.getSize();
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public Object getEntry(long key) {
        return photo;
    }

    public boolean isSelected() {
        return photo.isSelected(getSubType());
    }

    public void selectEntry(long key, boolean selected) {
        // Acts only when key equals this photo's imageId; other keys are ignored.
        if (photo.getImageId() == key) {
            photo.setSelected(getSubType(), selected);
        }
    }

    public void selectAll(boolean selected) {
        photo.setSelected(getSubType(), selected);
    }

    public void deselectIfEmpty() {
        if (photo.getSize() == 0) {
            photo.setSelected(subType, false);
        }
    }

    @Override
    public void saveToJson(JSONObject jsonObject) {
        super.saveToJson(jsonObject);
        photo.saveToJson(jsonObject);
    }

    // 所属类别的条目不多于5个时预加载缩略图
    public void loadThumbnailIfNeeded() {
        int count = category.getCount();
        // A count of exactly 5 still loads; from 6 on, this method returns without loading.
        if (count > 5)
            return;
        DeepCleanManager.getBitmapManager(context).loadBitmap(
                photo.getImageId(), photo.getPath(), 48, 0);
    }
}
