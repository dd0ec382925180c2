/*
 * Collects scanned photos into groups of similar images, keyed by the group position each photo
 * carries. It keeps running totals for size, photo count and selected count/size; addTrash and
 * selectEntry adjust them step by step, while reset rebuilds them and prunes groups. Keys shift
 * the group position left by 8 bits. Scan results go to and come back from preferences as
 * serialized groups through writeTo and readFrom.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;
import android.util.SparseArray;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanPrefs;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.result.CleanResultBase;
import com.baidu.mobileguardian.modules.deepclean.trash.result.GroupedImageResult;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SimilarImageCategory extends TrashCategory {

	private double threshold = -1.0;
	private int selectedCount = 0;
	private long selectedSize = 0;
	private int totalCount = 0;

	private SparseArray<SimilarGroup> groups = new SparseArray<>();
	private String similarKey = "similarImagesKey";

	public SimilarImageCategory(CategoryItem type, Context context) {
		super(8, type, context);
		// keeps a reference to the bairInject Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public CleanResultBase buildResult() {
		GroupedImageResult result = new GroupedImageResult();
		// Holds the shared class lock while it walks the groups, and then sets the category size
		// from the result.
		synchronized (SimilarImageCategory.class) {
			for (int i = 0; i < groups.size(); i++) {
				result.addGroup(getKey(i), groups.valueAt(i).getItemList());
			}
		}
		setSize(result.getTotalSize());
		updateSizeText();
		return result;
	}

	@Override
	public void reset() {
		synchronized (SimilarImageCategory.class) {
			setSize(0);
			selectedSize = 0;
			selectedCount = 0;
			totalCount = 0;
			// Walks the keys by finding the next key before the current group may be removed,
			// since removal shifts the indexes; -1 ends the walk, and addTrash never stores a
			// group at position -1.
			int key = -1, preKey = -1;
			if (groups.size() > 0) {
				preKey = groups.keyAt(0);
			}
			while (preKey != -1) {
				int index = groups.indexOfKey(preKey);
				if (groups.size() > index + 1) {
					key = groups.keyAt(index + 1);
				}
				else {
					key = -1;
				}
				SimilarGroup group = groups.get(preKey);
				group.recalculate();

				// Keeps only groups that still have bytes and at least two photos; a group left
				// with one photo has nothing similar and is removed.
				if (group.getSize() > 0 && group.getCount() > 1) {
					addSize(group.getSize(), false);
					totalCount += group.getCount();
					selectedSize += group.getSelectedSize();
					selectedCount += group.getSelectedCount();
				} else {
					groups.remove(preKey);
				}
				preKey = key;
			}
			updateSizeText();
		}
	}

	@Override
	public boolean addTrash(BaseTrashData td) {
		if (td instanceof PhotoTrash) {
			PhotoTrash item = (PhotoTrash)td;
			// Position -1 marks a photo with no similar group, so it is not added and the method
			// returns false.
			if (item.position != -1) {
				SimilarGroup group = groups.get(item.position);
				if (group == null) {
					LogUtils2.logVerbose("SimilarImageTypeData", String.format("新的一组相似:%d", item.position));
					group = new SimilarGroup(item.position, item.photoPath, this, context);
					groups.put(item.position, group);
				}
				group.addTrash(td);
				totalCount++;
				addSize(td.size, true);

				// Log message text is in Chinese: it logs the new photo's file name, the running
				// total size and the photo's size.
				LogUtils2.logVerbose("SimilarImageTypeData", String.format("新照片:%s, total size:%d, size:%d", item.thumbnailPath.substring(item.thumbnailPath.lastIndexOf("/")+1), size.get(), td.size));

				return true;
			}
		}
		return false;
	}

	@Override
	public String getTip(Context context) {
		return TrashTypeUtils.getTrashTip(context, type, totalCount);
	}

	@Override
	public int getSelectedCount() {
		return selectedCount;
	}

	@Override
	public long getSelectedSize() {
		return selectedSize;
	}

	@Override
	public void performAction() {
		DeepCleanReporter.reportCategorySize(totalCount, getSize());
	}

	public List<TrashItem> getGroups() {
		List<TrashItem> list = new LinkedList<>();
		for (int i = 0; i < groups.size(); i++) {
			list.add(groups.valueAt(i));
		}
		return list;
	}

	@Override
	public void writeTo() {
		List<TrashItem> list = getGroups();
		DeepCleanPrefs.setScanResultContent(context, getType(), getSize());
		DeepCleanPrefs.setScanResultSubNum(context, getType(), list.size());
		DeepCleanPrefs.setScanResultSub(context, getType(), DeepCleanUtils.serializeItems(list).toString());
	}

	@Override
	public void readFrom() {
		setSize(DeepCleanPrefs.getScanResultContent(context, getType()));
		List<TrashItem> list = DeepCleanUtils.parseItems(DeepCleanPrefs.getScanResultSub(context, getType()), this, context);
		// Restores groups and the total count, but leaves the selected totals at their current
		// values.
		for (TrashItem ti : list) {
			SimilarGroup group = (SimilarGroup)ti;
			groups.put(group.getGroupIndex(), group);
			totalCount += group.getCount();
		}
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public long getKey(int groupIndex) {
		if (groupIndex < groups.size()) {
			// Group position 5 gives key 5 << 8 = 1280; an index past the end gives -1.
			return groups.keyAt(groupIndex) << 8;
		}
		else {
			return -1;
		}
	}

	@Override
	public Object getEntry(long key) {
		return (key != -1) ? groups.get((int)(key >> 8)) : null;
	}

	@Override
	public void sortEntries() {
		List<SimilarGroup> list = new LinkedList<>();
		for (int i = 0; i < groups.size(); i++) {
			list.add(groups.valueAt(i));
		}
		Collections.sort(list);
		groups.clear();
		for (SimilarGroup group : list) {
			groups.put(group.getGroupIndex(), group);
		}
	}

	@Override
	public void selectAll(boolean selected) {
		selectedCount = 0;
		selectedSize = 0;
		for (int i = 0; i < groups.size(); i++) {
			SimilarGroup group = groups.valueAt(i);
			group.selectAll(selected);
			selectedCount += (selected ? group.getSelectedCount() : 0);
			selectedSize += (selected ? group.getSelectedSize() : 0);
		}
	}

	@Override
	public boolean isAllSelected() {
		// Compares running totals, so it is only accurate while the selection counters match the
		// groups.
		return selectedCount == totalCount;
	}

	@Override
	public double getSortValue() {
		return TrashTypeUtils.calcTrashPriority(context, 8, groups.size(), getSize());
	}

	@Override
	public boolean selectEntry(long key, boolean selected) {
		// The group comes from the high bits, so key 1280 selects group 5; the whole key is then
		// passed on to that group.
		SimilarGroup group = groups.get((int)(key >> 8));
		if (group != null) {
			group.selectEntry(key, selected);
			// Changes the totals by one photo without checking the old state, so selecting the
			// same photo twice counts it twice.
			selectedCount += selected ? 1 : -1;
			PhotoTrashItem item = (PhotoTrashItem)group.getEntry(key);
			selectedSize += selected ? item.getSize() : -item.getSize();
			return true;
		}
		return false;
	}

	@Override
	public Object getEntryData(long key) {
		SimilarGroup group = (SimilarGroup)getEntry(key);
		// Returns the group's entry for key 0, or null for an unknown or empty group.
		return (group != null && group.getCount() > 0) ? group.getEntry(0L) : null;
	}

	@Override
	public Object clone() {
		// Returns a newly built result, not a copy of this category.
		return buildResult();
	}

}
