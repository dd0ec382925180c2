/*
 * Declares three WhiteListItem lists for pending, selected and completed items; pending items can
 * be set or added, while the others grow one item at a time through selectItem or completeItem.
 */
package com.baidu.mobileguardian.antispam.modules.markapi;

import com.baidu.mobileguardian.antispam.modules.view.WhiteListItem;

import java.util.ArrayList;

public interface  ItemListSource {
	
	ArrayList<WhiteListItem> getPendingItems();
	
	void setPendingItems(ArrayList<WhiteListItem> pendItems);
	
	void addPendingItem(WhiteListItem pendItem);
	
	ArrayList<WhiteListItem> getSelectedItems();
	
	void selectItem(WhiteListItem selectedItem);
	
	ArrayList<WhiteListItem> getCompletedItems();
	
	void completeItem(WhiteListItem completedItem);

}
