/*
 * Models one app's leftover folders as one group in the deep-clean list, holding the app's info
 * entry and a sparse map of folder children keyed 0, 1, 2 in the order they were added. Children
 * come from scan data through addChild, or from a saved JSON object, and saveToJson writes them
 * back under the same key. Size, total count and selected count/size are running totals: addChild
 * and the selection setters update them step by step, while summarize and recount rebuild them
 * from the children. Entry keys pack the group index above the low 8 bits and the child key in
 * those 8 bits.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.result.AppItemGroup;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppTrashGroup2 extends TrashItem {

	/**
	 * Index of this group in its parent list; it forms the high part of every child key built by
	 * getKey.
	 */
	public int groupIndex = -1;
	/**
	 * App entry shared through the trash holder; it stays null until the JSON constructor or the
	 * first addChild sets it.
	 */
	private AppTrashItem info;
	private int selectedCount = 0;
	private long selectedSize = 0;
	private int totalCount = 0;
	private boolean defaultChecked = true;

	private List<Object> items = new LinkedList<>();
	/**
	 * Child keys are dense, starting at 0, because addChild uses the current size as the next key.
	 */
	private SparseArray<FileTrash> children = new SparseArray<>();
	private String contentKey = "conentKey";

	@Override
	public int compareTo(Object o) {
		return compareWith((TrashItem) o);
	}

	public AppTrashGroup2(int id, int type, TrashCategory father, Context context) {
		super(type, father, context);
		groupIndex = id;
		// keeps a reference to the bairInject Hack class
		Class<Hack> hackClass = Hack.class;
	}

	public AppTrashGroup2(JSONObject saved, int id, TrashCategory father, Context context) {
		super(saved, father, context);
		groupIndex = id;
		info = DeepCleanManager.getTrashHolder().addApp(new AppTrashItem(saved, context));
		try {
			// If the key is missing, the exception is only printed and children stays the empty
			// map from the field initializer.
			children = DeepCleanUtils.parseTaskMap(saved.getString(contentKey));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// keeps a reference to the bairInject Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Builds the result group from every child and then copies its size, count and flagged totals
	 * back into this object, so later getters match what the result shows.
	 */
	public AppItemGroup summarize() {
		AppItemGroup group = new AppItemGroup(info.getName(), info, defaultChecked);
		// Locks on the class object, not the instance, so every instance of this class shares one
		// lock while it reads children.
		synchronized (AppTrashGroup2.class) {
			for (int i = 0; i < children.size(); i++) {
				group.addItem(getKey(i), children.valueAt(i));
			}
		}
		size = group.getSize();
		selectedCount = group.getFlaggedCount();
		selectedSize = group.getFlaggedSize();
		totalCount = group.getCount();
		return group;
	}

	@Override
	public String getTitle() {
		return info.getVersionText();
	}

	@Override
	public Drawable getIcon() {
		return info.getAppIcon();
	}

	/**
	 * The first call creates the app entry from this item's package and name; later calls only add
	 * folders.
	 */
	public void addChild(BaseTrashData td) {
		AppTrashData item = (AppTrashData)td;
		if (info == null) {
			info = DeepCleanManager.getTrashHolder().createApp(item.pkgName, 0L, item.appName, context);
			info.refreshSize(context);
		}
		FileTrash child = DeepCleanManager.getTrashHolder().
				createFolder(item.path, item.showWording, item.size, item.deleteEffect, item.invalidDays);
		// The next key equals the current count, so the first three folders get keys 0, 1 and 2.
		children.put(children.size(), child);
		size += child.getSize();
		totalCount ++;
		parseSize();
	}

	public int getSelectedCount() {
		return selectedCount;
	}
	
	public long getSelectedSize() {
		return selectedSize;
	}

	/**
	 * Adjusts the selected totals by one child; calling it twice with the same value counts that
	 * child twice.
	 */
	public void setChildSelected(long Key, boolean selected) {
		FileTrash child = children.get((int)Key);
		if (child != null) {
			child.setSelected(getSubType(), selected);
			selectedCount += (selected ? 1 : -1);
			selectedSize += selected ? child.getSize(): -child.getSize();
		}
	}

	/**
	 * Rebuilds the selected totals from zero, so with selected false both totals end at 0.
	 */
	public void setAllSelected(boolean selected) {
		selectedCount = 0;
		selectedSize = 0;
		for (int i = 0; i < children.size(); i++) {
			FileTrash child = children.valueAt(i);
			child.setSelected(getSubType(), selected);
			selectedCount += (selected ? 1 : 0);
			selectedSize += selected ? child.getSize(): 0;
		}
	}

	@Override
	public long getKey(int groupIndex) {
		return (groupIndex < children.size()) ? (this.groupIndex << 8) + children.keyAt(groupIndex) :-2;
	}

	@Override
	public Object getEntry(long key) {
		// Key -1 selects the app entry; any other key keeps only its low 8 bits, so 773 & 0xFF = 5
		// gives child 5.
		return (key == -1) ? info : children.get((int)(key & 0xFF));
	}

	@Override
	public int getCount() {
		return totalCount;
	}

	/**
	 * Recomputes every total from the children; a child now at size 0 is deselected and left out
	 * of all counts.
	 */
	public void recount() {
		size = 0;
		totalCount = 0;
		selectedSize = 0;
		selectedCount = 0;
		for (int i = 0; i < children.size(); i ++) {
			FileTrash child = children.valueAt(i);
			if (child.getSize() > 0) {
				size += child.getSize();
				totalCount++;
				if (child.isSelected(subType)) {
					selectedCount++;
					selectedSize += child.getSize();
				}
			}
			else {
				child.setSelected(subType, false);
			}
		}
	}
	
	@Override
	public int compareWith(TrashItem item) {
		// Larger groups sort first. A null item returns -1.
		return item == null ? -1 : (item.getSize() > size ? 1 : (item.getSize() < size ? -1 : 0));
	}

	@Override
	public void saveToJson(JSONObject store) {
		super.saveToJson(store);
		info.saveToJson(store);
		try {
			store.put(contentKey, DeepCleanUtils.serializeTaskMap(children));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		// Two groups are equal when their app entries share a package name, including an
		// ApplicationTrashGroup, whose entry is read with key 0.
		if (obj instanceof AppTrashGroup2) {
			return ((AppTrashItem)((AppTrashGroup2)obj).getEntry(-1)).getPackageName().equals(
					info.getPackageName());
		}
		else if (obj instanceof ApplicationTrashGroup) {
			return ((AppTrashItem)((ApplicationTrashGroup)obj).getEntry(0)).getPackageName().equals(
					info.getPackageName());
		}
		return false;
	}
}
