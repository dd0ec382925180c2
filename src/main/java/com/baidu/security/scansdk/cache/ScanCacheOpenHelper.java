/*
 * Opens the scan cache database using the name and version held by its ScanCacheDb owner. On first
 * creation it builds the appinfo table, keyed by md5, and the threatinfo table, keyed by name. Any
 * version change in either direction is handled without migrating data. An upgrade drops both
 * tables and recreates them empty. A downgrade leaves the existing tables as they are, because
 * this override does nothing in place of the base class's default handling. Since every cached row
 * can be rebuilt, losing the contents on an upgrade only costs recomputation.
 */
package com.baidu.security.scansdk.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.security.scansdk.cache.ScanCacheDb.Constant;

final class ScanCacheOpenHelper extends SQLiteOpenHelper {
	final ScanCacheDb owner;


	public ScanCacheOpenHelper(final ScanCacheDb cacheDb, Context context) {
		super(context, cacheDb.dbName, null, cacheDb.dbVersion);
		owner = cacheDb;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("create table " + Constant.AppInfo.TABLE_NAME
				+ " (" + Constant.AppInfo.PACKAGE_MD5
				+ " TEXT PRIMARY KEY, " + Constant.AppInfo.PACKAGE_SHA1 + " TEXT, " + Constant.AppInfo.PACKAGE_NAME + " TEXT, " + Constant.AppInfo.PACKAGE_APK_PATH + " TEXT, "
				+ Constant.AppInfo.PACKAGE_APK_VERSION + " TEXT, " + Constant.AppInfo.PACKAGE_APK_THREAT_LEVEL + " INTEGER, " + Constant.AppInfo.PACKAGE_APK_THREAT_NAMES + " TEXT,"+ Constant.AppInfo.PACKAGE_APK_CACHE_TIME
				+ " LONG )");

		// These column names are written literally here. They must stay equal to the
		// ScanCacheDb.Constant.ThreatInfo values used by queries.
		db.execSQL("create table " + Constant.ThreatInfo.TABLE_NAME
				+ " (name TEXT PRIMARY KEY, description TEXT, rating TEXT, risk TEXT, privacy TEXT, insert_time LONG )");
	}

	@Override
	public final void onDowngrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		
		// Upgrades drop and recreate the tables, so every cached app and threat row is lost; the
		// create statements repeat those in onCreate.
		if(oldVersion == newVersion)
			return;

		db.execSQL("drop table if exists " + Constant.AppInfo.TABLE_NAME );
		db.execSQL("drop table if exists " + Constant.ThreatInfo.TABLE_NAME );

		db.execSQL("create table " + Constant.AppInfo.TABLE_NAME
				+ " (" + Constant.AppInfo.PACKAGE_MD5
				+ " TEXT PRIMARY KEY, " + Constant.AppInfo.PACKAGE_SHA1 + " TEXT, " + Constant.AppInfo.PACKAGE_NAME + " TEXT, " + Constant.AppInfo.PACKAGE_APK_PATH + " TEXT, "
				+ Constant.AppInfo.PACKAGE_APK_VERSION + " TEXT, " + Constant.AppInfo.PACKAGE_APK_THREAT_LEVEL + " INTEGER, " + Constant.AppInfo.PACKAGE_APK_THREAT_NAMES + " TEXT,"+ Constant.AppInfo.PACKAGE_APK_CACHE_TIME
				+ " LONG )");

		db.execSQL("create table " + Constant.ThreatInfo.TABLE_NAME
				+ " (name TEXT PRIMARY KEY, description TEXT, rating TEXT, risk TEXT, privacy TEXT, insert_time LONG )");

	}
}
