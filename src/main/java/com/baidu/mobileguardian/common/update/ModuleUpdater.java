/*
 * Checks for and installs module updates. start launches a download through ModuleUpdateTask,
 * ModuleUpdateListener stores the returned version and item map, and ModuleUpdateCompleteTask then
 * calls applyUpdates. Each item either runs SQL taken from JSON data against a database or
 * replaces a file under the app data directory, after retry, version and MD5 checks. The
 * "moduleupdatepatch" preferences hold the overall version, the per-module versions kept through
 * ModuleVersions, and a failure counter for each module and version. Module ids updated in a pass
 * are broadcast using the action given to start.
 */
package com.baidu.mobileguardian.common.update;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.bair.ext.svc.media.download.CompletionListener;
import com.baidu.bair.ext.svc.download.api.UpdateItem;
import com.baidu.mobileguardian.common.report.ReportManager;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.InternalBroadcastManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModuleUpdater
{
	private static volatile ModuleUpdater instance = null;

	Context context;
	ModuleUpdateTask updateTask;

	/**
	 * The overall version of the last fully applied update set. It is loaded from preferences in
	 * the constructor, overwritten by the listener, and passed to every new download.
	 */
	int currentVersion = 0;
	/**
	 * timeoutMs, intervalMs and action are kept by start so the completion task can restart the
	 * download with the same settings, and so broadcastUpdated can use the action.
	 */
	int timeoutMs;
	int intervalMs;

	String action;

	/**
	 * The listener replaces this map as a whole under writeLock; the completion task reads it
	 * under readLock.
	 */
	HashMap<String, UpdateItem> pendingUpdates;

	private final java.util.concurrent.locks.ReadWriteLock rwLock = new java.util.concurrent.locks.ReentrantReadWriteLock();
	final java.util.concurrent.locks.Lock readLock = rwLock.readLock();
	final java.util.concurrent.locks.Lock writeLock = rwLock.writeLock();

	CompletionListener callback = new ModuleUpdateListener(this);

	/**
	 * The first caller's context creates the instance; contexts passed by later callers are
	 * ignored.
	 */
	public static ModuleUpdater getInstance(Context context)
	{
		if (instance == null) {
			synchronized (ModuleUpdater.class) {
				if (instance == null) {
					instance = new ModuleUpdater(context);
				}
			}
		}

		return instance;
	}

	public ModuleUpdater(Context context)
	{
		this.context = context.getApplicationContext();

		this.updateTask = new ModuleUpdateTask();
		this.pendingUpdates = new HashMap<String, UpdateItem>();

		this.currentVersion = SharedPrefsManager.getInstance().getInt(this.context, "moduleupdatepatch", "muversion", 0);
	}

	public void start(String action, int timeout, int wifiTimeout)
	{
		this.action = action;
		this.timeoutMs = timeout;
		this.intervalMs = wifiTimeout;

		// Values of 0 or less fall back to 5000 and 1800000. intervalMs is passed to the
		// downloader as its wifi-timeout argument, and 4094 as the task type.
		if (this.timeoutMs <= 0) {
			this.timeoutMs = 5000;
		}

		if (this.intervalMs <= 0) {
			this.intervalMs = 1800000;
		}
		this.updateTask.startDownload(this.currentVersion, this.timeoutMs, this.intervalMs, 4094, this.callback);
	}

	/**
	 * Returns true only if no item failed. An item with state 1 counts as a failed download.
	 * Otherwise type 2 goes to replaceData and any other type to replaceFile, whose return codes
	 * mean 1 failed, 2 applied, 3 already current and 4 given up. Only state 1 and code 1 clear
	 * allsucc, so codes 3 and 4 still allow a true result.
	 */
	boolean applyUpdates(HashMap<String, UpdateItem> updates)
	{
		LogUtils2.logInfo("ModuleUpdateCheck", "doModuleUpdate begin");

		List updatedlist = new ArrayList();
		boolean allsucc = true;

		for (Iterator iter = updates.entrySet().iterator(); iter.hasNext();) {
			Map.Entry entry = (Map.Entry) iter.next();
			// 2 for data , 1 for file
			if (((UpdateItem) entry.getValue()).getState() == 1) {
				LogUtils2.logInfo("ModuleUpdateCheck", "doModuleUpdate download fail file id=" + (String) entry.getKey());
				ReportManager.getInstance().reportKeyValues(4094, 5001, 2, new String[] { "1", "3", "2", "1" });
				allsucc = false;
				continue;
			}

			int oneresult = 1;
			if (((UpdateItem) entry.getValue()).getType() == 2) {
				oneresult = replaceData((String) entry.getKey(), (UpdateItem) entry.getValue());
			} else {
				oneresult = replaceFile((String) entry.getKey(), (UpdateItem) entry.getValue());
			}
			if (oneresult == 1) {
				ReportManager.getInstance().reportKeyValues(4094, 5001, 2, new String[] { "1", "3", "2", "2" });
				LogUtils2.logInfo("ModuleUpdateCheck", "doModuleUpdate op fail file id=" + (String) entry.getKey());
				// The failure counter is keyed by module id and item version, for example "db_12".
				// Once it reaches 5, replaceData and replaceFile return 4, and that version is not
				// attempted again.
				String sharedPrefsKey = (String) entry.getKey() + "_" + ((UpdateItem) entry.getValue()).getVersion();
				int value = SharedPrefsManager.getInstance().getInt(this.context, "moduleupdatepatch", sharedPrefsKey, 0) + 1;
				SharedPrefsManager.getInstance().putInt(this.context, "moduleupdatepatch", sharedPrefsKey, value);
				allsucc = false;
				continue;
			}

			if (oneresult == 2) {
				// 模块更新成功日志
				LogUtils2.logInfo("ModuleUpdateCheck", "doModuleUpdate op succ file id=" + (String) entry.getKey());
				// Stores the item's version as the module's version, so a later item with the same
				// or a lower version returns 3.
				ModuleVersions.saveVersionFromString(this.context, (String) entry.getKey(), ((UpdateItem) entry.getValue()).getVersion());
				updatedlist.add(entry.getKey());
				continue;
			}

			if (oneresult == 4) {
				LogUtils2.logInfo("ModuleUpdateCheck", "doModuleUpdate op giveup file id=" + (String) entry.getKey());
			}
		}

		broadcastUpdated(updatedlist);

		if (allsucc) {
			// 全部成功后清理已下载的文件
			for (Iterator<UpdateItem> iter = updates.values().iterator(); iter.hasNext();) {
				UpdateItem item = iter.next();
				if (item.getType() == 1 && item.getFilePath() != null) {
					FileUtils2.deleteFile(new File(item.getFilePath()));
				}
			}
		}

		return allsucc;
	}

	/**
	 * The order is fixed. First the retry counter is checked. Then the target database path is
	 * resolved, which creates an empty file if none exists. Then the stored module version must be
	 * lower than the item's numeric version. Only then is the data decoded as UTF-8 and run as
	 * SQL.
	 */
	private int replaceData(String fileid, UpdateItem option)
	{
		int result = 1;

		LogUtils2.logInfo("ModuleUpdateCheck", "doReplaceData begin file id=" + fileid);

		String sharedPrefsKey = fileid + "_" + option.getVersion();

		int value = SharedPrefsManager.getInstance().getInt(this.context, "moduleupdatepatch", sharedPrefsKey, 0);
		if (value >= 5) {
			result = 4;
			LogUtils2.logInfo("ModuleUpdateCheck", "doReplaceData giveup file id=" + fileid);
			return result;
		}

		String sqlPath = getUpdateFilePath(option.getTargetPath(), true);
		if (sqlPath == null || sqlPath.isEmpty()) {
			LogUtils2.logInfo("ModuleUpdateCheck", "doReplaceData getUpdateFilePath fail file id=" + fileid);
			return result;
		}

		int filePatchVersion = ModuleVersions.getVersion(this.context, fileid, 0);
		try {
			if (filePatchVersion >= Integer.parseInt(option.getVersion())) {
				LogUtils2.logInfo("ModuleUpdateCheck", "doReplaceData filePatchVersion is new file id=" + fileid);
				return 3;
			}
		} 
		catch (NumberFormatException e)
		{
			LogUtils2.logErrorWithException("ModuleUpdateCheck", "parse version fail,version need number", e);
			return result;
		}

		String dataStr = null;
		try {
			dataStr = new String(option.getData(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			LogUtils2.logErrorWithException("ModuleUpdateCheck", "byte to String error", e);
			return result;
		}

		// A false result from applySqlPatch, including one caused by an unknown datatype, leaves
		// the result at 1, so the item counts as a failure.
		if (applySqlPatch(sqlPath, dataStr)) {
			result = 2;
			LogUtils2.logInfo("ModuleUpdateCheck", "doReplaceData succ file id=" + fileid);
		}

		LogUtils2.logInfo("ModuleUpdateCheck", "doReplaceData end file id=" + fileid);

		return result;
	}

	/**
	 * Returns 3 without copying if the current target's MD5 matches the expected one (ignoring
	 * case), or if its stored version is not lower. The new content is first copied to
	 * "<target>.new" and then renamed over the target, so the target is changed only by the
	 * rename; if the rename fails, the result stays 1.
	 */
	private int replaceFile(String fileid, UpdateItem option)
	{
		int result = 1;

		LogUtils2.logInfo("ModuleUpdateCheck", "doReplaceFile begin file id=" + fileid);

		String sharedPrefsKey = fileid + "_" + option.getVersion();

		int value = SharedPrefsManager.getInstance().getInt(this.context, "moduleupdatepatch", sharedPrefsKey, 0);
		if (value >= 5) {
			result = 4;
			LogUtils2.logInfo("ModuleUpdateCheck", "doReplaceFile op giveup file id=" + fileid);
			return result;
		}

		// The downloaded file path and the target path are both required; if either is missing,
		// the item fails with 1.
		if ((option.getFilePath() == null) || (option.getTargetPath() == null))
		{
			return result;
		}
		
		String localFilePath = getUpdateFilePath(option.getTargetPath(), true);
		if (localFilePath == null || localFilePath.isEmpty()) {
			LogUtils2.logInfo("ModuleUpdateCheck", "doReplaceFile getUpdateFilePath fail file id=" + fileid);
			return result;
		}

		String md5 = com.baidu.bair.ext.common.util.Base64Util.getFileMd5(localFilePath);
		if (md5.compareToIgnoreCase(option.getMd5()) == 0) {
			LogUtils2.logInfo("ModuleUpdateCheck", "doReplaceFile md5 same file id=" + fileid);
			return 3;
		}

		int filePatchVersion = ModuleVersions.getVersion(this.context, fileid, 0);
		try {
			if (filePatchVersion >= Integer.parseInt(option.getVersion())) {
				LogUtils2.logInfo("ModuleUpdateCheck", "doReplaceFile filePatchVersion is new file id=" + fileid);
				return 3;
			}
		}
		catch (NumberFormatException e) {
			LogUtils2.logErrorWithException("ModuleUpdateCheck", "parse version fail,version need number", e);
			return result;
		}

		String tempLocalFilePath = localFilePath + ".new";

		if (!copyFile(option.getFilePath(), tempLocalFilePath)) {
			LogUtils2.logInfo("ModuleUpdateCheck", "doReplaceFile copyFile fail file id=" + fileid);
			return result;
		}

		File _tempLocalFilePath = new File(tempLocalFilePath);
		File _localFilePath = new File(localFilePath);
		if ((_tempLocalFilePath != null) && (_localFilePath != null) && (_tempLocalFilePath.renameTo(_localFilePath))) {
			result = 2;
			LogUtils2.logInfo("ModuleUpdateCheck", "doReplaceFile renameTo succ file id=" + fileid);
		}
		
		LogUtils2.logInfo("ModuleUpdateCheck", "doReplaceFile end file id=" + fileid);

		return result;
	}

	/**
	 * Only JSON whose "datatype" is "sql" is handled, for example
	 * {"datatype":"sql","datas":["..."]}. Any other datatype, unparsable JSON or a missing "datas"
	 * array returns false.
	 */
	private boolean applySqlPatch(String databasePath, String dataStr)
	{
		boolean result = false;
		
		// determine data type first 
		if ((getDataType(dataStr) == 1))
		{
			List sqllist = null;
			try {
				sqllist = parseDataList(dataStr);
			} catch (JSONException e) {
				LogUtils2.logErrorWithException("ModuleUpdateCheck", "parseData fail", e);
				return result;
			}

			result = executeSql(databasePath, sqllist);
		}

		return result;
	}

	private void broadcastUpdated(List list)
	{
		if (list.size() > 0) {
			Intent intent = new Intent(this.action);
			// applyUpdates always creates this list as an ArrayList, so the cast holds. Receivers
			// read the ids from the "fileid" extra.
			intent.putStringArrayListExtra("fileid", (ArrayList) list);
			InternalBroadcastManager.getInstance(this.context).sendInternalBroadcast(intent);
		}
	}

	/**
	 * Returns false if the source does not exist or any exception occurs; an existing target file
	 * is overwritten.
	 */
	private boolean copyFile(String srcFile, String tagetFile)
	{
		boolean flag = true;

		try {
			if ((new File(srcFile)).exists()) {
				LogUtils2.logInfo("ModuleUpdateCheck", "copyFile srcfile exist path=" + srcFile);
				InputStream inS = new FileInputStream(srcFile);
				FileOutputStream fs = new FileOutputStream(tagetFile);
				byte[] buffer = new byte[1024];
				int length;
				while ((length = inS.read(buffer)) != -1) {
					fs.write(buffer, 0, length);
				}
				fs.flush();
				fs.close();
				inS.close();
			} else {
				flag = false;
			}
		} catch (Exception e) {
			LogUtils2.logErrorWithException("ModuleUpdateCheck", "copyfile exception", e);
			flag = false;
		}

		return flag;
	}

	/**
	 * Resolves a relative target path against the parent of getFilesDir, adding a leading slash if
	 * it is missing, so "databases/a.db" becomes "<datadir>/databases/a.db". Returns null for a
	 * null or empty path, a missing data dir, or a path that canonicalises outside that dir, such
	 * as "../x". With flag set, missing parent directories and an empty file are created; an
	 * IOException during creation is only logged, and the path is still returned.
	 */
	private String getUpdateFilePath(String filePath, boolean flag)
	{
		String datadir = null;
		if ((filePath != null) && (!filePath.isEmpty()))
		{
			datadir = this.context.getFilesDir().getParent();
		
			if ((datadir != null) && (!datadir.isEmpty()))
			{
				filePath = (filePath.startsWith("/") ? "" : "/") + filePath;
				File baseDir = new File(datadir);
				datadir = datadir + filePath;
				if (!isInsideDir(baseDir, new File(datadir))) {
					LogUtils2.logError("ModuleUpdateCheck", "getUpdateFilePath path outside data dir");
					return null;
				}
				if (flag) {
					File pathDir = new File(datadir);
					if (pathDir != null) {
						File parentDir = pathDir.getParentFile();
						if (!parentDir.exists())
							parentDir.mkdirs();
							// Despite the indentation, this check sits outside the parentDir
							// block, so the file is created whenever it is missing.
							if (!pathDir.exists())
								try {
									pathDir.createNewFile();
								}
								catch (IOException e) {
									LogUtils2.logErrorWithException("ModuleUpdateCheck", "getUpdateFilePath createNewFile IOException", e);
									e.printStackTrace();
								}
					}
				}
			}
			else {
				LogUtils2.logError("ModuleUpdateCheck", "getFilesDir fail");
				datadir = null;
			}
		}

		return datadir;
	}

	private boolean isInsideDir(File baseDir, File file)
	{
		try {
			String base = baseDir.getCanonicalPath();
			String target = file.getCanonicalPath();
			// Appending the separator stops a sibling such as "/data/app2" from matching the base
			// "/data/app". The base dir itself also fails the check.
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			LogUtils2.logErrorWithException("ModuleUpdateCheck", "getCanonicalPath IOException", e);
			return false;
		}
	}


	/**
	 * An empty list returns false without opening the database. Flags of 0 open the database
	 * read-write. All statements run in one transaction, so an SQLException on any of them makes
	 * endTransaction roll back every earlier statement, and the method returns false.
	 */
	private boolean executeSql(String databasePath, List<String> dataList)
	{
		boolean result = false;
		if (dataList.size() == 0) {
			return result;
		}

		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openDatabase(databasePath, null, 0);
			if (db != null) {
				db.beginTransaction();
				for (Iterator iter = dataList.iterator(); iter.hasNext();) {
					String sql = (String) iter.next();
					db.execSQL(sql);
				}

				db.setTransactionSuccessful();
				result = true;
			}
		}
		catch (SQLException e)
		{
			LogUtils2.logErrorWithException("ModuleUpdateCheck", "execSQL fail", e);
		}
		finally
		{
			if (db != null) {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}
		}

		return result;
	}

	private List<String> parseDataList(String json)
			throws JSONException
	{
		List datalist = new ArrayList();
		JSONObject object = new JSONObject(json);
		JSONArray array = object.getJSONArray("datas");
		for (int i = 0; i < array.length(); i++) {
			datalist.add(array.getString(i));
		}
		return datalist;
	}

	private int getDataType(String json)
	{
		int result = 0;
		try {
			// Invalid JSON or a missing "datatype" key is swallowed and yields 0.
			if ((new JSONObject(json)).getString("datatype").equals("sql")) {
				result = 1;
			}
		} catch (JSONException e) {
		}
		return result;
	}
}
