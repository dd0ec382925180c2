/*
 * Singleton client for the cache content provider. query2 looks up a key and reports to
 * StatReporter how long the query took. insert2 sends the key and data under the column names that
 * CacheDataProvider reads.
 */
package com.baidu.brain.cache.datacache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.brain.common.StatReporter;

import java.util.Date;

public final class ProviderClient{
	private static volatile ProviderClient instance = null;
	private Context context;
	private final String uri; 
	
	private ProviderClient(Context ctx){
		context = ctx.getApplicationContext();  
		String pkg = context.getPackageName();
		// The authority is built from the application's package name, so each app addresses its
		// own provider.
		uri =  new StringBuffer().append("content://").append(pkg)
				.append(".brain.cache").toString();
	}
	
	public static ProviderClient getInstance(Context ctx){
		if(instance == null){
			synchronized(ProviderClient.class){
				if(instance == null)
					instance = new ProviderClient(ctx);
			}
		}
		return instance;
	}
	
	public byte[] query2(String key){
		byte[] res = null;

		long start = new Date().getTime();
		Uri cacheAddress = Uri.parse(uri);
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(cacheAddress, null, "key=?",
				new String[] { key }, null);
		// Only the first row's first column is read; an empty cursor yields null.
		if (cursor.moveToNext()) {
			res = cursor.getBlob(0);
		}
		cursor.close();
		
		long duration = new Date().getTime() - start;
		StatReporter reporter = StatReporter.getInstance();
		reporter.reportInt(924, 924004, (int)duration);

		return res;
	}
	
	public boolean insert2(String key, byte[] data){
		ContentValues values = new ContentValues();
		values.put("key", key);		
		values.put("data", data);		
		
		Uri cacheAddress = Uri.parse(uri);
		ContentResolver resolver = context.getContentResolver();
		resolver.insert(cacheAddress,values);		
			
		// Returns true once the insert call returns; the returned Uri is not checked.
		return true;
	}	
}
