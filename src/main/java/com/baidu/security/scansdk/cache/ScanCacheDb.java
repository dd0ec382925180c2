/*
 * A SQLite cache for scan results, with two tables. The appinfo table holds per-app rows keyed by
 * the md5 column. The threatinfo table holds threat descriptions keyed by name. An app row refers
 * to its threats through a comma-joined name list. Reads rebuild an AppInfo, look up each named
 * threat, and treat a stale row or any missing threat as a cache miss. Writes upsert the app row,
 * then each attached ThreatDes, with every row time-stamped so that CommonConst.CACHE_TIMEOUT can
 * expire it. One process-wide instance holds the open database.
 */
package com.baidu.security.scansdk.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.baidu.security.scansdk.common.CommonConst;
import com.baidu.security.scansdk.common.LoggerUtils;
import com.baidu.security.scansdk.model.AppInfo;
import com.baidu.security.scansdk.model.ThreatDes;

/**
 * Creates appinfo table if not exists and operate it
 * 
 */
public final class ScanCacheDb {
	/**
	 * These are read by ScanCacheOpenHelper's constructor. Changing dbVersion makes onUpgrade drop
	 * and recreate both tables.
	 */
	String dbName = "cs_cloudscancache.db";
	int dbVersion = 3;
	private ScanCacheOpenHelper helper;
	private Context context;
	public SQLiteDatabase database;
	private static ScanCacheDb instance;

	private ScanCacheDb(Context ctx) {
		// The helper reads dbName and dbVersion from this object, so those field initialisers must
		// have run first, which they have by the time the constructor body executes.
		helper = new ScanCacheOpenHelper(this, ctx);
		
		try {
			database = helper.getWritableDatabase();
		} catch (Exception e) {
			// If a writable handle cannot be opened, the code waits one second and falls back to a
			// read-only handle. Writes through such a handle fail and are caught by the save
			// paths' handlers.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			database = helper.getReadableDatabase();
			e.printStackTrace();
		}
		context = ctx;
	}
	
	/**
	 * get ScanCacheDb instance
	 * @param ctx
	 * @return ScanCacheDb instance
	 */
	public synchronized static ScanCacheDb getInstance(Context ctx) {
		// The first caller's context is the one kept for the life of the process; later contexts
		// are ignored.
		if (instance == null) {
			instance = new ScanCacheDb(ctx);
		}
		
		return instance;
	}
	
	/**
	 * 获取缓存的appInfo
	 * 
	 * @param where
	 *            查询条件
	 * @param args
	 * @return
	 */
	public final AppInfo getAppInfo(String where, String[] args) {
		AppInfo appInfo = null;
		Cursor appinfoCursor = null;
		try {
			appinfoCursor = database.query(
					Constant.AppInfo.TABLE_NAME, null,
					where, args, null, null, null);
			// The log reads args[0], so args must hold at least one element.
			LoggerUtils.v("avscan", "mDB.query +\t" + Constant.AppInfo.TABLE_NAME +"\t"+ where +"\t+"+ args[0]);
			LoggerUtils.v("avscan", "appinfoCursor is null : "+ (appinfoCursor==null?"null":appinfoCursor.getCount()));
			
			// An empty result counts as a cache miss and returns null.
			if (appinfoCursor != null && appinfoCursor.getCount() != 0) {
				appInfo = new AppInfo();
				// Each matching row overwrites the scalar fields of the same AppInfo, while threat
				// names and descriptions keep being appended. With the md5 primary key, a query on
				// md5 matches at most one row.
				while(appinfoCursor.moveToNext()) {

					long insert_time = appinfoCursor.getLong(appinfoCursor.getColumnIndex(Constant.AppInfo.PACKAGE_APK_CACHE_TIME));
					long time = System.currentTimeMillis();
					long timeout = CommonConst.CACHE_TIMEOUT;
					long betweenTime = time - insert_time;
					// A row older than CACHE_TIMEOUT is a miss. For example, with a timeout of
					// 1000 ms, a row stored at t=5000 and read at t=6001 returns null.
					if(betweenTime > timeout) {
						return null;
					}
					appInfo.sigSHA1 = appinfoCursor.getString(appinfoCursor.getColumnIndex(Constant.AppInfo.PACKAGE_SHA1));
					appInfo.md5 = appinfoCursor.getString(appinfoCursor.getColumnIndex(Constant.AppInfo.PACKAGE_MD5));
					appInfo.appPackName = appinfoCursor.getString(appinfoCursor.getColumnIndex(Constant.AppInfo.PACKAGE_NAME));
					appInfo.apkPath = appinfoCursor.getString(appinfoCursor.getColumnIndex(Constant.AppInfo.PACKAGE_APK_PATH));
					// apkVersionName has no column, so it is not restored here.
					appInfo.apkVersion = appinfoCursor.getInt(appinfoCursor.getColumnIndex(Constant.AppInfo.PACKAGE_APK_VERSION));
					appInfo.appLevel = appinfoCursor.getInt(appinfoCursor.getColumnIndex(Constant.AppInfo.PACKAGE_APK_THREAT_LEVEL));

					String threatNames = appinfoCursor.getString(appinfoCursor.getColumnIndex(Constant.AppInfo.PACKAGE_APK_THREAT_NAMES));
					if(!TextUtils.isEmpty(threatNames)) {
						String[] threatsNamesArray = threatNames.split(",");
						for(String name : threatsNamesArray) {
							appInfo.malwareNames.add(name);
							ThreatDes des = null;
							try {
								// expire is false, so a threat description is accepted however old
								// it is. The app row's own age is what limits freshness.
								des = getThreatDes(name, false);
							} catch(Exception e) {
							}


							if(des!=null) {
								appInfo.malwareList.add(des);
							} else {
								// If any listed threat has no description row, the whole app entry
								// is treated as a miss. A caller then rebuilds and resaves it.
								return null;
							}
						}
					}
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			LoggerUtils.v("avscan", e.getMessage());
			// A failed query or read is reported as a miss rather than thrown.
			appInfo = null;
		} finally {
			if (appinfoCursor != null) {
				appinfoCursor.close();
			}
		}
		return appInfo;
	}

	/**
	 * 获取缓存的threatdes
	 * @param  name
	 *
	 * @return
	 */
	public final ThreatDes getThreatDes(String name, boolean expire) {
		ThreatDes des = null;
		Cursor threatdesCursor = null;
		// The description is looked up by threat name, which is the threatinfo primary key.
		String[] args = new String[1];
		args[0] = name;
		try {
			threatdesCursor = database.query(
					Constant.ThreatInfo.TABLE_NAME,
					null,
					Constant.ThreatInfo.PACKAGE_NAME + " = ?", args, null,
					null, null);
			if (threatdesCursor != null && threatdesCursor.getCount() != 0) {
				des = new ThreatDes();
				// 这里是特征库描述查询记录
				while (threatdesCursor.moveToNext()) {

					// 需要检查过期时，插入数据库时间超过缓存时限则返回null
					long insert_time = threatdesCursor.getLong(threatdesCursor.getColumnIndex(Constant.ThreatInfo.PACKAGE_INSERT_TIME));
					long time = System.currentTimeMillis();
					long timeout = CommonConst.CACHE_TIMEOUT;
					long betweenTime = time - insert_time;
					// Staleness is enforced only when expire is true; with false an old row is
					// still returned.
					if(betweenTime > timeout && expire) {
						return null;
					}
					des.name = threatdesCursor.getString(threatdesCursor.getColumnIndex(Constant.ThreatInfo.PACKAGE_NAME));
					des.description = threatdesCursor.getString(threatdesCursor.getColumnIndex(Constant.ThreatInfo.PACKAGE_DESCRIPTION));
					des.rating = threatdesCursor.getString(threatdesCursor.getColumnIndex(Constant.ThreatInfo.PACKAGE_RATING));
					String riskArray = threatdesCursor.getString(threatdesCursor.getColumnIndex(Constant.ThreatInfo.PACKAGE_RISK));
					String privacyArray = threatdesCursor.getString(threatdesCursor.getColumnIndex(Constant.ThreatInfo.PACKAGE_PRIVACY));

					if(!TextUtils.isEmpty(riskArray)) {
						// Risk and privacy are stored as comma-joined strings. Splitting "a,b"
						// yields two list entries, and an empty string adds none.
						String[] risks = riskArray.split(",");
						for( String risk : risks) {
							des.risk.add(risk);
						}
					}

					if(!TextUtils.isEmpty(privacyArray)) {
						String[] privacys = privacyArray.split(",");
						for( String privacy : privacys) {
							des.privacy.add(privacy);
						}
					}

				}
			}
		} finally {
			if (threatdesCursor != null) {
				threatdesCursor.close();
			}
		}
		// The result is null when no row matches.
		return des;
	}
	
	/**
	 * 存储AppInfo到缓存表
	 * 
	 * @param appInfo
	 */
	public final synchronized void saveAppInfo(final AppInfo appInfo) {

		// A null AppInfo is ignored and nothing is written.
		if(appInfo!=null) {
			Cursor cursor = null;

			String timestamp = String.valueOf(System.currentTimeMillis());
			
			final ContentValues values = new ContentValues();
			
			String malwarenames = "";
			for( String str : appInfo.malwareNames) {
				malwarenames += str + ",";
			}
			
			if(!TextUtils.isEmpty(malwarenames)) {
				// This trims the trailing comma: names a and b join to "a,b," and are stored as
				// "a,b". An empty list stays "".
				malwarenames = malwarenames.substring(0, malwarenames.length()-1);
			}
			
			values.put(Constant.AppInfo.PACKAGE_MD5, appInfo.md5);
			values.put(Constant.AppInfo.PACKAGE_SHA1, appInfo.sigSHA1);
			values.put(Constant.AppInfo.PACKAGE_NAME, appInfo.appPackName);
			values.put(Constant.AppInfo.PACKAGE_APK_PATH, appInfo.apkPath);
			values.put(Constant.AppInfo.PACKAGE_APK_VERSION, appInfo.apkVersion);
			values.put(Constant.AppInfo.PACKAGE_APK_THREAT_LEVEL, appInfo.appLevel);
			values.put(Constant.AppInfo.PACKAGE_APK_THREAT_NAMES, malwarenames);
			// The timestamp goes in as a decimal string. getAppInfo reads it back with getLong and
			// compares it to the current time.
			values.put(Constant.AppInfo.PACKAGE_APK_CACHE_TIME, timestamp);

			try {
				cursor = database.query(Constant.AppInfo.TABLE_NAME,
						null, Constant.AppInfo.PACKAGE_MD5 + " = ?",
						new String[] { appInfo.md5 }, null, null, null);
				// This is an upsert keyed on md5: an existing row is updated in place and any
				// other case inserts a new one.
				if (cursor != null && cursor.getCount() != 0) {
					database.update(Constant.AppInfo.TABLE_NAME, values,
							Constant.AppInfo.PACKAGE_MD5 + " = ?", new String[] { appInfo.md5 });
				} else {
					database.insert(Constant.AppInfo.TABLE_NAME, null, values);
				}
			} catch(Exception e){
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			// Descriptions are saved after the app row, one at a time. A failure on one does not
			// stop the others or undo the app row.
			for(ThreatDes des : appInfo.malwareList) {
				try {
					saveThreatDes(des);
				} catch(Exception e) {
					//吞掉异常，让流程继续
				}
			}
		}
	}

	/**
	 * 存储ThreatDes  缓存
	 * @param des
	 */
	public final synchronized void saveThreatDes(final ThreatDes des) {

			final ContentValues values = new ContentValues();
			String riskList = "";
			String privacyList = "";
			long timeNow = System.currentTimeMillis();
			// The risk and privacy lists are joined and trimmed the same way as the malware names
			// in saveAppInfo. The rows are read back by splitting on commas in getThreatDes.
			for( String risk : des.risk){
				riskList += risk +",";
			}

			for( String privacy : des.privacy){
				privacyList += privacy +",";
			}

			if(!TextUtils.isEmpty(riskList)) {
				riskList = riskList.substring(0, riskList.length()-1);
			}

			if(!TextUtils.isEmpty(privacyList)) {
				privacyList = privacyList.substring(0, privacyList.length()-1);
			}

			values.put(Constant.ThreatInfo.PACKAGE_NAME, des.name);
			values.put(Constant.ThreatInfo.PACKAGE_DESCRIPTION, des.description);
			values.put(Constant.ThreatInfo.PACKAGE_RATING, des.rating);
			values.put(Constant.ThreatInfo.PACKAGE_RISK, riskList);
			values.put(Constant.ThreatInfo.PACKAGE_PRIVACY, privacyList);
			// The insert time is refreshed on every save, which restarts the expiry window when
			// the expire check is enabled.
			values.put(Constant.ThreatInfo.PACKAGE_INSERT_TIME, timeNow);

			Cursor cursor = null;
			try {//检查是否存在相同威胁描述数据，有则替换，无则插入一条
				cursor = database.query(Constant.ThreatInfo.TABLE_NAME,
						null, Constant.ThreatInfo.PACKAGE_NAME + " = ?",
							new String[] { des.name }, null, null, null);
				
				// This is an upsert keyed on name. Unlike saveAppInfo, exceptions propagate to the
				// caller.
				if (cursor != null && cursor.getCount() != 0) {

					database.update(Constant.ThreatInfo.TABLE_NAME, values,
							Constant.ThreatInfo.PACKAGE_NAME + " = ?", new String[] { des.name });
				} else {
					database.insert(Constant.ThreatInfo.TABLE_NAME, null, values);
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
	}

	
	/**
	 * These are the table and column names shared by queries and writes. The ThreatInfo values
	 * must match the literal column names in ScanCacheOpenHelper's create statement.
	 */
	public static interface Constant {

		public static interface ThreatInfo {
			public static final String TABLE_NAME = "threatinfo";
			public static final String PACKAGE_NAME = "name";
			public static final String PACKAGE_DESCRIPTION = "description";
			public static final String PACKAGE_RATING = "rating";
			public static final String PACKAGE_RISK = "risk";
			public static final String PACKAGE_PRIVACY = "privacy";
			public static final String PACKAGE_INSERT_TIME = "insert_time";

		}

		public static interface AppInfo {
			public static final String TABLE_NAME = "appinfo";
			public static final String PACKAGE_SHA1 = "sha1";
			public static final String PACKAGE_MD5 = "md5";
			public static final String PACKAGE_NAME = "appPackName";
			public static final String PACKAGE_APK_PATH = "apkPath";
			public static final String PACKAGE_APK_VERSION = "apkVersion";
			public static final String PACKAGE_APK_THREAT_LEVEL = "appLevel";
			public static final String PACKAGE_APK_THREAT_NAMES = "malwarenames";
			/**
			 * Both tables use a column called insert_time for the row's save time.
			 */
			public static final String PACKAGE_APK_CACHE_TIME = "insert_time";
		}
	}

}
