/*
 * Stores user marks as label and labeluseful pairs in the SelfMarks provider table. setCount
 * inserts a pair, setCountWithLabel rewrites matching rows, and removeCount deletes them by label.
 * getCounts reads every pair into a map and getCount looks up one value, both through a singleton
 * whose static Context comes from the call that built it. Read failures are swallowed, so a caller
 * sees an empty map or -1 instead of an exception.
 */
package com.baidu.mobileguardian.antispam.modules.usermark;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.engine.db.SelfMarks;
import com.baidu.mobileguardian.antispam.modules.markapi.CountStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据的持久化存储：标记的数据
 * 
 */

public class LabelStore implements CountStore {

	private static LabelStore     instance;
	private static Context context;
	
	public static LabelStore getInstance(Context cxt) {

		if(instance == null) {
			synchronized (LabelStore.class) {
				instance = new LabelStore(cxt);
			}
		}
		
		return instance;
	}
	
	private LabelStore(Context cxt) {
		context = cxt;
		Class<Hack> hackClass = Hack.class;
	}
	
	/**
	 * 插入{@code label}标记及其 labeluseful 值
	 * 
	 * @param label: 被标记的字符串
	 * @param labelUseful: 标记的 labeluseful 值
	 */
	@Override
	public void setCount(String label, int labelUseful) {

		ContentValues cv = new ContentValues();
		// Inserts without checking for an existing row with the same label; any duplicate handling
		// is left to the provider.
		cv.put("label", label);
		cv.put("labeluseful", labelUseful);
		
		context.getContentResolver().insert(SelfMarks.uri, cv);
	}
	
	@Override
	public void setCountWithLabel(String label, String newLabel, int labelUseful) {
		
		ContentValues cv = new ContentValues();
		cv.put("label", newLabel);
		cv.put("labeluseful", labelUseful);
		
		// Matches rows on the old label and overwrites both the label and the value; if no row
		// matches, nothing is written, because update never inserts.
		String whereCaluse = "label = ?";
		String[] whereArgs = {label};
		
		context.getContentResolver().update(SelfMarks.uri, cv, whereCaluse, whereArgs);
	}

	/**
	 * 删除存储器中的{@code label}标记的数据
	 */
	@Override
	public void removeCount(String label) {
		
		String whereCaluse = "label = ?";
		String[] whereArgs = {label};
		
		context.getContentResolver().delete(SelfMarks.uri, whereCaluse, whereArgs);
	}

	/**
	 * 获取存储器中所有的标记及其 labeluseful 值
	 */
	@Override
	public Map<String, Integer> getCounts() {
		
		// Keyed by label, so if the table holds duplicate labels, the row read last replaces the
		// earlier ones.
		Map<String, Integer> words = new HashMap<String, Integer>();

		Cursor cursor = null;
		String[] projection = SelfMarks.columns;
		Uri uri = SelfMarks.uri;
		int word_index = SelfMarks.labelIndex;
		int count_index = SelfMarks.labelUsefulIndex;
		try {
			cursor = context.getContentResolver().query(uri, projection,
					null, null, null);

			while (cursor != null && cursor.moveToNext()) {
				words.put(cursor.getString(word_index), cursor.getInt(count_index));
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return words;
	}
	
	/**
	 * 获取{@code label}标记的计数，如果不存在
	 * 则返回 -1
	 * 
	 * @param label: 被标记的字符串
	 */
	@Override
	public int getCount(String label) {

		// Stays -1 when no row matches or the query fails, so -1 also stands for a read error.
		int count = -1;
		
		Cursor cursor = null;
		String[] projection = SelfMarks.columns;
		Uri uri = SelfMarks.uri; 
		int count_index = SelfMarks.labelUsefulIndex;
		
		String whereCaluse = "label = ?";
		String[] whereArgs = {label};
		
		try {
			cursor = context.getContentResolver().query(uri, projection, whereCaluse, whereArgs, null);

			// Only the first matching row is read; any further duplicates are ignored.
			if (cursor != null && cursor.moveToNext()) {
				count = cursor.getInt(count_index);
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return count;
	}

}
