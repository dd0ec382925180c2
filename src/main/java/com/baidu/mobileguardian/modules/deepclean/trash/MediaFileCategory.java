/*
 * Gathers media-file trash into one deep-clean category, holding each MediaFileItem in a
 * SparseArray keyed by int. addTrash appends items and grows the inherited size, reset drops empty
 * items and recounts, and buildResult collects child 0 of each item, a LastModifiedFileTrash, into
 * a TypedItemResult and copies its totals back. sortEntries renumbers keys 0..n-1, selectAll and
 * selectEntry maintain the selection tallies, and writeTo and readFrom persist through
 * DeepCleanPrefs under the category type. buildResult and reset lock on the class object, which
 * every instance shares.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;
import android.util.SparseArray;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.MediaFileTrash;
import com.baidu.mobileguardian.modules.deepclean.trash.result.CleanResultBase;
import com.baidu.mobileguardian.modules.deepclean.trash.result.TypedItemResult;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanPrefs;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 媒体文件相关的数据分类
 *
 */
public class MediaFileCategory extends TrashCategory{

    private double progress;
    private int selectedCount;
    private long selectedSize;
    private int totalCount;
    private SparseArray<MediaFileItem> entries;
    private String fileKey;

    public MediaFileCategory(int categoryType, CategoryItem baseItem, Context context){
    	super(categoryType, baseItem, context);
        progress = -1;
        selectedCount = 0;
        selectedSize = 0;
        totalCount = 0;
        entries = new SparseArray<MediaFileItem>();
        fileKey = "defaultFileKey";
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Returns a freshly built TypedItemResult rather than a copy of this category, refreshing size
     * and counters as a side effect.
     */
    @Override
    public Object clone(){
        return buildResult();
    }


    /*
     * TrashCategory
     */
    @Override
    public CleanResultBase buildResult(){
    	TypedItemResult result = null;
    	// The result is created with this category's type before the shared class-level lock is
    	// taken.
    	result = new TypedItemResult(type);
    	synchronized (MediaFileCategory.class) {
    		// Null items are skipped; each other item adds only its child 0, under the item's
    		// SparseArray key.
    		for (int index = 0; index < entries.size(); index++) {
    			MediaFileItem item = entries.valueAt(index);
                if (item != null) {
                	LastModifiedFileTrash tItem = (LastModifiedFileTrash)item.getEntry(0L);
                    result.addItem(getKey(index), tItem);
                }
            }
        }
        // Totals are copied from the result outside the lock; e.g. items of 2 MB and 6 MB set the
        // size to 8 MB.
        setSize(result.getTotalSize());
        updateSizeText();
        selectedCount = result.getItemCount();
        selectedSize = result.getFlaggedSize();
        totalCount = result.getCount();
        return result;
    }

    @Override
    public void reset(){
        // Rebuilds size and tallies from the items, walking keys upward until -1; any item of size
        // 0 is removed, e.g. keys 0,1,2 with item 1 empty leave 0 and 2, so keys keep a gap until
        // sortEntries.
        synchronized (MediaFileCategory.class){
            setSize(0L);
            selectedSize = 0L;
            selectedCount = 0;
            totalCount = 0;
            int key = entries.size() > 0 ? entries.keyAt(0) : -1;
            while (key != -1){
                int index = entries.indexOfKey(key);
                // 先取下一个key，当前项可能被移除
                int nextKey = entries.size() > index + 1 ? entries.keyAt(index + 1) : -1;
                MediaFileItem item = entries.get(key);
                item.deselectIfEmpty();
                if (item.getSize() > 0){
                    addSize(item.getSize(), false);
                    selectedCount += item.getSelectedCount();
                    selectedSize += item.getSelectedSize();
                    totalCount += item.getCount();
                }else{
                	entries.remove(key);
                }
                key = nextKey;
            }
            updateSizeText();
        }
    }

    @Override
    public boolean addTrash(BaseTrashData trash){
        boolean flag = true;
        if (trash instanceof MediaFileTrash) {
			MediaFileItem item = new MediaFileItem(trash, this, context);
			// The key is one past the largest key in use, so the new item lands at the end.
			entries.put(nextKey(entries), item);
			totalCount++;
			addSize(item.getSize(), true);
		} else {
			flag = false;
		}
        return flag;
    }

    @Override
    public void performAction(){
        // Types 1024, 2048 and 4096 report the item count and size through the temp, log and apk
        // reporters; any other type reports nothing.
        switch (getType()) {
		case 1024:
			DeepCleanReporter.reportCategoryTemp(entries.size(), getSize());
			break;
		case 2048:
			DeepCleanReporter.reportCategoryLog(entries.size(), getSize());
			break;
		case 4096:
			DeepCleanReporter.reportCategoryApk(entries.size(), getSize());
			break;
		default:
			break;
		}
    }

    @Override
    public void writeTo(){
        // Stores the size, the item count and the serialized items under this category's type.
        DeepCleanPrefs.setScanResultContent(context, getType(), getSize());
        DeepCleanPrefs.setScanResultSubNum(context, getType(), entries.size());
        DeepCleanPrefs.setScanResultSub(context, getType(), DeepCleanUtils.serializeItems(getEntries()).toString());
    }

    @Override
    public void readFrom(){
        // The size is taken from the stored value and the tallies are not rebuilt; each parsed
        // item, cast to MediaFileItem, goes under key entries.size().
        setSize(DeepCleanPrefs.getScanResultContent(context, getType()));
        List<TrashItem> item = DeepCleanUtils.parseItems(DeepCleanPrefs.getScanResultSub(context, getType()), this, context);
        for (TrashItem item2 : item){
        	MediaFileItem pItem = (MediaFileItem)item2;
            entries.put(entries.size(), pItem);
        }
    }

    @Override
    public int getCount(){
        return entries.size();
    }

    @Override
    public long getKey(int index){
        // Positions at or past the end give -1, which getEntry answers with null.
        return index < entries.size() ? entries.keyAt(index) : -1;
    }

    @Override
    public Object getEntry(long key){
        return entries.get((int)key);
    }

    @Override
    public int getSelectedCount(){
        return selectedCount;
    }

    @Override
    public long getSelectedSize(){
        return selectedSize;
    }

    @Override
    public Object getEntryData(long key){
        // Media items give no extra per-entry data, so every key returns null.
        return null;
    }

    @Override
    public void sortEntries(){
        // Items are gathered from the highest key down, skipping duplicates; since
        // Collections.sort is stable, items that compare equal end up in reverse of their old key
        // order.
        List<MediaFileItem> items = new LinkedList<MediaFileItem> ();
        for (int index = entries.size() - 1; index >= 0; index--){
        	MediaFileItem item = entries.valueAt(index);
            if (!items.contains(item)){
                items.add(item);
            }
        }
        Collections.sort(items);
        entries.clear();
        int kIndex = 0;
        MediaFileItem item;
        // The put sits in the loop's update clause, so it runs after the body fetches the item:
        // each item is stored at kIndex, then kIndex advances, giving keys 0..n-1.
        for (Iterator<MediaFileItem> iterator = items.iterator(); iterator.hasNext(); entries.put(kIndex++, item))
            item = (MediaFileItem)iterator.next();
    }

    @Override
    public void selectAll(boolean select){
        // Tallies are rebuilt as the sum of what each item reports after its selection changes.
        selectedCount = 0;
        selectedSize = 0L;
        for (int i = 0; i < entries.size(); i++){
            MediaFileItem item = (MediaFileItem)entries.valueAt(i);
            item.selectAll(select);
            selectedSize += item.getSelectedSize();
            selectedCount += item.getSelectedCount();
        }
    }

    @Override
    public boolean isAllSelected(){
        // An empty category with a zero tally counts as all selected.
        return selectedCount == entries.size();
    }

    @Override
    public double getSortValue(){
        return TrashTypeUtils.calcTrashPriority(context,
        		getType(), entries.size(), getSize());
    }

    @Override
    public boolean selectEntry(long key, boolean selected){
        // Selects or clears child 0 and moves the tallies by one item and its whole size; unknown
        // keys return false.
        boolean result = true;
        MediaFileItem entry = entries.get((int)key);
        if (entry != null){
            entry.selectEntry(0L, selected);
            selectedCount = selectedCount + (selected ? 1 : -1);
            selectedSize = selectedSize + (selected ? entry.getSize() : -entry.getSize());
        }else{
            result = false;
        }
        return result;
    }

    public List<TrashItem> getEntries(){
    	// Builds a new list of items in ascending key order for writeTo to serialize.
    	List<TrashItem> entries = new LinkedList<TrashItem>();
        for (int index = 0; index < this.entries.size(); index++){
            entries.add(this.entries.valueAt(index));
        }
        return entries;
    }
}
