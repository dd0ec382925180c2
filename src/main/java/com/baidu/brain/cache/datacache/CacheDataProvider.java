/*
 * Content provider that fronts an LruMemoryCache, which itself writes through to a hybrid memory
 * and disk cache. Queries wrap the looked-up bytes in a CacheDataCursor, and inserts store the key
 * and data columns. Delete and update change nothing and return 0.
 */
package com.baidu.brain.cache.datacache;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class CacheDataProvider extends ContentProvider{
	private LruMemoryCache cache;
	
	@Override
	public boolean onCreate() {
		cache = new LruMemoryCache(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// The key comes only from selectionArgs[0], and the selection string is ignored.
		String key = selectionArgs[0];
		byte[] data = cache.get(key);
		return new CacheDataCursor(data);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String key = values.getAsString("key");
		byte[] dt = values.getAsByteArray("data");
		cache.put(key, dt);
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
}
