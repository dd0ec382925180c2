/*
 * Keeps whitelist rows in three provider tables chosen by WhiteListItem.type: 2 goes to white
 * contacts with a name and number, 6 goes to user-defined sections, and every other type goes to
 * the WhiteCall number table. setPendingItems inserts a batch, and getPendingItems,
 * getSelectedItems and getCompletedItems each read one table back, tagging items 2, 1 and 6.
 * addPendingItem, selectItem and completeItem each delete matching rows from one of those same
 * three tables. An item stored with a type other than 2 or 6 therefore comes back as type 1. The
 * Context is held statically from the call that created the singleton.
 */
package com.baidu.mobileguardian.antispam.modules.usermark;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.engine.db.WhiteCall;
import com.baidu.mobileguardian.antispam.engine.db.WhiteContactColumns;
import com.baidu.mobileguardian.antispam.engine.db.WhiteUseDefineNumberColumns;
import com.baidu.mobileguardian.antispam.modules.markapi.ItemListSource;
import com.baidu.mobileguardian.antispam.modules.view.WhiteListItem;

import java.util.ArrayList;

/**
 * 白名单数据的持久化存储
 * 
 */

public class SmsBlockStore implements ItemListSource {

	private static Context context;
	private static SmsBlockStore instance = null;

	/**
	 * Double-checked creation: only the first Context passed is kept, and later cxt arguments are
	 * ignored.
	 */
	public static SmsBlockStore getInstance(Context cxt) {

		if (instance == null) {
			synchronized (SmsBlockStore.class) {
				if (instance == null) {
					instance = new SmsBlockStore(cxt);
				}
			}
		}

		return instance;
	}

	private SmsBlockStore(Context cxt) {
		context = cxt;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void setPendingItems(ArrayList<WhiteListItem> pendingItems) {

		// Each item costs one insert, so if one throws, the earlier items stay stored.
		for (WhiteListItem item : pendingItems) {
			if (item.type == 2) {
				ContentValues cv = new ContentValues();
				Uri uri = WhiteContactColumns.uri;
				cv.put("name", item.name);
				cv.put("number", item.number);

				context.getContentResolver().insert(uri, cv);
			} else if (item.type == 6) {
				ContentValues cv = new ContentValues();
				Uri uri = WhiteUseDefineNumberColumns.uri;
				// The section value comes from the number field, and getCompletedItems reads it
				// back into number.
				cv.put("section", item.number);

				context.getContentResolver().insert(uri, cv);
			} else {
				// Covers type 1 and any unlisted type code; each of them stores only the number.
				ContentValues cv = new ContentValues();
				Uri uri = WhiteCall.uri;
				cv.put("number", item.number);

				context.getContentResolver().insert(uri, cv);
			}
		} // for
	}

	@Override
	public ArrayList<WhiteListItem> getPendingItems() {

		ArrayList<WhiteListItem> pendingItems = new ArrayList<WhiteListItem>();

		Cursor cursor = null;
		Uri uri = WhiteContactColumns.uri;
		String[] projection = WhiteContactColumns.projection;
		int name_index = WhiteContactColumns.nameIndex;
		int number_index = WhiteContactColumns.numberIndex;
		try {
			cursor = context.getContentResolver().query(uri, projection,
					null, null, null);

			while (cursor != null && cursor.moveToNext()) {
				WhiteListItem item = new WhiteListItem();
				// Contact rows keep both name and number, unlike the other two tables.
				item.type = 2;
				item.name = cursor.getString(name_index);
				item.number = cursor.getString(number_index);

				pendingItems.add(item);
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return pendingItems;
	}

	/**
	 * 电话：单个
	 */
	@Override
	public ArrayList<WhiteListItem> getSelectedItems() {

		ArrayList<WhiteListItem> selectedItems = new ArrayList<WhiteListItem>();

		Cursor cursor = null;
		Uri uri = WhiteCall.uri;
		String[] projection = WhiteCall.columns;
		int number_index = WhiteCall.numberIndex;
		try {
			cursor = context.getContentResolver().query(uri, projection,
					null, null, null);

			while (cursor != null && cursor.moveToNext()) {
				WhiteListItem item = new WhiteListItem();
				item.type = 1;
				// WhiteCall rows store no name, so it is null and the type is always reported as
				// 1.
				item.name = null;
				item.number = cursor.getString(number_index);

				selectedItems.add(item);
			}

		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return selectedItems;
	}

	@Override
	public ArrayList<WhiteListItem> getCompletedItems() {

		ArrayList<WhiteListItem> completedItems = new ArrayList<WhiteListItem>();

		Cursor cursor = null;
		Uri uri = WhiteUseDefineNumberColumns.uri;
		String[] projection = WhiteUseDefineNumberColumns.projection;
		// Reads the section column and returns it through the number field, mirroring how
		// setPendingItems writes type 6.
		int number_index = WhiteUseDefineNumberColumns.sectionIndex;
		try {
			cursor = context.getContentResolver().query(uri, projection,
					null, null, null);

			while (cursor != null && cursor.moveToNext()) {
				WhiteListItem item = new WhiteListItem();
				item.type = 6;
				item.name = null;
				item.number = cursor.getString(number_index);

				completedItems.add(item);
			}

		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return completedItems;
	}

	@Override
	public void addPendingItem(WhiteListItem item) {

		// Removes every white-contact row whose number equals item.number; it adds nothing.
		String whereCaluse = "number= ?";
		String[] whereArgs = { item.number };
		Uri uri = WhiteContactColumns.uri;

		context.getContentResolver().delete(uri, whereCaluse, whereArgs);

	}

	@Override
	public void selectItem(WhiteListItem item) {

		// Deletes matching rows from the WhiteCall table, which holds the items that
		// setPendingItems stored with types other than 2 or 6.
		String whereCaluse = "number= ?";
		String[] whereArgs = { item.number };
		Uri uri = WhiteCall.uri;

		context.getContentResolver().delete(uri, whereCaluse, whereArgs);
	}

	@Override
	public void completeItem(WhiteListItem item) {
		// Matches on the section column using item.number, the same field setPendingItems used to
		// write it.
		String whereCaluse = "section= ?";
		String[] whereArgs = { item.number };
		Uri uri = WhiteUseDefineNumberColumns.uri;

		context.getContentResolver().delete(uri, whereCaluse, whereArgs);
	}
}
