/*
 * Gathers photo trash into one deep-clean category, holding each PhotoItem in a SparseArray keyed
 * by int. addTrash appends photos except .gif thumbnails, reset drops empty items and recounts,
 * and buildResult puts child 0 of each photo into a FlaggedItemResult, copying back only the size
 * and total count. selectAll and selectEntry track the selection, and once every photo is selected
 * the getters report the full count and size instead of the tallies. writeTo saves through
 * DeepCleanPrefs, and readFrom restores the photos and sums their sizes.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;
import android.util.SparseArray;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;
import com.baidu.mobileguardian.modules.deepclean.trash.result.CleanResultBase;
import com.baidu.mobileguardian.modules.deepclean.trash.result.FlaggedItemResult;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanPrefs;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 照片缓存分类
 *
 */
public class PhotoCategory extends TrashCategory{

    private double progress;
    private int selectedCount;
    private long selectedSize;
    private int totalCount;
    private SparseArray<PhotoItem> entries;
    private String imagesKey;

    public PhotoCategory(int categoryType, CategoryItem baseItem, Context context){
        super(categoryType, baseItem, context);
        progress = -1;
        selectedCount = 0;
        selectedSize = 0;
        totalCount = 0;
        entries = new SparseArray<PhotoItem>();
        imagesKey = "DefaultImagesKey";
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public Object clone(){
        // Returns a freshly built FlaggedItemResult rather than a copy of this category,
        // refreshing size and totalCount as a side effect.
        return buildResult();
    }


    /*
     * TrashCategory
     */
    @Override
    public CleanResultBase buildResult(){
        FlaggedItemResult result = null;
        result = new FlaggedItemResult(131340, type);
        synchronized (PhotoCategory.class){
            // Every slot is used without a null check; each photo contributes its child 0, cast to
            // PhotoTrashItem, under its SparseArray key.
            for (int index = 0; index < entries.size(); index++){
                PhotoItem item = entries.valueAt(index);
                PhotoTrashItem tItem = (PhotoTrashItem)item.getEntry(0L);
                result.addItem(getKey(index), tItem);
            }
        }
        // Only size and totalCount come from the result; selectedCount and selectedSize keep their
        // values.
        setSize(result.getTotalSize());
        totalCount = result.getCount();
        updateSizeText();
        return result;
    }

    @Override
    public void reset(){
        // Rebuilds size and tallies from the photos, walking keys upward until -1 and removing any
        // photo whose size is 0, so keys can have gaps until sortEntries.
        synchronized (PhotoCategory.class) {
			setSize(0L);
			selectedCount = 0;
			selectedSize = 0L;
			totalCount = 0;
			int key = entries.size() > 0 ? entries.keyAt(0) : -1;
			while (key != -1) {
				int index = entries.indexOfKey(key);
				// 先取下一个key，当前项可能被移除
				int nextKey = entries.size() > index + 1 ? entries.keyAt(index + 1) : -1;
				PhotoItem item = entries.get(key);
				item.deselectIfEmpty();
				if (item.getSize() > 0) {
					addSize(item.getSize(), false);
					selectedCount += item.getSelectedCount();
					selectedSize += item.getSelectedSize();
					totalCount += item.getCount();
				} else {
					entries.remove(key);
				}
				key = nextKey;
			}
			updateSizeText();
		}
    }

    @Override
    public boolean addTrash(BaseTrashData trash){
        boolean result = false;
        if (trash instanceof PhotoTrash) {
        	//GIF文件暂不处理
			String filePath = ((PhotoTrash)trash).thumbnailPath;
			if (filePath.endsWith(".gif")) {
				result = false;
			} else {
				PhotoItem item = new PhotoItem(trash, this, context);
				// The key follows the largest existing key. While keys run 0..n-1, the new photo gets
				// key n.
				entries.put(nextKey(entries), item);
				totalCount++;
				addSize(item.getSize(), true);
				result = true;
			}
		}
        return result;
    }

    @Override
    public void writeTo(){
        // Stores the size, the photo count and the serialized photos under this category's type.
        DeepCleanPrefs.setScanResultContent(context, getType(), getSize());
        DeepCleanPrefs.setScanResultSubNum(context, getType(), entries.size());
        DeepCleanPrefs.setScanResultSub(context, getType(), DeepCleanUtils.serializeItems(getEntries()).toString());
    }

    @Override
    public void readFrom(){
        // The size is rebuilt by summing the parsed photos rather than read back, e.g. photos of
        // 1, 2 and 3 MB give 6 MB; each photo goes under key entries.size().
        setSize(0L);
        List<TrashItem> item = DeepCleanUtils.parseItems(DeepCleanPrefs.getScanResultSub(context, getType()), this, context);
        for (TrashItem item2 : item) {
			PhotoItem pItem = (PhotoItem)item2;
			entries.put(entries.size(), pItem);
			addSize(item2.getSize(), false);
		}
        updateSizeText();
    }

    @Override
    public void performAction(){
        switch (getType()) {
		// Types 4, 256 and 131072 report the count and size through the bytes, files and cache
		// reporters; other types report nothing.
		case 4:
			DeepCleanReporter.reportCategoryBytes(entries.size(), getSize());
			break;
		case 256:
			DeepCleanReporter.reportCategoryFiles(entries.size(), getSize());
			break;
		case 131072:
			DeepCleanReporter.reportCategoryCache(entries.size(), getSize());
			break;
		default:
			break;
        }
    }

    @Override
    public int getCount(){
        return entries.size();
    }

    @Override
    public long getKey(int index){
        return index < entries.size() ? entries.keyAt(index) : -1;
    }

    @Override
    public Object getEntry(long key){
        return entries.get((int)key);
    }

    @Override
    public int getSelectedCount(){
        // With every photo selected this returns the photo count directly, otherwise the running
        // tally.
        return isAllSelected() ? entries.size() : selectedCount;
    }

    @Override
    public long getSelectedSize(){
        // With every photo selected this returns the whole category size, matching getSize.
        return isAllSelected() ? getSize() : selectedSize;
    }

    @Override
    public Object getEntryData(long key){
        // Key -1 returns null; any other key must name an existing photo, whose entry under its
        // first child key is returned.
        Object tItem = null;
		if (key != -1) {
			PhotoItem item = entries.get((int) key);
			tItem = item.getEntry(item.getKey(0));
		}
        return tItem;
    }

    @Override
    public void sortEntries(){
    	// Every photo is copied without a duplicate check, sorted stably by natural order and put
    	// back under keys 0..n-1, so afterwards getKey(i) equals i.
    	List<PhotoItem> items = new LinkedList<PhotoItem>();
        for (int index = 0; index < entries.size(); index++) {
			PhotoItem item = entries.valueAt(index);
			items.add(item);
		}
        Collections.sort(items);
        
        entries.clear();
        int kIndex = 0;
        PhotoItem item;
        for (Iterator<PhotoItem> iterator = items.iterator(); iterator.hasNext(); kIndex++){
            item = iterator.next();
            entries.put(kIndex, item);
        }
    }

    @Override
    public void selectAll(boolean select){
        // The count becomes the number of photos or 0 without asking each photo, and the photos
        // are updated only afterwards.
        selectedCount = select ? entries.size() : 0;
        // The selected size is taken from the inherited size rather than summed per photo.
        selectedSize = select ? size.get() : 0;
        for (int index = 0; index < entries.size(); index++)
            entries.valueAt(index).selectAll(select);
    }

    @Override
    public boolean isAllSelected(){
        // An empty category with a zero tally counts as all selected.
        return selectedCount == entries.size();
    }

    @Override
    public double getSortValue(){
        // Only type 256 has a sort value, computed from the type. Every other
        // type gives 0.
        return getType() == 256 ? TrashTypeUtils.calcTrashPriority(context, type,
                        entries.size(), getSize()) : 0.0D;
    }

    @Override
    public boolean selectEntry(long key, boolean flag){
        // The photo's child is addressed by its first key, and the tallies move by one photo and
        // its size; unknown keys return false.
        boolean result = true;
        PhotoItem entry = entries.get((int)key);
        if (entry != null){
        	entry.selectEntry(entry.getKey(0), flag);
            selectedCount = selectedCount + (flag ? 1 : -1);
            selectedSize = selectedSize + (flag ? entry.getSize() : -entry.getSize());
        }else{
            result = false;
        }
        return result;
    }

    public List<TrashItem> getEntries(){
        // Builds a new list of photos in ascending key order for writeTo to serialize.
        List<TrashItem> items = new LinkedList<TrashItem> ();
        for (int index = 0; index < entries.size(); index++){
            items.add(entries.valueAt(index));
        }
        return items;
    }
}
