/*
 * Defines and lays down the SQLite database the anti-spam engine stores its data in. Nested holder
 * classes carry each table name, and onCreate runs one CREATE TABLE statement per table through
 * the private builder methods, then seeds the day-of-week table with seven rows. SQLiteOpenHelper
 * calls onCreate only when it opens a database that has no stored version, so this schema is
 * written once per database file. Edits here reach existing databases only if DATABASE_VERSION
 * rises and onUpgrade acts on them. AntiSpamDbManager and the Columns classes read the same
 * table-name constants to address these tables.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.bairInject.Hack;

/**
 * <p>
 * 该类用于数据库的创建和管理。
 * </p>
 * <br/>
 * 
 */

public class AntiSpamDbHelper extends SQLiteOpenHelper {

	private Context context;
	/**
	 * File name under the app's database directory; every AntiSpamDbHelper instance opens this
	 * same file.
	 */
	private static final String DATABASE_NAME = "antispam.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file: a new file triggers
	 * onCreate, a lower stored version triggers onUpgrade.
	 */
	private static final int DATABASE_VERSION = 1;

	
	/**
	 * 公共号码表
	 */
	public static class PublicNumber {
		/**
		 * Each TABLE_NAME is used three ways: in the CREATE statement below, by AntiSpamDbManager
		 * to pick its table, and by the Columns classes as the last path segment of their URI.
		 * Renaming one therefore moves all three together.
		 */
		public static final String TABLE_NAME = "public_number";
	}

	/**
	 * 电话标注表
	 */
	public static class PhoneLabel {
		public static final String TABLE_NAME = "phone_label";
	}

	/**
	 * 已标注电话表
	 */
	public static class MarkedPhoneLabel {
		public static final String TABLE_NAME = "markedphone_label";
	}

	/**
	 * 黑名单表
	 */
	public static class Blacklist {
		public static final String TABLE_NAME = "blacklist";
	}

	/**
	 * 陌生人来电表
	 */
	public static class StrangerCall {
		public static final String TABLE_NAME = "strangercall";
	}

	/**
	 * 拦截电话表
	 */
	public static class BlockCall {
		public static final String TABLE_NAME = "blockcall";
	}

	/**
	 * 骚扰电话标注
	 */
	public static class SelfMarks {
		public static final String TABLE_NAME = "selfmarks";
	}

	/**
	 * 黑名单-联系人表
	 */
	public static class BlackContact {
		public static final String TABLE_NAME = "blackcontact";
	}

	/**
	 * 黑名单-标签表
	 */
	public static class BlackLabel {
		public static final String TABLE_NAME = "blacklabel";
	}

	/**
	 * 黑名单-归属地
	 */
	public static class BlackLocation {
		public static final String TABLE_NAME = "blacklocation";
	}

	/**
	 * 自定义拦截-号码表。
	 */
	public static class BlockUseDefineNumber {
		public static final String TABLE_NAME = "blockusedefinenumber";
	}

	/**
	 * 自定义拦截-号段表。
	 */
	public static class BlockUseDefineSection {
		public static final String TABLE_NAME = "blockusedefinesection";
	}

	/**
	 * 拦截-星期表
	 */
	public static class BlockDayOfWeek {
		public static final String TABLE_NAME = "blockdayofweekday";
	}

	/**
	 * 白名单-号码表
	 */
	public static class WhiteCall {
		public static final String TABLE_NAME = "whitecall";
	}

	/**
	 * 白名单-联系人表
	 */
	public static class WhiteContact {
		public static final String TABLE_NAME = "whitecontact";
	}

	/**
	 * 自定义放行-号码表
	 */
	public static class WhiteUseDefineNumber {
		public static final String TABLE_NAME = "whiteusedefinenumber";
	}

	/**
	 * 用户拒接电话表
	 */
	public static class UserRejectNumber {
		public static final String TABLE_NAME = "userrejectnumber";
	}

	/**
	 * 响一声电话表
	 */
	public static class RingingOnce {
		public static final String TABLE_NAME = "ringingonce";
	}

	public AntiSpamDbHelper(Context context) {
		// The super call only records name and version; the file is opened, and onCreate run, on
		// the first getReadableDatabase or getWritableDatabase call.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
		// 引用Hack类
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The tables have no foreign keys, so this order carries no dependency. SQLiteOpenHelper
		// runs onCreate inside a transaction, so an exception from any execSQL rolls back every
		// table made before it.
		createPublicNumberTable(db);
		createPhoneLabelTable(db);
		createMarkedPhoneLabelTable(db);
		createBlacklistTable(db);
		createBlockCallTable(db);
		createSelfMarksTable(db);
		createBlackContactTable(db);
		createBlackLabelTable(db);
		createBlackLocationTable(db);
		createBlockUseDefineNumberTable(db);
		createBlockUseDefineSectionTable(db);
		createBlockDayOfWeekTable(db);
		createWhiteCallTable(db);
		createWhiteContactTable(db);
		createWhiteUseDefineNumberTable(db);
		createUserRejectNumberTable(db);
		createRingingOnceTable(db);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 
	}

	/**
	 * 公共电话号码表
	 * 
	 * @param db
	 */
	private void createPublicNumberTable(SQLiteDatabase db) {
		// UNIQUE ON CONFLICT REPLACE makes an insert with an existing number delete the old row
		// and add the new one. Example: a row with id 1 holds a number and name A; inserting that
		// number with name B leaves a single row with id 2 and name B, because AUTOINCREMENT never
		// reuses an id.
		db.execSQL("CREATE TABLE "
				+ PublicNumber.TABLE_NAME
				+ " ("
				// 表自增ID
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT, "
				// 号码
				+ "number TEXT NOT NULL UNIQUE ON CONFLICT REPLACE,"
				// 号码名称
				+ "name TEXT" + ");");
	}

	/**
	 * 电话标注表
	 * 
	 * @param db
	 */
	private void createPhoneLabelTable(SQLiteDatabase db) {
		// The number column has no NOT NULL, and SQLite lets several NULLs sit in a UNIQUE column,
		// so rows with no number never replace each other. A repeated non-null number replaces the
		// whole row, count included.
		db.execSQL("CREATE TABLE "
				+ PhoneLabel.TABLE_NAME
				+ " ("
				// 表自增ID
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT, "
				// 号码
				+ "number TEXT UNIQUE ON CONFLICT REPLACE,"
				// 标注信息ID
				+ "labelid INTEGER NOT NULL,"
				// 标注次数
				+ "count INTEGER NOT NULL" + ");");
	}

	/**
	 * 已标注电话表
	 * 
	 * @param db
	 */
	private void createMarkedPhoneLabelTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE "
				+ MarkedPhoneLabel.TABLE_NAME
				+ " ("
				// 表自增ID
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT, "
				// 已标注的号码
				+ "number TEXT UNIQUE ON CONFLICT REPLACE,"
				// 标注Label
				+ "label TEXT, "
				// 标注Label ID
				+ "labelId INTEGER DEFAULT -1 " + ");");
	}

	/**
	 * 黑名单电话表
	 * 
	 * @param db
	 */
	private void createBlacklistTable(SQLiteDatabase db) {
		// One row per number: adding a number again replaces its row. The LONG type has NUMERIC
		// affinity in SQLite, so whole-number dates stay integers. Rows inserted without date or
		// labelid get 0 and -1.
		db.execSQL("CREATE TABLE "
				+ Blacklist.TABLE_NAME
				+ " ("
				// 表自增ID
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				// 黑名单电话号码
				+ "number TEXT UNIQUE ON CONFLICT REPLACE,"
				// 黑名单电话加入时间
				+ "date LONG DEFAULT 0,"
				// 归属地
				+ "location TEXT,"
				// 标签ID
				+ "labelid INTEGER DEFAULT -1" + ");");
	}

	/**
	 * 拦截电话表
	 * 
	 * @param db
	 */
	private void createBlockCallTable(SQLiteDatabase db) {
		// Unlike blacklist, number carries no UNIQUE constraint, so every insert adds a row even
		// for a number already present.
		db.execSQL("CREATE TABLE "
				+ BlockCall.TABLE_NAME
				+ " ("
				// 表自增ID
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				// 电话号码
				+ "number TEXT NOT NULL,"
				// 电话加入时间
				+ "date LONG DEFAULT 0,"
				// 归属地
				+ "location TEXT,"
				// 标签ID
				+ "labelid INTEGER DEFAULT -1" + ");");
	}

	/**
	 * 骚扰电话标注列表
	 * 
	 * @param db
	 */
	private void createSelfMarksTable(SQLiteDatabase db) {
		// No id column here: a row is known by its label, and a repeated label replaces the row.
		// labeluseful is -1 when an insert leaves it out.
		db.execSQL("CREATE TABLE "
				+ SelfMarks.TABLE_NAME
				+ " ("
				// 标注内容
				+ "label TEXT UNIQUE ON CONFLICT REPLACE,"
				// 标注是否有用
				+ "labeluseful INTEGER DEFAULT -1"
				+ ");");
	}

	/**
	 * 黑名单-联系人黑名单
	 * 
	 * @param db
	 */
	private void createBlackContactTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE "
				+ BlackContact.TABLE_NAME
				+ " ("
				// 表自增ID
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				// 联系人电话
				+ "number TEXT NOT NULL,"
				// 联系人名称
				+ "name TEXT NOT NULL"
				+ ");");
	}

	/**
	 * 黑名单-标签表
	 * 
	 * @param db
	 */
	private void createBlackLabelTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE "
				+ BlackLabel.TABLE_NAME
				+ " ("
				// 表自增ID
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				// 标签内容
				+ "label TEXT NOT NULL" + ");");
	}

	/**
	 * 黑名单-归属地
	 * 
	 * @param db
	 */
	private void createBlackLocationTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE "
				+ BlackLocation.TABLE_NAME
				+ " ("
				// 表自增ID
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				// 归属地名称
				+ "label TEXT NOT NULL" + ");");
	}

	/**
	 * 自定义拦截-号码表。
	 * 
	 * @param db
	 */
	private void createBlockUseDefineNumberTable(SQLiteDatabase db) {
		// The single UNIQUE column makes this table behave as a set of numbers: inserting a
		// present number replaces it and leaves the row count unchanged.
		db.execSQL("CREATE TABLE "
				+ BlockUseDefineNumber.TABLE_NAME
				+ " (" 
				// 电话号码存储表
				+ "number TEXT UNIQUE ON CONFLICT REPLACE" + ");");
	}

	/**
	 * 自定义拦截-号段表。
	 * 
	 * @param db
	 */
	private void createBlockUseDefineSectionTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE "
				+ BlockUseDefineSection.TABLE_NAME
				+ " ("
				// 电话号段存储表
				+ "section TEXT UNIQUE ON CONFLICT REPLACE" + ");");
	}

	/**
	 * 拦截-星期表
	 * 
	 * @param db
	 */
	private void createBlockDayOfWeekTable(SQLiteDatabase db) {
		// The day column is UNIQUE with REPLACE, so the table can hold each distinct day string at
		// most once.
		db.execSQL("CREATE TABLE "
				+ BlockDayOfWeek.TABLE_NAME
				+ " ("
				// 星期存储表
				+ "day TEXT UNIQUE ON CONFLICT REPLACE" + ");");

		// Seeding must follow the CREATE statement above, because insert needs the table to exist.
		// It runs only inside onCreate, so deleted days are not restored on later opens.
		insertWeekDays(db);
	}

	/**
	 * 白名单-号码表
	 * 
	 * @param db
	 */
	private void createWhiteCallTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE "
				+ WhiteCall.TABLE_NAME
				+ " (" 
				// 表自增ID
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				// 号码保存表
				+ "number TEXT NOT NULL" + ");");
	}

	/**
	 * 白名单-联系人表
	 * 
	 * @param db
	 */
	private void createWhiteContactTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE "
				+ WhiteContact.TABLE_NAME
				+ " ("
				// 表自增ID
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				// 号码
				+ "number TEXT NOT NULL,"
				// 联系人姓名登记
				+ "name TEXT NOT NULL" + ");");
	}

	/**
	 * 自定义放行-号码表
	 * 
	 * @param db
	 */
	private void createWhiteUseDefineNumberTable(SQLiteDatabase db) {
		// Despite the holder's name, the only column is called section, so values and selections
		// for this table must use "section".
		db.execSQL("CREATE TABLE "
				+ WhiteUseDefineNumber.TABLE_NAME
				+ " ("
				// 电话号码存储表
				+ "section TEXT UNIQUE ON CONFLICT REPLACE" + ");");
	}

	/**
	 * 用户拒接电话表
	 * 
	 * @param db
	 */
	private void createUserRejectNumberTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE "
				+ UserRejectNumber.TABLE_NAME
				+ " ("
				// 表自增ID
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				// 电话
				+ "number TEXT NOT NULL,"
				// 用户拒接时间
				+ "date LONG DEFAULT 0" + ");");
	}

	/**
	 * 响一声电话表
	 * 
	 * @param db
	 */
	private void createRingingOnceTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + RingingOnce.TABLE_NAME
				+ " (" + 
				// 表自增ID
				"id INTEGER PRIMARY KEY AUTOINCREMENT,"
				// 响一声电话
				+ "number TEXT NOT NULL,"
				// 来电时间
				+ "date LONG DEFAULT 0," 
				// 电话归属地
				+ "location TEXT" + ");");
	}

	/**
	 * 初始化默认星期表
	 * 
	 * @param db
	 */
	private void insertWeekDays(SQLiteDatabase db) {
		// One ContentValues is reused: each put replaces the previous day under the same key, so
		// every insert carries exactly one day.
		ContentValues values = new ContentValues();

		// Seven inserts, in order from Monday through Sunday.
		values.put("day", "星期一");
		db.insert(BlockDayOfWeek.TABLE_NAME, null, values);

		values.put("day", "星期二");
		db.insert(BlockDayOfWeek.TABLE_NAME, null, values);

		values.put("day", "星期三");
		db.insert(BlockDayOfWeek.TABLE_NAME, null, values);

		values.put("day", "星期四");
		db.insert(BlockDayOfWeek.TABLE_NAME, null, values);

		values.put("day", "星期五");
		db.insert(BlockDayOfWeek.TABLE_NAME, null, values);

		values.put("day", "星期六");
		db.insert(BlockDayOfWeek.TABLE_NAME, null, values);

		values.put("day", "星期日");
		db.insert(BlockDayOfWeek.TABLE_NAME, null, values);
	}

}
