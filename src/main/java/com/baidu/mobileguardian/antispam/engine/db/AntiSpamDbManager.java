/*
 * Wraps AntiSpamDbHelper in one process-wide object that offers query, insert, delete and update
 * methods for each anti-spam table. getInstance must be called first: it builds the manager and
 * its helper once, and later calls return that same object. Each data method takes its table name
 * from the matching AntiSpamDbHelper holder and passes the caller's projection, selection,
 * arguments, values and sort order straight to SQLiteQueryBuilder or SQLiteDatabase. SQL rules
 * such as a null selection matching all rows therefore apply unchanged. The insert, delete and
 * update methods return true whatever the outcome.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

import com.baidu.bairInject.Hack;

public class AntiSpamDbManager {

	/**
	 * volatile makes the double-checked read in getInstance see a fully built manager, with its
	 * helper already set, once the reference is non-null.
	 */
	private static volatile AntiSpamDbManager instance;

	/**
	 * Shared by every method; getReadableDatabase and getWritableDatabase on it open the database
	 * file on first use.
	 */
	private SQLiteOpenHelper helper;

	/**
	 * A manager built directly through this constructor has no helper, and every data method on it
	 * throws NullPointerException; only getInstance sets the helper.
	 */
	public AntiSpamDbManager() {
		// 引用Hack类
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Must run before the manager is published, so no caller ever holds an instance whose helper
	 * is null.
	 */
	private void initHelper(Context context) {
		helper = new AntiSpamDbHelper(context);
	}

	/**
	 * 获取对数据库操作对象
	 * 
	 * <p>
	 * AntiSpamDbManager为单例对象.
	 * </p>
	 * 
	 * @param context
	 * @return AntiSpamDbManager单例对象.
	 */
	public static AntiSpamDbManager getInstance(Context context) {
		// Double-checked locking: the unlocked test skips the monitor once the instance exists,
		// and the second test inside the lock stops two first callers from each creating a
		// manager. Only the context of the very first call is used; later contexts are ignored.
		if (instance == null) {
			synchronized (AntiSpamDbManager.class) {
				if (instance == null) {
					// Built in a local and assigned only after initHelper, so another thread never
					// observes the field pointing at a half-initialised manager.
					AntiSpamDbManager manager = new AntiSpamDbManager();
					manager.initHelper(context);
					instance = manager;
				}
			}
		}

		// Every caller after the first receives this same object.
		return instance;
	}

	/**
	 * Each query method builds a fresh SQLiteQueryBuilder for one table and passes null for
	 * groupBy and having. A null projection returns all columns and a null selection returns all
	 * rows. The returned Cursor is owned by the caller and should be closed.
	 */
	public Cursor queryPublicNumber(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.PublicNumber.TABLE_NAME);
		// The first database access here opens the file, which is when AntiSpamDbHelper.onCreate
		// runs on a new install.
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	/**
	 * Because number is nullable in this table, a selection such as number = ? never matches rows
	 * stored with a null number.
	 */
	public Cursor queryPhoneLabel(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.PhoneLabel.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	public Cursor queryMarkedPhoneLabel(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.MarkedPhoneLabel.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	/**
	 * Blacklist rows are unique by number, so a selection on one number yields at most one row.
	 */
	public Cursor queryBlacklist(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.Blacklist.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	public Cursor queryStrangerCall(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.StrangerCall.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	public Cursor queryBlockCall(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.BlockCall.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	/**
	 * selfmarks has no id column, so a projection naming "id" makes the query fail; select label,
	 * labeluseful or SQLite's implicit rowid instead.
	 */
	public Cursor querySelfMarks(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.SelfMarks.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	public Cursor queryBlackContact(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.BlackContact.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	public Cursor queryBlackLabel(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.BlackLabel.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	public Cursor queryBlackLocation(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.BlackLocation.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	public Cursor queryBlockUseDefineNumber(String[] projection,
			String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.BlockUseDefineNumber.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	public Cursor queryBlockUseDefineSection(String[] projection,
			String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.BlockUseDefineSection.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	/**
	 * A new database starts with seven seeded day rows; this reflects whatever inserts and deletes
	 * have changed since.
	 */
	public Cursor queryBlockDayOfWeek(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.BlockDayOfWeek.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	public Cursor queryWhiteCall(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.WhiteCall.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	public Cursor queryWhiteContact(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.WhiteContact.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	/**
	 * The column in this table is named section, so projections and selections use that name.
	 */
	public Cursor queryWhiteUseDefineNumber(String[] projection,
			String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.WhiteUseDefineNumber.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	public Cursor queryUserRejectNumber(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.UserRejectNumber.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	public Cursor queryRingingOnce(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(AntiSpamDbHelper.RingingOnce.TABLE_NAME);
		return qb.query(helper.getReadableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	/**
	 * Each insert method writes only when values is non-null; null values write nothing. Empty
	 * values with a null nullColumnHack make SQLiteDatabase.insert log an error and return -1. The
	 * row id returned by insert is dropped.
	 */
	public boolean insertPublicNumber(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.PublicNumber.TABLE_NAME, null, values);
		}

		// true is returned in every case, so the caller cannot learn from it whether a row was
		// written.
		return true;
	}

	/**
	 * A repeated number replaces the existing row rather than adding to it. Example: a number
	 * stored with count 3 and inserted again with count 1 ends up as one row with count 1, so any
	 * accumulated count must be computed by the caller first.
	 */
	public boolean insertPhoneLabel(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.PhoneLabel.TABLE_NAME, null, values);
		}

		return true;
	}

	/**
	 * Leaving labelId out of values stores -1; a repeated number replaces the earlier row.
	 */
	public boolean insertMarkedPhoneLabel(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.MarkedPhoneLabel.TABLE_NAME, null, values);
		}

		return true;
	}

	/**
	 * Re-adding a blacklisted number replaces its row and gives it a new id; omitting date stores
	 * 0 and omitting labelid stores -1.
	 */
	public boolean insertBlacklist(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.Blacklist.TABLE_NAME, null, values);
		}

		return true;
	}

	public boolean insertStrangerCall(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.StrangerCall.TABLE_NAME, null, values);
		}

		return true;
	}

	/**
	 * Each call adds a new row, since number is not unique in this table; values must include
	 * number, which is NOT NULL.
	 */
	public boolean insertBlockCall(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.BlockCall.TABLE_NAME, null, values);
		}

		return true;
	}

	/**
	 * A repeated label replaces its row, so inserting an existing label with a new labeluseful
	 * acts as an update.
	 */
	public boolean insertSelfMarks(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.SelfMarks.TABLE_NAME, null, values);
		}

		return true;
	}

	/**
	 * number and name are both NOT NULL; values lacking either fail the constraint, no row is
	 * written, and true is still returned.
	 */
	public boolean insertBlackContact(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.BlackContact.TABLE_NAME, null, values);
		}

		return true;
	}

	public boolean insertBlackLabel(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.BlackLabel.TABLE_NAME, null, values);
		}

		return true;
	}

	public boolean insertBlackLocation(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.BlackLocation.TABLE_NAME, null, values);
		}

		return true;
	}

	/**
	 * Inserting a number already in the table replaces it, so repeated calls with the same number
	 * leave one row.
	 */
	public boolean insertBlockUseDefineNumber(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.BlockUseDefineNumber.TABLE_NAME, null,
					values);
		}

		return true;
	}

	public boolean insertBlockUseDefineSection(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.BlockUseDefineSection.TABLE_NAME, null,
					values);
		}

		return true;
	}

	/**
	 * A day string already present is replaced, not duplicated.
	 */
	public boolean insertBlockDayOfWeek(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.BlockDayOfWeek.TABLE_NAME, null, values);
		}

		return true;
	}

	public boolean insertWhiteCall(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.WhiteCall.TABLE_NAME, null, values);
		}

		return true;
	}

	public boolean insertWhiteContact(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.WhiteContact.TABLE_NAME, null, values);
		}

		return true;
	}

	/**
	 * values must use the key "section", the one column of this table; any other key makes the
	 * insert fail.
	 */
	public boolean insertWhiteUseDefineNumber(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.WhiteUseDefineNumber.TABLE_NAME, null,
					values);
		}

		return true;
	}

	public boolean insertUserRejectNumber(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.UserRejectNumber.TABLE_NAME, null, values);
		}

		return true;
	}

	/**
	 * Each call adds a row; omitting date stores 0.
	 */
	public boolean insertRingingOnce(ContentValues values) {
		if (values != null) {
			helper.getWritableDatabase().insert(
					AntiSpamDbHelper.RingingOnce.TABLE_NAME, null, values);
		}

		return true;
	}

	/**
	 * Each delete method passes selection and arguments to SQLiteDatabase.delete unchanged. A null
	 * selection removes every row of the table, and the count of deleted rows is not returned.
	 */
	public boolean deletePublicNumber(String selection, String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.PublicNumber.TABLE_NAME, selection,
				selectionArgs);
		return true;
	}

	public boolean deletePhoneLabel(String selection, String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.PhoneLabel.TABLE_NAME, selection,
				selectionArgs);
		return true;
	}

	public boolean deleteMarkedPhoneLabel(String selection,
			String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.MarkedPhoneLabel.TABLE_NAME, selection,
				selectionArgs);
		return true;
	}

	public boolean deleteBlacklist(String selection, String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.Blacklist.TABLE_NAME, selection,
				selectionArgs);
		return true;
	}

	public boolean deleteStrangerCall(String selection, String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.StrangerCall.TABLE_NAME, selection,
				selectionArgs);
		return true;
	}

	/**
	 * Removes matching rows from a table that may hold many rows per number, so a selection on
	 * number alone deletes all of them.
	 */
	public boolean deleteBlockCall(String selection, String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.BlockCall.TABLE_NAME, selection, selectionArgs);
		return true;
	}

	public boolean deleteSelfMarks(String selection, String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.SelfMarks.TABLE_NAME, selection, selectionArgs);
		return true;
	}

	public boolean deleteBlackContact(String selection, String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.BlackContact.TABLE_NAME, selection,
				selectionArgs);
		return true;
	}

	public boolean deleteBlackLabel(String selection, String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.BlackLabel.TABLE_NAME, selection, selectionArgs);
		return true;
	}

	public boolean deleteBlackLocation(String selection, String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.BlackLocation.TABLE_NAME, selection,
				selectionArgs);
		return true;
	}

	public boolean deleteBlockUseDefineNumber(String selection,
			String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.BlockUseDefineNumber.TABLE_NAME, selection,
				selectionArgs);
		return true;
	}

	public boolean deleteBlockUseDefineSection(String selection,
			String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.BlockUseDefineSection.TABLE_NAME, selection,
				selectionArgs);
		return true;
	}

	/**
	 * Deleted days are not re-seeded, since AntiSpamDbHelper inserts them only inside onCreate.
	 */
	public boolean deleteBlockDayOfWeek(String selection, String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.BlockDayOfWeek.TABLE_NAME, selection,
				selectionArgs);
		return true;
	}

	public boolean deleteWhiteCall(String selection, String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.WhiteCall.TABLE_NAME, selection, selectionArgs);
		return true;
	}

	public boolean deleteWhiteContact(String selection, String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.WhiteContact.TABLE_NAME, selection,
				selectionArgs);
		return true;
	}

	public boolean deleteWhiteUseDefineNumber(String selection,
			String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.WhiteUseDefineNumber.TABLE_NAME, selection,
				selectionArgs);
		return true;
	}

	public boolean deleteUserRejectNumber(String selection,
			String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.UserRejectNumber.TABLE_NAME, selection,
				selectionArgs);
		return true;
	}

	/**
	 * With a null selection this clears the whole table.
	 */
	public boolean deleteRingingOnce(String selection, String[] selectionArgs) {
		helper.getWritableDatabase().delete(
				AntiSpamDbHelper.RingingOnce.TABLE_NAME, selection,
				selectionArgs);
		return true;
	}

	/**
	 * Each update method skips null values and passes the rest to SQLiteDatabase.update. A null
	 * selection updates every row. Because update adds no OR clause, the column's ON CONFLICT
	 * REPLACE applies: setting a row's number to one another row already holds deletes that other
	 * row, leaving one row for the number.
	 */
	public boolean updatePublicNumber(ContentValues values, String selection,
			String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.PublicNumber.TABLE_NAME, values,
					selection, selectionArgs);
		}

		return true;
	}

	/**
	 * Changing number to one already stored removes the row that held it, through the same REPLACE
	 * rule as insert.
	 */
	public boolean updatePhoneLabel(ContentValues values, String selection,
			String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.PhoneLabel.TABLE_NAME, values, selection,
					selectionArgs);
		}

		return true;
	}

	public boolean updateMarkedPhoneLabel(ContentValues values,
			String selection, String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.MarkedPhoneLabel.TABLE_NAME, values,
					selection, selectionArgs);
		}

		return true;
	}

	public boolean updateBlacklist(ContentValues values, String selection,
			String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.Blacklist.TABLE_NAME, values, selection,
					selectionArgs);
		}

		return true;
	}

	public boolean updateStrangerCall(ContentValues values, String selection,
			String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.StrangerCall.TABLE_NAME, values,
					selection, selectionArgs);
		}

		return true;
	}

	/**
	 * number carries no uniqueness here, so an update may leave several rows with the same number.
	 */
	public boolean updateBlockCall(ContentValues values, String selection,
			String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.BlockCall.TABLE_NAME, values, selection,
					selectionArgs);
		}

		return true;
	}

	public boolean updateSelfMarks(ContentValues values, String selection,
			String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.SelfMarks.TABLE_NAME, values, selection,
					selectionArgs);
		}

		return true;
	}

	public boolean updateBlackContact(ContentValues values, String selection,
			String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.BlackContact.TABLE_NAME, values,
					selection, selectionArgs);
		}

		return true;
	}

	public boolean updateBlackLabel(ContentValues values, String selection,
			String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.BlackLabel.TABLE_NAME, values, selection,
					selectionArgs);
		}

		return true;
	}

	public boolean updateBlackLocation(ContentValues values, String selection,
			String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.BlackLocation.TABLE_NAME, values,
					selection, selectionArgs);
		}

		return true;
	}

	public boolean updateBlockUseDefineNumber(ContentValues values,
			String selection, String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.BlockUseDefineNumber.TABLE_NAME, values,
					selection, selectionArgs);
		}

		return true;
	}

	public boolean updateBlockUseDefineSection(ContentValues values,
			String selection, String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.BlockUseDefineSection.TABLE_NAME, values,
					selection, selectionArgs);
		}

		return true;
	}

	/**
	 * Changing a day to a value already present deletes the row that held it, so the table can end
	 * up with fewer than seven days.
	 */
	public boolean updateBlockDayOfWeek(ContentValues values, String selection,
			String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.BlockDayOfWeek.TABLE_NAME, values,
					selection, selectionArgs);
		}

		return true;
	}

	public boolean updateWhiteCall(ContentValues values, String selection,
			String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.WhiteCall.TABLE_NAME, values, selection,
					selectionArgs);
		}

		return true;
	}

	public boolean updateWhiteContact(ContentValues values, String selection,
			String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.WhiteContact.TABLE_NAME, values,
					selection, selectionArgs);
		}

		return true;
	}

	public boolean updateWhiteUseDefineNumber(ContentValues values,
			String selection, String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.WhiteUseDefineNumber.TABLE_NAME, values,
					selection, selectionArgs);
		}

		return true;
	}

	public boolean updateUserRejectNumber(ContentValues values,
			String selection, String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.UserRejectNumber.TABLE_NAME, values,
					selection, selectionArgs);
		}

		return true;
	}

	/**
	 * A null selection rewrites every stored row with the given values.
	 */
	public boolean updateRingingOnce(ContentValues values, String selection,
			String[] selectionArgs) {
		if (values != null) {
			helper.getWritableDatabase().update(
					AntiSpamDbHelper.RingingOnce.TABLE_NAME, values, selection,
					selectionArgs);
		}

		return true;
	}
}
