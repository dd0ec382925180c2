/*
 * Wraps one photo as a single-entry trash item whose key is the image id, and whose size is copied
 * from the photo when built from scan data. When the scan-data constructor runs while the category
 * holds at most 5 items, it also asks the bitmap manager to load a thumbnail. Items sort by
 * last-modified value, newest first.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;

import org.json.JSONObject;

public class PhotoTrashGroup extends TrashItem {

	private PhotoTrashItem photo;

	@Override
	public int compareTo(Object o) {
		return compareWith((TrashItem) o);
	}
	
	public PhotoTrashGroup(BaseTrashData father, TrashCategory category, Context context) {
		// Passes a fixed type code instead of reading it from the scan data.
		super(4, category, context);
		PhotoTrash td = (PhotoTrash)father;
		photo = DeepCleanManager.getTrashHolder().createImage(td.imageId, td.photoPath, td.thumbnailPath, td.size);
		size = photo.getSize();
		reportStats();
		// keeps a reference to the bairInject Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public String getTitle() {
		return "";
	}
	
	public boolean isSelected() {
		return photo.isSelected(getSubType());
	}
	
	public int getSelectedCount() {
		return isSelected() ? 1 : 0;
	}
	
	public long getSelectedSize() {
		// Uses the cached size field, which unselectIfSmall may have set to 0.
		return isSelected() ? size : 0;
	}
	
	public void setChildSelected(long key, boolean selected) {
		// Ignores keys that do not match this photo's image id.
		if (photo.getImageId() == key) {
			photo.setSelected(getSubType(), selected);
		}
	}
	
	public void setAllSelected(boolean selected) {
		photo.setSelected(getSubType(), selected);
	}
	
	@Override
	public long getKey(int groupIndex) {
		return photo.getImageId();
	}
	
	@Override
	public Object getEntry(long key) {
		  return photo;
	}
	
	@Override
	public int getCount() {
		// Follows the cached size, so a photo dropped by unselectIfSmall counts as 0 items.
		return (size == 0) ? 0 : 1;
	}

	public void unselectIfSmall() {
		// Photos under 1 << 20 bytes (1,048,576) are zeroed and deselected.
		if (photo.getSize() < 1 << 20) {
			size = 0;
			photo.setSelected(subType, false);
		}
	}

	@Override
	public int compareWith(TrashItem item) {
		if (item == null) {
			return -1;
		}
		else {
			// Assumes the other item's entry is a PhotoTrashItem; any other item type throws a
			// ClassCastException here.
			PhotoTrashItem other = (PhotoTrashItem)item.getEntry(0);
			return photo.getLastModify().compareTo(other.getLastModify()) * -1;
		}
	}
	
	public PhotoTrashGroup(JSONObject saved, TrashCategory father, Context context) {
		// Size is restored by the superclass from JSON, not copied from the photo as in the other
		// constructor.
		super(saved, father, context);
		photo = DeepCleanManager.getTrashHolder().addImage(new PhotoTrashItem(saved));
		// keeps a reference to the bairInject Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void saveToJson(JSONObject savedContent) {
		super.saveToJson(savedContent);
		photo.saveToJson(savedContent);
	}

	public void reportStats() {
		// Thumbnails are loaded only while the category holds 5 or fewer items.
		if (category.getCount() <= 5) {
			DeepCleanManager.getBitmapManager(context).
				loadBitmap(photo.getImageId(), photo.getPath(), 48, 0);
		}
	}

}
