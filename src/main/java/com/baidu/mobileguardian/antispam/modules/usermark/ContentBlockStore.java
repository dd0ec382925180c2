/*
 * Persists block rules through the Android ContentResolver, with one provider table per BlockItem
 * type: 1 call log, 2 black contacts, 3 black labels, 4 locations, 5 user-defined numbers, 6
 * user-defined sections. setCallRecords inserts a batch by dispatching on the type, and each
 * getter queries one table and rebuilds items tagged with that table's type. addCallRecord deletes
 * rows through the same mapping, so the type code is what ties writes, reads and deletes together.
 * Day strings are kept in a separate table, which setKeywords replaces and getKeywords reads. The
 * readers swallow query exceptions and return whatever rows were collected, which may be none.
 */
package com.baidu.mobileguardian.antispam.modules.usermark;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.engine.db.BlackLabelColumns;
import com.baidu.mobileguardian.antispam.engine.db.BlackLocationColumns;
import com.baidu.mobileguardian.antispam.engine.db.BlockDayOfWeekColumns;
import com.baidu.mobileguardian.antispam.engine.db.BlockUseDefineNumberColumns;
import com.baidu.mobileguardian.antispam.engine.db.BlockUseDefineSectionColumns;
import com.baidu.mobileguardian.antispam.engine.db.BlackContactColumns;
import com.baidu.mobileguardian.antispam.engine.db.CallLogContract;
import com.baidu.mobileguardian.antispam.modules.markapi.AdListSource;
import com.baidu.mobileguardian.antispam.modules.view.BlockItem;
import com.baidu.mobileguardian.antispam.util.AreaUtil;

import java.util.ArrayList;

/**
 * 拦截记录的持久化存储
 *
 */

public class ContentBlockStore implements AdListSource {

	/**
	 * Static and set by the constructor, so every method uses the Context from the call that built
	 * the singleton.
	 */
	private static Context context;
	private static ContentBlockStore instance;

	/**
	 * Once an instance exists, later calls return it and ignore the cxt they pass.
	 */
	public static ContentBlockStore getInstance(Context cxt) {

		if (instance == null) {
			synchronized (ContentBlockStore.class) {
				instance = new ContentBlockStore(cxt);
			}
		}

		return instance;
	}

	/**
	 * 拦截记录的持久化存储构造函数
	 */
	private ContentBlockStore(Context cxt) {
		context = cxt;
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 设置拦截记录的的持久化存储
	 */
	@Override
	public void setCallRecords(ArrayList<BlockItem> blockItems) {

		int size = blockItems.size();

		for (int i = 0; i < size; i++) {
			BlockItem item = blockItems.get(i);
			ContentValues cv = new ContentValues();

			Uri uri = null;

			// Picks the columns and the table from item.type; for types 3 and 4 the label text
			// travels in the number field, and for type 6 the section does.
			if (item.type == 1) {
				cv.put("number", item.number);
				// The stored date is the time of insertion, not any time carried by the item.
				cv.put("date", System.currentTimeMillis());
				uri = CallLogContract.uri;
			} else if (item.type == 2) {
				cv.put("number", item.number);
				cv.put("name", item.label);
				uri = BlackContactColumns.blackContactUri;
			} else if (item.type == 3) {
				cv.put("label", item.number);
				uri = BlackLabelColumns.blackLabelUri;
			} else if (item.type == 4) {
				cv.put("label", item.number);
				uri = BlackLocationColumns.blackLocationUri;
			} else if (item.type == 5) {
				cv.put("number", item.number);
				uri = BlockUseDefineNumberColumns.blockUseDefineNumberUri;
			} else if (item.type == 6) {
				cv.put("section", item.number);
				uri = BlockUseDefineSectionColumns.blockUseDefineSectionUri;
			}

			// Each item is inserted on its own, so if one insert throws, the rows inserted before
			// it stay stored.
			context.getContentResolver().insert(uri, cv);

		} // for
	}

	/**
	 * 获取拦截的电话记录
	 */
	@Override
	public ArrayList<BlockItem> getCallRecords() {
		ArrayList<BlockItem> blockedCallLogs = new ArrayList<BlockItem>();

		Cursor cursor = null;
		try {
			// Null selection and sort arguments fetch every row in the provider's default order.
			cursor = context.getContentResolver().query(
					CallLogContract.uri, CallLogContract.projection,
					null, null, null);

			// A null cursor skips the loop, so the caller gets an empty list rather than an
			// exception.
			while (cursor != null && cursor.moveToNext()) {
				BlockItem item = new BlockItem();
				item.type = 1;
				// Call-log rows carry only a number, so the label is left null.
				item.label = null;
				item.number = cursor
						.getString(CallLogContract.numberIndex);

				blockedCallLogs.add(item);
			}
		} catch (Exception e) {

		} finally {
			// Runs on both the normal and the exception path, so the cursor is closed even when
			// reading a row fails.
			if (cursor != null) {
				cursor.close();
			}
		}

		return blockedCallLogs;
	}

	/**
	 * 拦截短信记录
	 */
	@Override
	public ArrayList<BlockItem> getSmsRecords() {
		ArrayList<BlockItem> blockedSmsLogs = new ArrayList<BlockItem>();

		Cursor cursor = null;
		// Reads the black-contact table and tags each item with type 2, putting the contact name
		// into label.
		Uri uri = BlackContactColumns.blackContactUri;
		String[] projection = BlackContactColumns.projection;
		int number_index = BlackContactColumns.numberIndex;
		int name_index = BlackContactColumns.nameIndex;
		try {
			cursor = context.getContentResolver().query(uri, projection,
					null, null, null);

			while (cursor != null && cursor.moveToNext()) {
				BlockItem item = new BlockItem();
				item.type = 2;
				item.label = cursor.getString(name_index);
				item.number = cursor.getString(number_index);

				blockedSmsLogs.add(item);
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return blockedSmsLogs;
	}

	/**
	 * 获取拦截项
	 */
	@Override
	public ArrayList<BlockItem> getBlockedRecords() {
		ArrayList<BlockItem> blockedRecords = new ArrayList<BlockItem>();

		Cursor cursor = null;
		// Reads the black-label table as type 3; the label text is returned in the number field,
		// matching how setCallRecords writes it.
		Uri uri = BlackLabelColumns.blackLabelUri;
		String[] projection = BlackLabelColumns.projection;
		int number_index = BlackLabelColumns.labelIndex;
		try {
			cursor = context.getContentResolver().query(uri, projection,
					null, null, null);

			while (cursor != null && cursor.moveToNext()) {
				BlockItem item = new BlockItem();
				item.type = 3;
				item.label = null;
				item.number = cursor.getString(number_index);

				blockedRecords.add(item);
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return blockedRecords;
	}

	/**
	 * 获取地区标签，省份在前，城市在后
	 */
	@Override
	public ArrayList<BlockItem> getWhiteRecords() {
		ArrayList<BlockItem> whiteRecords = new ArrayList<BlockItem>();

		Cursor cursor = null;
		// Reads the location table as type 4, with the location name in the number field.
		Uri uri = BlackLocationColumns.blackLocationUri;
		String[] projection = BlackLocationColumns.projection;
		int number_index = BlackLocationColumns.labelIndex;
		try {
			cursor = context.getContentResolver().query(uri, projection,
					null, null, null);

			while (cursor != null && cursor.moveToNext()) {
				BlockItem item = new BlockItem();
				item.type = 4;
				item.label = null;
				item.number = cursor.getString(number_index);

				whiteRecords.add(item);
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// Reordering is skipped when nothing was read, which also avoids calling AreaUtil with
		// empty input.
		if (whiteRecords.size() != 0) {
			ArrayList<BlockItem> provinceRecords = new ArrayList<BlockItem>();
			ArrayList<BlockItem> cityRecords = new ArrayList<BlockItem>();

			AreaUtil.splitCitiesByProvince(whiteRecords, provinceRecords,
					cityRecords, context);

			// Rebuilds the list so that all province entries come before all city entries; the
			// order inside each group is the order AreaUtil filled them.
			whiteRecords.clear();
			whiteRecords.addAll(provinceRecords);
			whiteRecords.addAll(cityRecords);

			provinceRecords.clear();
			cityRecords.clear();
		}

		return whiteRecords;
	}

	/**
	 * 指定号码
	 */
	@Override
	public ArrayList<BlockItem> getMarkedRecords() {
		ArrayList<BlockItem> markedRecords = new ArrayList<BlockItem>();

		Cursor cursor = null;
		// Reads the user-defined number table and tags each item with type 5.
		Uri uri = BlockUseDefineNumberColumns.blockUseDefineNumberUri;
		String[] projection = BlockUseDefineNumberColumns.projection;
		int number_index = BlockUseDefineNumberColumns.numberIndex;
		try {
			cursor = context.getContentResolver().query(uri, projection,
					null, null, null);

			while (cursor != null && cursor.moveToNext()) {
				BlockItem item = new BlockItem();
				item.type = 5;
				item.label = null;
				item.number = cursor.getString(number_index);

				markedRecords.add(item);
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return markedRecords;
	}

	/**
	 * 获取自定义区段
	 */
	@Override
	public ArrayList<BlockItem> getTrashRecords() {
		ArrayList<BlockItem> trashRecords = new ArrayList<BlockItem>();

		Cursor cursor = null;
		// Reads the user-defined section table as type 6, copying the section into the number
		// field.
		Uri uri = BlockUseDefineSectionColumns.blockUseDefineSectionUri;
		String[] projection = BlockUseDefineSectionColumns.projection;
		int section_index = BlockUseDefineSectionColumns.sectionIndex;
		try {
			cursor = context.getContentResolver().query(uri, projection,
					null, null, null);

			while (cursor != null && cursor.moveToNext()) {
				BlockItem item = new BlockItem();
				item.type = 6;
				item.label = null;
				item.number = cursor.getString(section_index);

				trashRecords.add(item);
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return trashRecords;
	}

	/**
	 * 删除拦截项；省份标签会删除其下所有城市的标签
	 */
	@Override
	public void addCallRecord(BlockItem item) {
		// Deletes, not adds: it removes every row whose key column equals item.number in the table
		// chosen by item.type, and passing the number as a bound argument keeps it out of the SQL
		// text.
		String whereCaluse = null;
		Uri uri = null;
		String[] whereArgs = { item.number };
		if (item.type == 1) {

			whereCaluse = "number= ?";
			uri = CallLogContract.uri;
		} else if (item.type == 2) {
			whereCaluse = "number= ?";
			uri = BlackContactColumns.blackContactUri;
		} else if (item.type == 3) {
			whereCaluse = "label= ?";
			uri = BlackLabelColumns.blackLabelUri;
		} else if (item.type == 4 && "city".equals(item.label)) {
			whereCaluse = "label= ?";
			uri = BlackLocationColumns.blackLocationUri;
		} else if (item.type == 4 && "provice".equals(item.label)) {
			removeCityLabels(item);
			return;
		} else if (item.type == 5) {

			whereCaluse = "number= ?";
			uri = BlockUseDefineNumberColumns.blockUseDefineNumberUri;
		} else if (item.type == 6) {
			whereCaluse = "section= ?";
			uri = BlockUseDefineSectionColumns.blockUseDefineSectionUri;
		}

		// Every matching row is removed, so duplicates of the same number go together.
		context.getContentResolver().delete(uri, whereCaluse, whereArgs);
	}

	/**
	 * 删除省份下所有城市的地区标签
	 */
	public void removeCityLabels(BlockItem item) {

		// item.number is taken as the province name; only the labels AreaUtil returns for it are
		// deleted, one delete per city, and an empty list deletes nothing.
		ArrayList<String> blockedCities = AreaUtil.getCitiesOfProvince(
				item.number, context);

		Uri uri = BlackLocationColumns.blackLocationUri;
		int size = blockedCities.size();
		for (int i = 0; i < size; i++) {
			String whereCaluse = "label= ?";
			String[] whereArgs = { blockedCities.get(i) };

			context.getContentResolver().delete(uri, whereCaluse, whereArgs);
		} // for
	}

	@Override
	public void setKeywords(ArrayList<String> keywords) {

		// Clears the whole table first, so each call replaces the stored days instead of adding to
		// them; an empty list leaves the table empty.
		context.getContentResolver().delete(
				BlockDayOfWeekColumns.blockDayOfWeekUri, null, null);

		ContentValues cv = new ContentValues();
		Uri uri = BlockDayOfWeekColumns.blockDayOfWeekUri;

		for (String str : keywords) {
			// One ContentValues object is reused, and clearing it on each pass keeps just the
			// current day in it; duplicate strings become separate rows.
			cv.clear();
			cv.put("day", str);
			context.getContentResolver().insert(uri, cv);
		} // for
	}

	@Override
	public ArrayList<String> getKeywords() {
		ArrayList<String> keywords = new ArrayList<String>();

		Cursor cursor = null;
		Uri uri = BlockDayOfWeekColumns.blockDayOfWeekUri;
		String[] projection = BlockDayOfWeekColumns.projection;
		// Returns the raw day strings in provider order, as setKeywords stored them.
		int index = BlockDayOfWeekColumns.dayIndex;
		try {
			cursor = context.getContentResolver().query(uri, projection,
					null, null, null);

			while (cursor != null && cursor.moveToNext()) {
				keywords.add(cursor.getString(index));
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return keywords;
	}
}
