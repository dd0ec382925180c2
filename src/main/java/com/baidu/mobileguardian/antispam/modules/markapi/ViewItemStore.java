/*
 * Declares a store of StrangeCallViewItem entries keyed by a tag string, with add, find, update,
 * replace and removal by item or by key.
 */
package com.baidu.mobileguardian.antispam.modules.markapi;

import com.baidu.mobileguardian.antispam.modules.view.StrangeCallViewItem;

public interface ViewItemStore {
	
	void addItem(StrangeCallViewItem item);
	
	void clearItemByKey(String tag);
	
	void removeItemByKey(String tag);
	
	void removeItem(StrangeCallViewItem item);
	
	void replaceItem(StrangeCallViewItem item);
	
	void updateItem(StrangeCallViewItem item);
	
	StrangeCallViewItem findItem(String tag);

}
