/*
 * Persists download task records in a SQLite table inside bairdownload.db and maps them to and
 * from TaskInfo objects. The constructor calls initTable, which opens the database, derives a
 * per-app table name, builds the shared SQL strings and creates the table if absent; the insert,
 * update, delete and query methods all depend on that having run. Writes are keyed by tag or url,
 * and the four query methods read the same nineteen columns back into TaskInfo fields. The data
 * methods are synchronized on the instance, so calls through one object never overlap.
 */
package com.baidu.bair.impl.svc.knrlspace.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.baidu.bair.ext.common.util.app.AppIdentity;
import com.baidu.bair.impl.svc.knrlspace.dispatch.Logger;
import com.baidu.bairInject.Hack;

import java.util.LinkedList;
import java.util.List;

public class DownloadDatabase extends SQLiteOpenHelper {
	/**
	 * Holds the bare prefix until initTable replaces it with the per-app name; being static, it is
	 * shared by every instance.
	 */
	private static String tableName = "downloadrecord";
	/**
	 * Opened once in initTable and reused by every read and write; no method reopens it.
	 */
	protected SQLiteDatabase database;
	/**
	 * These SQL strings are static and rebuilt on each construction, so all instances use the
	 * strings of the most recently constructed one.
	 */
	private static String insertSql;
	private static String deleteSql;
	private static String selectAllSql;
	private static String selectByUrlSql;
	private static String selectByMd5Sql;
	private static String selectByTagSql;

	/**
	 * Must complete before any data method is called, because the database handle and the SQL
	 * strings stay unset until it does.
	 */
	private void initTable(Context context) {
		try {

			database = getReadableDatabase();
			// The table name appends the absolute hash of the app identity, so different
			// identities get different tables; for example a hash of -42 gives downloadrecord42.
			int id = AppIdentity.getIdentity(context).hashCode();
			if (id < 0)
				id = 0 - id;

			tableName = "downloadrecord" + id;

			// The column order here fixes bind positions 1 to 19 in insertRecord; id and time are
			// left out so SQLite fills them from the autoincrement key and the local-time default.
			insertSql = "insert into "
					+ tableName
					+ "(tag, url, md5, status, downloaded, total, location,"
					+ " lastmodified, createtime, invalidtime, nettype, delaytime, auto, trycount,"
					+ "overwrite, tomemsize, autostart, expectedmd5, tasktype"
					+ ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			deleteSql = "delete from " + tableName + " where url=?";
			// Serves as the base for the url, md5 and tag queries, which each append one where
			// clause with a single placeholder.
			selectAllSql = "select tag, url, md5, status, downloaded, total, location,"
					+ " lastmodified, createtime, invalidtime,"
					+ "nettype, delaytime, auto, trycount,"
					+ "overwrite, tomemsize, autostart, expectedmd5, tasktype"
					+ " from " + tableName;
			selectByUrlSql = selectAllSql + " where url=?";
			selectByMd5Sql = selectAllSql + " where md5=?";
			selectByTagSql = selectAllSql + " where tag=?";
			// Runs on every construction; IF NOT EXISTS keeps existing rows, which is why onCreate
			// and onUpgrade can stay empty.
			database.execSQL("CREATE TABLE IF NOT EXISTS "
					+ tableName
					+ " ("
					+ "id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "tag TEXT, "
					+ " url TEXT, "
					+ " md5 TEXT, "
					+ " status INT, "
					+ " downloaded LONG, "
					+ " total LONG, "
					+ "location TEXT, "
					+ " lastmodified LONG, "
					+ "createtime LONG, "
					+ "invalidtime LONG, "
					+ "nettype INT, "
					+ "delaytime LONG, "
					+ "auto INT, "
					+ "trycount INT, "
					+ "overwrite INT, "
					+ "tomemsize LONG, "
					+ "autostart INT, "
					+ "expectedmd5 TEXT, "
					+ " tasktype INT, "
					+ " time DATETIME NOT NULL DEFAULT (datetime('now','localtime')))");
		} catch (SQLException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			return;
		}

	}

	public DownloadDatabase(Context context) {
		// With the version fixed at 1, schema setup happens in initTable rather than in the helper
		// callbacks.
		super(context, "bairdownload.db", null, 1);
		initTable(context);
		// keeps a reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Left empty because initTable creates the table itself.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Inserts only when no row has this tag yet; otherwise returns false without writing. The
	 * duplicate check and the insert run under the same lock, so a second call with tag "a" on
	 * this instance finds the first record and returns false.
	 */
	public synchronized boolean insertRecord(TaskInfo info) {
		boolean result = false;
		if (queryByTag(info.taskId) == null) {
			try {
				// Compiled per call and closed once the transaction has ended.
				SQLiteStatement insertStmt = database.compileStatement(insertSql);
				try {
					database.beginTransaction();
					// Each position matches the column list in insertSql, and field names differ
					// from column names: totalSize goes into downloaded and hostName into
					// expectedmd5, for example. The query methods read each column back into the
					// same field. Booleans are stored as 1 or 0.
					insertStmt.bindString(1, info.taskId);
					insertStmt.bindString(2, info.url);
					insertStmt.bindString(3, info.md5);
					insertStmt.bindLong(4, info.status);
					insertStmt.bindLong(5, info.totalSize);
					insertStmt.bindLong(6, info.downloadedSize);
					insertStmt.bindString(7, info.filePath);
					insertStmt.bindLong(8, info.retryCount);
					insertStmt.bindLong(9, info.createTime);
					insertStmt.bindLong(10, info.expireSeconds);
					insertStmt.bindLong(11, info.connectType);
					insertStmt.bindLong(12, info.sizeLimit);
					insertStmt.bindLong(13, info.resumable ? 1 : 0);
					insertStmt.bindLong(14, info.errorCode);
					insertStmt.bindLong(15, info.forceFlag ? 1 : 0);
					insertStmt.bindLong(16, info.startOffset);
					insertStmt.bindLong(17, info.enabled ? 1 : 0);
					insertStmt.bindString(18, info.hostName);
					insertStmt.bindLong(19, info.channel);

					insertStmt.executeInsert();
					// Marking success before endTransaction is what commits the row; if
					// executeInsert throws first, endTransaction rolls the insert back. A null
					// string field makes bindString throw, which reaches the outer catch, so the
					// method returns false.
					database.setTransactionSuccessful();
				} catch (SQLException ex) {
				} finally {
					database.endTransaction();
				}
				insertStmt.close();
				result = true;
			} catch (Exception ex) {
			}
		}
		return result;
	}

	/**
	 * Sets the status of every row with a matching tag; the result is true whenever update runs
	 * without throwing, even if no row matches.
	 */
	public synchronized boolean updateStatus(String tag, int status) {
		boolean result = false;
		try {
			ContentValues values = new ContentValues();
			values.put("status", Integer.valueOf(status));
			database.update(tableName, values, "tag=?", new String[] { tag });
			result = true;
		} catch (SQLException ex) {
		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * Follows the updateStatus pattern for the md5 column and stores the value as given, without
	 * the lowercasing that queryByMd5 applies to its argument.
	 */
	public synchronized boolean updateMd5(String tag, String md5) {
		boolean result = false;
		try {
			ContentValues values = new ContentValues();
			values.put("md5", md5);
			database.update(tableName, values, "tag=?", new String[] { tag });
			result = true;
		} catch (SQLException ex) {
		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * Writes the downloaded column, which insertRecord fills from totalSize and the queries read
	 * into totalSize.
	 */
	public synchronized boolean updateDownloaded(String tag, long filesize) {
		boolean result = false;
		try {
			ContentValues values = new ContentValues();
			values.put("downloaded", Long.valueOf(filesize));
			database.update(tableName, values, "tag=?", new String[] { tag });
			result = true;
		} catch (SQLException ex) {
		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * Writes the total column, which round-trips through downloadedSize. Only SQLException is
	 * caught here, so other exceptions reach the caller.
	 */
	public synchronized boolean updateTotal(String tag, long total) {
		boolean result = false;
		try {
			ContentValues values = new ContentValues();
			values.put("total", Long.valueOf(total));
			database.update(tableName, values, "tag=?", new String[] { tag });
			result = true;
		} catch (SQLException ex) {
		}
		return result;
	}

	/**
	 * Deletes every row with this url inside a transaction. The result starts true and becomes
	 * false only when something escapes the inner SQLException catch, such as bindString rejecting
	 * a null url.
	 */
	public synchronized boolean deleteByUrl(String url) {
		boolean result = true;
		try {
			SQLiteStatement insertStmt = database.compileStatement(deleteSql);
			try {
				database.beginTransaction();
				insertStmt.bindString(1, url);
				insertStmt.execute();
				database.setTransactionSuccessful();
			} catch (SQLException ex) {
			} finally {
				database.endTransaction();
			}
			insertStmt.close();

		} catch (Exception ex) {
			result = false;
		}
		return result;
	}

	/**
	 * Returns the first matching row, or null when none matches or the query fails; insertRecord
	 * relies on that null to treat a tag as free.
	 */
	public synchronized TaskInfo queryByTag(String tag) {
		String sql = selectByTagSql;
		Cursor c = null;
		TaskInfo info = null;
		try {

			c = database.rawQuery(sql, new String[] { tag });
			// On a fresh cursor, moveToNext lands on the first row, so a single if reads at most
			// one row.
			if (c.moveToNext()) {
				info = new TaskInfo();
				info.taskId = c.getString(c.getColumnIndex("tag"));
				info.url = c.getString(c.getColumnIndex("url"));
				info.md5 = c.getString(c.getColumnIndex("md5"));
				info.status = c.getInt(c.getColumnIndex("status"));
				info.totalSize = c.getLong(c.getColumnIndex("downloaded"));
				info.downloadedSize = c.getLong(c.getColumnIndex("total"));
				info.filePath = c.getString(c.getColumnIndex("location"));
				info.retryCount = c.getLong(c
						.getColumnIndex("lastmodified"));
				info.createTime = c.getLong(c.getColumnIndex("createtime"));
				info.expireSeconds = c.getLong(c
						.getColumnIndex("invalidtime"));
				info.connectType = c.getInt(c.getColumnIndex("nettype"));
				info.sizeLimit = c.getLong(c.getColumnIndex("delaytime"));
				info.resumable = (c.getInt(c.getColumnIndex("auto")) == 1);
				info.errorCode = c.getInt(c.getColumnIndex("trycount"));
				info.forceFlag = (c.getInt(c.getColumnIndex("overwrite")) == 1);
				info.startOffset = c.getLong(c
						.getColumnIndex("tomemsize"));
				info.enabled = (c.getInt(c.getColumnIndex("autostart")) == 1);
				info.hostName = c.getString(c.getColumnIndex("expectedmd5"));
				info.channel = c.getInt(c.getColumnIndex("tasktype"));

			}
		} catch (SQLException ex) {
			Logger.info(ex.toString());
			return info;
		} catch (Exception ex) {
			return info;
		} finally {
			// Closes the cursor on every path, including the early returns in the catch blocks.
			if (c != null) {
				c.close();
				c = null;
			}
		}
		return info;
	}

	/**
	 * Returns every row with this url, possibly none; on failure it returns the rows collected
	 * before the error, so the list is never null.
	 */
	public synchronized List<TaskInfo> queryByUrl(String url) {
		List<TaskInfo> list = new LinkedList<TaskInfo>();
		String sql = selectByUrlSql;
		Cursor c = null;
		try {
			c = database.rawQuery(sql, new String[] { url });

			while (c.moveToNext()) {
				TaskInfo info = new TaskInfo();
				info.taskId = c.getString(c.getColumnIndex("tag"));
				info.url = c.getString(c.getColumnIndex("url"));
				info.md5 = c.getString(c.getColumnIndex("md5"));
				info.status = c.getInt(c.getColumnIndex("status"));
				info.totalSize = c.getLong(c.getColumnIndex("downloaded"));
				info.downloadedSize = c.getLong(c.getColumnIndex("total"));
				info.filePath = c.getString(c.getColumnIndex("location"));
				info.retryCount = c.getLong(c
						.getColumnIndex("lastmodified"));
				info.createTime = c.getLong(c.getColumnIndex("createtime"));
				info.expireSeconds = c.getLong(c
						.getColumnIndex("invalidtime"));
				info.connectType = c.getInt(c.getColumnIndex("nettype"));
				info.sizeLimit = c.getLong(c.getColumnIndex("delaytime"));
				info.resumable = (c.getInt(c.getColumnIndex("auto")) == 1);
				info.errorCode = c.getInt(c.getColumnIndex("trycount"));
				info.forceFlag = (c.getInt(c.getColumnIndex("overwrite")) == 1);
				info.startOffset = c.getLong(c
						.getColumnIndex("tomemsize"));
				info.enabled = (c.getInt(c.getColumnIndex("autostart")) == 1);
				info.hostName = c.getString(c.getColumnIndex("expectedmd5"));
				info.channel = c.getInt(c.getColumnIndex("tasktype"));

				list.add(info);
			}

		} catch (SQLException ex) {
			Logger.info(ex.toString());
			return list;
		} catch (Exception ex) {
			return list;
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}

		}
		return list;
	}

	/**
	 * Returns null for a null or empty md5, unlike the other list queries. The argument is
	 * lowercased, and SQLite compares text case-sensitively by default, so only rows whose md5 was
	 * stored in lowercase match.
	 */
	public synchronized List<TaskInfo> queryByMd5(String md5) {
		if (md5 == null || md5.equals("")) {
			return null;
		}
		List<TaskInfo> list = new LinkedList<TaskInfo>();
		String sql = selectByMd5Sql;
		Cursor c = null;
		try {
			c = database.rawQuery(sql, new String[] { md5.toLowerCase() });
			while (c.moveToNext()) {
				TaskInfo info = new TaskInfo();
				info.taskId = c.getString(c.getColumnIndex("tag"));
				info.url = c.getString(c.getColumnIndex("url"));
				info.md5 = c.getString(c.getColumnIndex("md5"));
				info.status = c.getInt(c.getColumnIndex("status"));
				info.totalSize = c.getLong(c.getColumnIndex("downloaded"));
				info.downloadedSize = c.getLong(c.getColumnIndex("total"));
				info.filePath = c.getString(c.getColumnIndex("location"));
				info.retryCount = c.getLong(c
						.getColumnIndex("lastmodified"));
				info.createTime = c.getLong(c.getColumnIndex("createtime"));
				info.expireSeconds = c.getLong(c
						.getColumnIndex("invalidtime"));
				info.connectType = c.getInt(c.getColumnIndex("nettype"));
				info.sizeLimit = c.getLong(c.getColumnIndex("delaytime"));
				info.resumable = (c.getInt(c.getColumnIndex("auto")) == 1);
				info.errorCode = c.getInt(c.getColumnIndex("trycount"));
				info.forceFlag = (c.getInt(c.getColumnIndex("overwrite")) == 1);
				info.startOffset = c.getLong(c
						.getColumnIndex("tomemsize"));
				info.enabled = (c.getInt(c.getColumnIndex("autostart")) == 1);
				info.hostName = c.getString(c.getColumnIndex("expectedmd5"));
				info.channel = c.getInt(c.getColumnIndex("tasktype"));

				list.add(info);
			}
		} catch (SQLException ex) {
			Logger.info(ex.toString());
			return list;
		} catch (Exception ex) {
			return list;
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
		}
		return list;
	}

	/**
	 * Reads every row of this instance's table with no selection arguments, since selectAllSql has
	 * no placeholder; unlike the other queries, a SQLException here is not logged.
	 */
	public synchronized List<TaskInfo> queryAll() {
		List<TaskInfo> list = new LinkedList<TaskInfo>();
		Cursor c = null;
		String sql = selectAllSql;
		try {

			c = database.rawQuery(sql, null);
			while (c.moveToNext()) {
				TaskInfo info = new TaskInfo();
				info.taskId = c.getString(c.getColumnIndex("tag"));
				info.url = c.getString(c.getColumnIndex("url"));
				info.md5 = c.getString(c.getColumnIndex("md5"));
				info.status = c.getInt(c.getColumnIndex("status"));
				info.totalSize = c.getLong(c.getColumnIndex("downloaded"));
				info.downloadedSize = c.getLong(c.getColumnIndex("total"));
				info.filePath = c.getString(c.getColumnIndex("location"));
				info.retryCount = c.getLong(c
						.getColumnIndex("lastmodified"));
				info.createTime = c.getLong(c.getColumnIndex("createtime"));
				info.expireSeconds = c.getLong(c
						.getColumnIndex("invalidtime"));
				info.connectType = c.getInt(c.getColumnIndex("nettype"));
				info.sizeLimit = c.getLong(c.getColumnIndex("delaytime"));
				info.resumable = (c.getInt(c.getColumnIndex("auto")) == 1);
				info.errorCode = c.getInt(c.getColumnIndex("trycount"));
				info.forceFlag = (c.getInt(c.getColumnIndex("overwrite")) == 1);
				info.startOffset = c.getLong(c
						.getColumnIndex("tomemsize"));
				info.enabled = (c.getInt(c.getColumnIndex("autostart")) == 1);
				info.hostName = c.getString(c.getColumnIndex("expectedmd5"));
				info.channel = c.getInt(c.getColumnIndex("tasktype"));

				list.add(info);
			}
		} catch (SQLException ex) {
			return list;
		} catch (Exception ex) {
			return list;
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}

		}

		return list;
	}
}
