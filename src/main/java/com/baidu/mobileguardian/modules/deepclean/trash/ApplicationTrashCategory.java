/*
 * Gathers leftover application data into one deep-clean category, holding each
 * ApplicationTrashGroup in a SparseArray keyed by int. addTrash appends groups and grows the
 * inherited size, reset drops empty groups and recounts, and buildResult packs child 0 of every
 * group into an ItemResult and copies its totals back into the counters. sortEntries renumbers
 * keys 0..n-1 in sorted order, while selectAll and selectEntry keep the selection tallies in step
 * with the groups. writeTo and readFrom save and restore the category through DeepCleanPrefs under
 * its type, and buildResult and reset lock on the class object, one lock shared by every instance.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;
import android.util.SparseArray;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.ApplicationTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.modules.deepclean.trash.result.CleanResultBase;
import com.baidu.mobileguardian.modules.deepclean.trash.result.ItemResult;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanPrefs;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用残留数据分类
 *
 */
public class ApplicationTrashCategory extends TrashCategory{

    /**
     * Running selection tally: selectEntry moves it by one per group, and buildResult, reset and
     * selectAll overwrite it from the result or the groups.
     */
    private int selectedCount;
    private long selectedSize;
    private int totalCount;
    /**
     * Keys can have gaps after reset removes groups; sortEntries renumbers them 0..n-1, and getKey
     * maps a position to its key.
     */
    private SparseArray<ApplicationTrashGroup> entries;
    private String applicationKey;

    public ApplicationTrashCategory(int categoryType, CategoryItem baseItem,
    		Context context){
    	super(categoryType, baseItem, context);
        entries = new SparseArray<ApplicationTrashGroup> ();
        totalCount = 0;
        selectedCount = 0;
        selectedSize = 0;
        applicationKey = "defaultApplicationKey";
        Class<Hack> hackClass = Hack.class;
	}

    /**
     * Returns a freshly built ItemResult rather than a copy of this category, and like any
     * buildResult call it also refreshes the size and counters.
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
        // Each non-null group contributes only its child 0, cast to AppTrashItem and stored under
        // the group's SparseArray key.
        ItemResult result = null;
        synchronized (ApplicationTrashCategory.class){
            result = new ItemResult();
            for (int gid = 0; gid < entries.size(); gid++){
            	ApplicationTrashGroup entry = entries.valueAt(gid);
                if (entry != null){
                	AppTrashItem tItem = (AppTrashItem)entry.getEntry(0L);
                    result.addItem(getKey(gid), tItem);
                }
            }
        }
        // Size and counters are copied from the result outside the lock; e.g. groups of 3 MB and 5
        // MB set the size to 8 MB.
        setSize(result.getTotalSize());
        updateSizeText();
        totalCount = result.getCount();
        selectedCount = result.getItemCount();
        selectedSize = result.getFlaggedSize();
        return result;
    }

    @Override
    public void reset(){
        // Rebuilds size and tallies from scratch, walking keys upward with -1 ending the loop; a
        // group whose size is 0 is removed, e.g. keys 0,1,2 with group 1 empty leave keys 0 and 2.
        synchronized (ApplicationTrashCategory.class){
            setSize(0);
            selectedSize = 0;
            totalCount = 0;
            selectedCount = 0;
            int key = entries.size() > 0 ? entries.keyAt(0) : -1;
            while (key != -1){
                int index = entries.indexOfKey(key);
                // 先取下一个key，当前项可能被移除
                int nextKey = entries.size() > index + 1 ? entries.keyAt(index + 1) : -1;
                ApplicationTrashGroup group = entries.get(key);
                group.unselectIfEmpty();
                if (group.getSize() > 0){
                    addSize(group.getSize(), false);
                    totalCount += group.getCount();
                    selectedCount += group.getSelectedCount();
                    selectedSize += group.getSelectedSize();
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
        if (trash instanceof ApplicationTrashData) {
        	ApplicationTrashData apTrash = (ApplicationTrashData)trash;
			ApplicationTrashGroup item = new ApplicationTrashGroup(apTrash, this,
					context);
			addSize(item.getSize(), true);
			// The key is one past the largest key in use, so the new group lands at the end.
			entries.put(nextKey(entries), item);
			// Here totalCount counts groups one by one, while buildResult and reset replace it
			// with the counts reported by the result or the groups.
			totalCount++;
		} else {
			flag = false;
		}
        return flag;
    }

    @Override
    public int getCount(){
        return entries.size();
    }

    @Override
    public long getKey(int index){
        // Positions at or past the end give -1, which getEntry and getEntryData then treat as a
        // missing key and answer with null.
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
    	ApplicationTrashGroup group = entries.get((int)key);
        return group != null ? group.getIcon() : null;
    }

    @Override
    public void sortEntries(){
        // Each group is taken once, even if stored under two keys, then sorted by natural order
        // and put back under keys 0..n-1; e.g. keys 0,3,7 become 0,1,2.
        List<ApplicationTrashGroup> items = new LinkedList<ApplicationTrashGroup> ();
        for (int index = 0; index < entries.size(); index++){
        	ApplicationTrashGroup item = entries.valueAt(index);
            if (!items.contains(item)){
                items.add(item);
            }
        }
        Collections.sort(items);
        entries.clear();
        int kIndex = 0;
        Iterator<ApplicationTrashGroup> iterator = items.iterator();
        while (iterator.hasNext()){
        	ApplicationTrashGroup item = iterator.next();
            entries.put(kIndex, item);
            kIndex++;
        }
    }

    @Override
    public void selectAll(boolean select){
        // Tallies are rebuilt as the sum of what each group reports after its selection changes.
        selectedCount = 0;
        selectedSize = 0;
        for (int index = 0; index < entries.size(); index++) {
			ApplicationTrashGroup item = entries.valueAt(index);
			item.setAllSelected(select);
			selectedSize += item.getSelectedSize();
			selectedCount += item.getSelectedCount();
		}
    }

    @Override
    public boolean isAllSelected(){
        // Compares the tally with the group count, so a category with no groups and a zero tally
        // counts as all selected.
        return selectedCount == entries.size();
    }

    @Override
    public double getSortValue(){
        return TrashTypeUtils.calcTrashPriority(context,
        		getType(), entries.size(), getSize());
    }

    @Override
    public boolean selectEntry(long key, boolean isSelected){
        // Selects or clears child 0 of the group and moves the tallies by one group and its whole
        // size; e.g. selecting a 4 MB group adds 1 and 4 MB. Unknown keys return false.
        boolean flag = true;
        ApplicationTrashGroup entry = entries.get((int)key);
        if (entry != null){
            entry.setChildSelected(0L, isSelected);
            selectedCount = selectedCount + (isSelected ? 1 : -1);
            selectedSize = selectedSize + (isSelected ? entry.getSize() : -entry.getSize());
        }else{
            flag = false;
        }
        return flag;
    }

    @Override
    public void writeTo(){
        // Stores the size, the group count and the serialized groups under this category's type.
        DeepCleanPrefs.setScanResultContent(context, getType(), getSize());
        DeepCleanPrefs.setScanResultSubNum(context, getType(), entries.size());
        DeepCleanPrefs.setScanResultSub(context, getType(), DeepCleanUtils.serializeItems(getEntries()).toString());
    }

    @Override
    public void readFrom(){
        // The size comes from the stored value, not from the parsed groups, and the tallies are
        // left as they were; each group goes under key entries.size(), so into an empty category
        // they land at 0..n-1.
        setSize(DeepCleanPrefs.getScanResultContent(context, getType()));
        List<TrashItem> items = DeepCleanUtils.parseItems(DeepCleanPrefs.getScanResultSub(context, getType()), this, context);
        for (TrashItem item : items){
        	ApplicationTrashGroup group = (ApplicationTrashGroup)item;
            entries.put(entries.size(), group);
        }
    }

    @Override
    public void performAction(){
        // Only type 512 is reported, with the group count and size; every other type does nothing.
        switch (getType()) {
		case 512:
			DeepCleanReporter.reportCategoryBig(entries.size(), getSize());
			break;
		default:
			break;
		}
    }

    public List<TrashItem> getEntries(){
        // Builds a new list of the groups in ascending key order, which writeTo serializes.
        List<TrashItem> entries = new LinkedList<TrashItem> ();
        for (int index = 0; index < this.entries.size(); index++){
            entries.add(this.entries.valueAt(index));
        }
        return entries;
    }
}
