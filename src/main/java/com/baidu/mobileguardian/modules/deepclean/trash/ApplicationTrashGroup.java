/*
 * Wraps one whole application as a single-entry trash item, with its icon, title, size and
 * selection all taken from one shared app entry. Selection calls ignore the key and toggle that
 * one entry for this item's subtype. Counts and selected totals are derived on each call, not
 * stored: an entry of size 0 counts as 0 items.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.ApplicationTrashData;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;

import org.json.JSONObject;

public class ApplicationTrashGroup extends TrashItem {
	
	private AppTrashItem info;

	@Override
	public int compareTo(Object o) {
		return compareWith((TrashItem) o);
	}
	
	public ApplicationTrashGroup(ApplicationTrashData trash, TrashCategory category, Context context) {
		super(trash.type, category, context);
		// Created with an empty app name; only the package and size come from the scan data.
		info = DeepCleanManager.getTrashHolder().createApp(
				trash.pkgName, trash.size, "", context);
		// keeps a reference to the bairInject Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public String getTitle() {
		return info.getVersionText();
	}
	
	@Override
	public long getSize() {
		return info.getSize();
	}
	
	@Override
	public Drawable getIcon() {
		return info.getAppIcon();
	}
	
	public int getSelectedCount() {
		// The selected count is 1 or 0, read from the entry's flag for this subtype.
		return info.isSelected(getSubType()) ? 1 : 0;
	}
	
	public long getSelectedSize() {
		return info.isSelected(getSubType()) ? info.getSize() : 0;
	}
	
	public void setChildSelected(long key, boolean selected) {
		info.setSelected(getSubType(), selected);
	}
	
	public void setAllSelected(boolean selected) {
		info.setSelected(getSubType(), selected);
	}
	
	@Override
	public long getKey(int groupIndex) {
		// There is one entry, so every index maps to key 0.
		return 0;
	}
	
	@Override
	public Object getEntry(long key) {
		  return info;
	}
	
	@Override
	public int getCount() {
		return info.getSize() == 0 ? 0 : 1;
	}

	/**
	 * Keeps a zero-size app from staying selected once its size has dropped.
	 */
	public void unselectIfEmpty() {
		if (info.getSize() == 0) {
			info.setSelected(subType, false);
		}
	}

	@Override
	public int compareWith(TrashItem item) {
		// Only other app groups are ordered, newest install first, since the -1 reverses the
		// natural order; any other item compares as equal.
		if (item instanceof ApplicationTrashGroup) {
			AppTrashItem other = (AppTrashItem)((ApplicationTrashGroup)item).getEntry(0);
			return info.getInstalledDate().compareTo(other.getInstalledDate()) * -1;
		}
		else {
			return 0;
		}
	}
	
	public ApplicationTrashGroup(JSONObject saved, TrashCategory father, Context context) {
		super(saved, father, context);
		info = DeepCleanManager.getTrashHolder().addApp(new AppTrashItem(saved, context));
		// keeps a reference to the bairInject Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void saveToJson(JSONObject savedContent) {
		super.saveToJson(savedContent);
		info.saveToJson(savedContent);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ApplicationTrashGroup) {
			AppTrashItem other = (AppTrashItem)((ApplicationTrashGroup)obj).getEntry(0);
			return other.getPackageName().equals(info.getPackageName());
		}
		return false;
	}
}
