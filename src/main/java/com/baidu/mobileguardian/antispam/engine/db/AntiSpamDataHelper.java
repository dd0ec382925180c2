/*
 * Reads and writes phone-number data behind several content-provider URIs (PublicNumber,
 * PhoneLabel, CallLogContract, NumberTable, SelfMarks, UserRejectNumber, RingingOnce and
 * CallLogColumns.callLogUri), all through one static Context. getInstance must run before anything
 * else, because it is the only place that context is set. The two import methods rebuild the
 * public-number and label tables from an asset or from a file in the app's files directory,
 * inserting in batches of 300, and then store the imported version in shared preferences.
 * updateAll also refills BlockCache. The call-log readers return BlockRule lists, while
 * loadCallLogsAsync and fillCallItems send RecordItem objects to a Handler one message at a time
 * under the Bundle key "OnebyOne".
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.controller.ViewLogicManager;
import com.baidu.mobileguardian.antispam.engine.LabelInfo;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.a.PhoneLocationManager;
import com.baidu.mobileguardian.antispam.modules.markapi.AdListSource;
import com.baidu.mobileguardian.antispam.modules.markapi.ItemListSource;
import com.baidu.mobileguardian.antispam.modules.markapi.RecordItem;
import com.baidu.mobileguardian.antispam.modules.usermark.BlockCache;
import com.baidu.mobileguardian.antispam.modules.usermark.ContentBlockStore;
import com.baidu.mobileguardian.antispam.modules.usermark.SmsBlockStore;
import com.baidu.mobileguardian.antispam.modules.view.BlockItem;
import com.baidu.mobileguardian.antispam.modules.view.WhiteListItem;
import com.baidu.mobileguardian.antispam.util.AntiSpamConstants;
import com.baidu.mobileguardian.antispam.util.DeviceModelUtil;
import com.baidu.mobileguardian.antispam.util.PhoneNumberHelper;
import com.baidu.mobileguardian.antispam.util.TimeUtils2;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsDirect;
import com.baidu.mobileguardian.common.update.ModuleVersions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.json.JSONObject;

/**
 * Apart from logTag, instances hold no state of their own. Every method works through the static
 * context field, so all callers share the same resolver and the same singleton.
 */
public class AntiSpamDataHelper {

	/**
	 * Created lazily by getInstance under a class-level lock. getLabelName and getNumberStatus
	 * call getInstance again and get this same object back.
	 */
	private static AntiSpamDataHelper instance;
	/**
	 * Set only when the singleton is first created. The Context passed to later getInstance calls
	 * is ignored. Every import, query, insert and delete in the class goes through this field.
	 */
	private static Context context;
	private String logTag = "AntiSpamDataHelper";

	public AntiSpamDataHelper() {
		// 引用Hack类，使其随本类一起加载
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Uses double-checked locking: the unsynchronized null test keeps later calls cheap, and the
	 * second test inside the lock stops two racing threads from each creating an instance. The
	 * context is stored together with the instance, so the first caller's Context is the one that
	 * stays.
	 */
	public static AntiSpamDataHelper getInstance(Context context) {
		if (AntiSpamDataHelper.instance == null) {
			synchronized (AntiSpamDataHelper.class) {
				if (AntiSpamDataHelper.instance == null) {
					AntiSpamDataHelper.instance = new AntiSpamDataHelper();
					AntiSpamDataHelper.context = context;
				}
			}
		}

		return AntiSpamDataHelper.instance;
	}

	/**
	 * Does nothing more than force the PhoneLocationManager singleton to be created with the
	 * shared context. It returns true every time it completes.
	 */
	public boolean initialize() {
		// 初始化归属地库
		PhoneLocationManager.getInstance(context);

		return true;
	}

	/**
	 * Runs the steps in a fixed order: public numbers, then labels, then the BlockCache refresh.
	 * The boolean results of the two imports are discarded, so this returns true whenever it
	 * completes, even if an import failed.
	 */
	public boolean updateAll() {
		// 更新公共号码库
		importNumberData();
		// 更新公共标签库
		importLabelData();
		// 更新本地列表
		updateModuleLists();
		return true;
	}

	/**
	 * Same two imports as updateAll, but without rebuilding BlockCache. Their results are
	 * discarded here as well.
	 */
	public void updateCommonData() {
		// 更新公共号码库
		importNumberData();
		// 更新公共标签库
		importLabelData();
	}

	/**
	 * Checks and deletes in NumberTable, not in the CallLogContract table used by isBlackNumber.
	 * removeNumber deletes every row for the number, so duplicates go in one call.
	 */
	public void removeIfBlackNumber(String number) {
		if (containsNumber(number)) {
			removeNumber(number);
		}
	}

	/**
	 * Version gate: the import is skipped only when the cloud version is positive and no newer
	 * than the stored one. For example, stored 5 and cloud 5 returns at once. Stored 5 and cloud 0
	 * still imports from assets, because a cloud version of 0 never passes the first test. Returns
	 * false when any step throws.
	 */
	private boolean importNumberData() {
		// 从preference中获取公共号码库的版本号
		int sharePreVersion = SharedPrefsDirect.getInt2(context,
				AntiSpamConstants.prefsName,
				AntiSpamConstants.yePublicPhoneVersionKey, 0);

		// 从云平台获得的版本号
		int cloudVersion = ModuleVersions.getVersion(context, "11", 0);

		// 正在运行的版本
		int runVersion = 0;
		// (1)如果云平台版本号大于0，且小于等于share中的版本，则不更新
		if (cloudVersion > 0 && cloudVersion <= sharePreVersion) {
			return true;
		}

		// Used when the file from the files directory is imported. The assets branch below
		// overwrites it with the default version.
		runVersion = cloudVersion;
		InputStream inputStream = null;
		BufferedReader bufferedReader = null;
		try {
			// A cloud version at or below the bundled default means the bundled asset is at least
			// as new, so the asset is read instead of the files-directory copy.
			if (cloudVersion <= AntiSpamConstants.defaultPublicPhoneVersion) {
				// (2)如果云平台版本号不大于默认版本，使用assets中default的文件
				inputStream = context.getAssets().open(
						AntiSpamConstants.publicPhoneFileName);
				runVersion = AntiSpamConstants.defaultPublicPhoneVersion;
				// Writes the default back under module id "11". On the next call the cloud version
				// then equals the stored preference version, and the import is skipped.
				ModuleVersions.saveVersion(context, "11",
						AntiSpamConstants.defaultPublicPhoneVersion);
			} else {
				// (3)否则使用云平台获取的文件
				File f = new File(context.getFilesDir(),
						AntiSpamConstants.publicPhoneFileName);
				// Throws FileNotFoundException if the file is absent. The outer catch turns that
				// into a false return before the table is cleared.
				inputStream = new FileInputStream(f);
			}
			bufferedReader = new BufferedReader(
					new InputStreamReader(inputStream));

			// 清空公共号码数据表
			context.getContentResolver().delete(PublicNumber.uri, null, null);

			// 从文件中读取数据
			List<String> dataList = new ArrayList<String>();
			// The whole file is held in memory first, so the batch count can be worked out from
			// its line count before anything is inserted.
			String dataLine = "";
			while ((dataLine = bufferedReader.readLine()) != null) {
				dataList.add(dataLine);
			}

			// 每300项进行一次一次性插入操作
			final int rate = 300;
			// Worked example: 650 lines gives averagePart 2 and secondPart 50, that is, two
			// bulkInserts of 300 rows followed by one of 50.
			int averagePart = dataList.size() / rate;
			int secondPart = dataList.size() % rate;

			for (int i = 0; i < averagePart; i++) {
				ContentValues[] values = new ContentValues[rate];
				for (int k = 0; k < rate; k++) {
					dataLine = dataList.get(i * rate + k);
					try {
						// The pipe is escaped because split takes a regex. Each line is read as
						// number|name, and any fields after the second are ignored.
						String[] datas = dataLine.split("\\|");
						if (datas.length >= 2) {
							ContentValues value = new ContentValues();
							value.put("number", datas[0]);
							value.put("name", datas[1]);
							values[k] = value;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				context.getContentResolver().bulkInsert(PublicNumber.uri,
						values);
			}

			// The remainder batch uses the same parsing as the full batches, with the index offset
			// past the last full block.
			if (secondPart > 0) {
				ContentValues[] values = new ContentValues[secondPart];
				for (int j = 0; j < secondPart; j++) {
					dataLine = dataList.get(averagePart * rate + j);
					try {
						String[] datas = dataLine.split("\\|");
						if (datas.length >= 2) {
							ContentValues value = new ContentValues();
							value.put("number", datas[0]);
							value.put("name", datas[1]);
							values[j] = value;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				context.getContentResolver().bulkInsert(PublicNumber.uri,
						values);
			}

			// (4)导入后更新share中的版本号
			SharedPrefsDirect.putInt2(context, AntiSpamConstants.prefsName,
					AntiSpamConstants.yePublicPhoneVersionKey, runVersion);
		} catch (Exception e) {
			return false;
		} finally {
			// Both helpers accept null, which covers a failure before the reader or stream was
			// created.
			closeReader(bufferedReader);
			closeStream(inputStream);
		}

		return true;
	}

	/**
	 * Same version gate and source choice as importNumberData, but with the label preference key,
	 * module id "10", the label default version and the label file name.
	 */
	private boolean importLabelData() {

		int sharePreVersion = SharedPrefsDirect.getInt2(context,
				AntiSpamConstants.prefsName,
				AntiSpamConstants.yePhoneTagVersionKey, 0);

		int cloudVersion = ModuleVersions.getVersion(context, "10", 0);

		int runVersion = 0;

		// import tag data
		if (cloudVersion > 0 && cloudVersion <= sharePreVersion) {
			return true;
		}

		runVersion = cloudVersion;
		InputStream inputStream = null;
		BufferedReader bufferedReader = null;
		try {
			if (cloudVersion <= AntiSpamConstants.defaultPhoneTagVersion) {
				inputStream = context.getAssets().open(
						AntiSpamConstants.phoneTagFileName);
				runVersion = AntiSpamConstants.defaultPhoneTagVersion;
				ModuleVersions.saveVersion(context, "10",
						AntiSpamConstants.defaultPhoneTagVersion);
			} else {
				File f = new File(context.getFilesDir(),
						AntiSpamConstants.phoneTagFileName);
				inputStream = new FileInputStream(f);
			}

			bufferedReader = new BufferedReader(
					new InputStreamReader(inputStream));

			// 首行须为含tag与toVersion字段的JSON，否则导入失败
			String firstLine = bufferedReader.readLine();
			// The first line must be a JSON object with a "tag" object and a "toVersion" string.
			// It is parsed before the table is cleared, so a malformed header ends the import
			// through the catch and leaves the old label rows in place.
			JSONObject jsonObject = new JSONObject(firstLine);
			String labels = jsonObject.getJSONObject("tag").toString();
			String toVersion = jsonObject.getString("toVersion");

			// 清空标签数据表
			context.getContentResolver().delete(PhoneLabel.uri, null, null);

			// 从文件中读取数据
			List<String> dataList = new ArrayList<String>();
			String h;
			// Each remaining line is split on tabs, and every token becomes one entry. For
			// example, "111|2|5", a tab and "222|3|1" on one line give two entries.
			while ((h = bufferedReader.readLine()) != null) {
				StringTokenizer st = new StringTokenizer(h, "\t");
				while (st.hasMoreElements()) {
					dataList.add(st.nextToken());
				}
			}

			// 每300项进行一次一次性插入操作
			final int rate = 300;
			int averagePart = dataList.size() / rate;
			int lastPart = dataList.size() % rate;

			for (int i = 0; i < averagePart; i++) {
				ContentValues[] values = new ContentValues[rate];
				for (int k = 0; k < rate; k++) {
					// Each entry is number|labelid|count. Integer.parseInt is not caught per entry
					// here, so a non-numeric field ends the whole import through the outer catch,
					// after some batches may already be inserted.
					String[] datas = dataList.get(i * rate + k).split("\\|");
					if (datas.length >= 3) {
						ContentValues value = new ContentValues();
						value.put("number", datas[0]);
						value.put("labelid", Integer.parseInt(datas[1]));
						value.put("count", Integer.parseInt(datas[2]));
						values[k] = value;
					}
				}
				context.getContentResolver()
						.bulkInsert(PhoneLabel.uri, values);
			}

			if (lastPart > 0) {
				ContentValues[] values = new ContentValues[lastPart];
				for (int j = 0; j < lastPart; j++) {
					String datas[] = dataList.get(averagePart * rate + j).split(
							"\\|");
					if (datas.length >= 3) {
						ContentValues value = new ContentValues();
						value.put("number", datas[0]);
						value.put("labelid", Integer.parseInt(datas[1]));
						value.put("count", Integer.parseInt(datas[2]));
						values[j] = value;
					}
				}
				context.getContentResolver()
						.bulkInsert(PhoneLabel.uri, values);
			}

			// Runs only when every batch was inserted without an exception.
			SharedPrefsDirect.putInt2(context, AntiSpamConstants.prefsName,
					AntiSpamConstants.yePhoneTagVersionKey, runVersion);

		} catch (Exception e) {
			return false;
		} finally {
			closeReader(bufferedReader);
			closeStream(inputStream);
		}

		return true;
	}

	/**
	 * 更新除公共标记和公共号码外的所有模块的Records列表
	 */
	private void updateModuleLists() {
		// Two lists are handed to the shared BlockCache: block records from ContentBlockStore,
		// then whitelist items from SmsBlockStore.
		BlockCache cache = BlockCache.getInstance();

		ArrayList<BlockItem> records = new ArrayList<BlockItem>();

		AdListSource globalSource = ContentBlockStore.getInstance(context);
		// The six record groups are appended in a fixed order: call, SMS, blocked, white, marked,
		// trash. Whatever reads the cache sees them in that order.
		records.addAll(globalSource.getCallRecords());
		records.addAll(globalSource.getSmsRecords());
		records.addAll(globalSource.getBlockedRecords());
		records.addAll(globalSource.getWhiteRecords());
		records.addAll(globalSource.getMarkedRecords());
		records.addAll(globalSource.getTrashRecords());

		cache.setRecords(records);
		records.clear();

		ArrayList<WhiteListItem> keywords = new ArrayList<WhiteListItem>();

		// Selected, pending and completed items are concatenated, in that order, into the list
		// passed to setSmsRecords.
		ItemListSource smsSource = SmsBlockStore.getInstance(context);
		keywords.addAll(smsSource.getSelectedItems());
		keywords.addAll(smsSource.getPendingItems());
		keywords.addAll(smsSource.getCompletedItems());

		cache.setSmsRecords(keywords);
		keywords.clear();
	}

	/**
	 * Closes quietly: null is allowed and any exception from close is swallowed, so cleanup in a
	 * finally block cannot hide the method's own result.
	 */
	private void closeStream(InputStream inputStream) {
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Reader counterpart of closeStream, with the same null and exception handling.
	 */
	private void closeReader(Reader reader) {
		if (reader != null) {
			try {
				reader.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Builds the selection from "_id > 0" so each optional clause can start with " and ". For type
	 * 1 and number "12345" the selection is "_id > 0 and type = 1 and number = ?" with args
	 * {"12345"}. A type of 0 or less and a null or empty number add no filter.
	 */
	public ArrayList<BlockRule> getCallLogs(String number, int type,
			int limit) {
			
		ArrayList<BlockRule> records = new ArrayList<BlockRule>();

		String sortOrder = "date DESC";
		String[] projection = CallLogColumns.projection;
		StringBuilder selection = new StringBuilder("_id > 0");
		String[] params = null;
		if (type > 0) {
			selection.append(" and ").append("type").append(" = ")
					.append(type);
		}
		if (number != null && number.length() > 0) {
			selection.append(" and ").append("number")
					.append(" = ?");
			params = new String[] { number };
		}

		Cursor cursor = null;
		// The row limit is added to the sort-order string, so with limit 20 the provider receives
		// "date DESC LIMIT 20". A limit of 0 or less leaves the result unlimited.
		if (limit > 0) {
			sortOrder += " LIMIT " + limit;
		}

		try {
			if (DeviceModelUtil.isCheTl00H()){
				// On devices where DeviceModelUtil.isCheTl00H() returns true, the thread waits one
				// second before querying. Callers therefore block for at least that long.
				Thread.sleep(1000L);
			}
			
			// The query runs at most twice. A MatrixCursor on the first attempt triggers one
			// retry, and whatever the second attempt returns is used even if it is still a
			// MatrixCursor.
			int tryTimes = 2;
						
			// 返回MatrixCursor时重新查询
			for (int i=0; i < tryTimes; i++) {
				
				cursor = context.getContentResolver().query(
						CallLogColumns.callLogUri, projection,
						selection.toString(), params, sortOrder);
				
				if (cursor instanceof MatrixCursor) {
					Log.i(logTag, "getCallLogs2: ---TRY AGAIN : " + i);
				} else {
					break;
				}			
			}
											
			// Columns are read by position, following CallLogColumns.projection: rowId, number,
			// name, updateTime, createTime, type.
			while (cursor != null && cursor.moveToNext()) {
				BlockRule record = new BlockRule();
				record.rowId = cursor.getLong(0);
				record.number = cursor.getString(1);
				record.name = cursor.getString(2);
				record.updateTime = cursor.getLong(3);
				record.createTime = cursor.getLong(4);
				record.type = cursor.getInt(5);
				records.add(record);
			}
		} catch (Exception e) {
			Log.i(logTag, "getCallLogs4: ----" + e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return records;
	}
	
	/**
	 * Same query, device wait and retry as getCallLogs. The difference is that the type of each
	 * row is folded into the range 1 to 3 before it is returned.
	 */
	public ArrayList<BlockRule> getNormalizedCallLogs(String number, int type,
			int limit) {

		ArrayList<BlockRule> records = new ArrayList<BlockRule>();

		String sortOrder = "date DESC";
		String[] projection = CallLogColumns.projection;

		StringBuilder selection = new StringBuilder("_id > 0");
	
		String[] params = null;
		if (type > 0) {
			selection.append(" and ").append("type").append(" = ")
					.append(type);
		}
		if (number != null && number.length() > 0) {
			selection.append(" and ").append("number")
					.append(" = ?");
			params = new String[] { number };
		}

		Cursor cursor = null;
		if (limit > 0) {
			sortOrder += " LIMIT " + limit;
		}

		try {
			if (DeviceModelUtil.isCheTl00H()){
				Thread.sleep(1000L);
			}
			
			int tryTimes = 2;
						
			// 返回MatrixCursor时重新查询
			for (int i=0; i < tryTimes; i++) {
				
				cursor = context.getContentResolver().query(
						CallLogColumns.callLogUri, projection,
						selection.toString(), params, sortOrder);
				
				if (cursor instanceof MatrixCursor) {
					Log.i(logTag, "getCallLogs2: ---TRY AGAIN : " + i);
				} else {
					break;
				}			
			}

			while (cursor != null && cursor.moveToNext()) {
				BlockRule record = new BlockRule();
				record.rowId = cursor.getLong(0);
				record.number = cursor.getString(1);
				record.name = cursor.getString(2);
				record.updateTime = cursor.getLong(3);
				record.createTime = cursor.getLong(4);
				record.type = cursor.getInt(5);
				
				// 类型为1且该值为0，或类型不在1~3之间的记录，类型统一设为3
				if (record.type == 1 && record.createTime == 0) {
					record.type = 3;
				} else if (record.type != 1 && 
						record.type != 2 && 
						record.type != 3) {
					record.type = 3;
				}
				records.add(record);
			}
		} catch (Exception e) {
			Log.i(logTag, "getCallLogs4: ----" + e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return records;
	}

	/**
	 * Unlike getCallLogs, this waits one second on every device. It reads only the first row,
	 * which is the newest under "date DESC", so the list holds at most one record whatever limit
	 * is given.
	 */
	public ArrayList<BlockRule> getRecentCallLogs(String number, int type, int limit) {

		ArrayList<BlockRule> records = new ArrayList<BlockRule>();

		String sortOrder = "date DESC";
		String[] projection = CallLogColumns.projection;
		StringBuilder selection = new StringBuilder("_id > 0");
		String[] params = null;
		if (type > 0) {
			selection.append(" and ").append("type").append(" = ")
					.append(type);
		}
		if (number != null && number.length() > 0) {
			selection.append(" and ").append("number")
					.append(" = ?");
			params = new String[] { number };
		}

		Cursor cursor = null;
		if (limit > 0) {
			sortOrder += " LIMIT " + limit;
		}

		try {
			Thread.sleep(1000L);
			
			int tryTimes = 2;
			
			// 返回MatrixCursor时重新查询
			for (int i=0; i < tryTimes; i++) {
				
				cursor = context.getContentResolver().query(
						CallLogColumns.callLogUri, projection,
						selection.toString(), params, sortOrder);
				
				if (cursor instanceof MatrixCursor) {
					Log.i(logTag, "getCallLogs2: ---TRY AGAIN : " + i);
				} else {
					break;
				}			
			}

			// This is an if, not a while, which is what caps the result at one record.
			if (cursor != null && cursor.moveToNext()) {
				BlockRule record = new BlockRule();
				record.rowId = cursor.getLong(0);
				record.number = cursor.getString(1);
				record.name = cursor.getString(2);
				record.updateTime = cursor.getLong(3);
				record.createTime = cursor.getLong(4);
				record.type = cursor.getInt(5);
				records.add(record);
			}
		} catch (Exception e) {
			Log.i(logTag, "getCallLogs4: ----" + e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return records;
	}

	/**
	 * The number is URI-encoded and appended as a path segment to PhoneLookup.uri, so characters
	 * such as '+' or '#' survive. Each row gives an id, a number and a name. Any exception yields
	 * the rows read so far.
	 */
	public ArrayList<PhoneRecord> queryLabelsByNumber(String number) {
		ArrayList<PhoneRecord> records = new ArrayList<PhoneRecord>();
		Cursor cursor = null;
		try {
			Uri uri = Uri.withAppendedPath(PhoneLookup.uri,
					Uri.encode(number));
			cursor = context.getContentResolver().query(uri,
					PhoneLookup.columns, null, null, null);
			while (cursor != null && cursor.moveToNext()) {
				PhoneRecord record = new PhoneRecord();
				record.rowId = cursor.getInt(0);
				record.number = cursor.getString(1);
				record.name = cursor.getString(2);
				records.add(record);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return records;
	}

	/**
	 * Returns the open cursor, or null if the query threw. The caller owns the cursor and must
	 * close it, as isBlackNumber does.
	 */
	Cursor queryBlackNumber(String number) {
		Cursor cursor = null;
		try {
			String selection = "number = ? ";
			String[] selectionArgs = { number };

			cursor = context.getContentResolver().query(CallLogContract.uri,
					CallLogContract.columns, selection, selectionArgs, null);
		} catch (Exception e) {
		}

		return cursor;
	}

	/**
	 * True as soon as any row matches the number in the CallLogContract table. The elapsed
	 * milliseconds are logged on each call.
	 */
	public boolean isBlackNumber(String number) {

		long t1 = System.currentTimeMillis();

		boolean res = false;

		Cursor cursor = queryBlackNumber(number);

		if (cursor != null && cursor.moveToFirst()) {
			res = true;
		}

		if (cursor != null) {
			cursor.close();
		}

		long t2 = System.currentTimeMillis();

		Log.i(logTag, "isBlackNumber: --time:" + String.valueOf((t2 - t1)));

		return res;
	}

	/**
	 * Returns the name in column 2 of the first matching PublicNumber row, or "" when there is no
	 * row or the query throws. Callers test for a non-empty length rather than for null.
	 */
	public String getPublicNumberName(String number) {
		String name = "";
		Cursor cursor = null;

		try {

			long t1 = System.currentTimeMillis();

			String selection = "number = ? ";
			String[] selectionArgs = { number };

			cursor = context.getContentResolver().query(PublicNumber.uri,
					PublicNumber.columns, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				name = cursor.getString(2);
			} else {
				name = "";
			}

			long t2 = System.currentTimeMillis();

			Log.i(logTag, "getPublicNumberName: " + String.valueOf((t2 - t1)));

		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return name;
	}

	/**
	 * Deletes every CallLogContract row with this exact number. Failures are swallowed silently.
	 */
	public void deleteBlackNumber(String number) {
		try {
			String selection = "number = ?";
			String[] selectionArgs = { number };
			context.getContentResolver().delete(CallLogContract.uri, selection,
					selectionArgs);
		} catch (Exception e) {
		}
	}

	/**
	 * Unlike the delete, the insert is not wrapped in a try block, so a provider exception reaches
	 * the caller.
	 */
	public void addBlackNumber(String number, long date, String location,
			int labelid) {
		ContentValues values = new ContentValues();
		values.put("number", number);
		values.put("date", date);
		values.put("location", location);
		values.put("labelid", labelid);
		context.getContentResolver().insert(CallLogContract.uri, values);
	}

	/**
	 * Number and location come from toCallDetailInfo(true), which is called once for each field,
	 * and labelid is fixed at 0. The row goes into NumberTable, the table that containsNumber and
	 * countNumberRecords read.
	 */
	public void addNumberRecord(ViewLogicManager viewLogicManager, long date) {
		ContentValues values = new ContentValues();
		values.put("number", viewLogicManager.toCallDetailInfo(true).number);
		values.put("date", date);
		values.put("location", viewLogicManager.toCallDetailInfo(true).location);
		values.put("labelid", 0);
		context.getContentResolver().insert(NumberTable.uri, values);
	}

	/**
	 * Reads every NumberTable row using the column indexes NumberTable defines. Exceptions are
	 * swallowed and the rows read so far are returned.
	 */
	public ArrayList<NumberRecord> getAllNumbers() {
		Cursor cursor = null;
		ArrayList<NumberRecord> records = new ArrayList<NumberRecord>();
		try {
			cursor = context.getContentResolver().query(NumberTable.uri,
					NumberTable.columns, null, null, null);
			while (cursor != null && cursor.moveToNext()) {
				NumberRecord record = new NumberRecord();
				record.number = cursor.getString(NumberTable.numberIndex);
				record.time = cursor.getLong(NumberTable.timeIndex);
				record.label = cursor.getString(NumberTable.labelIndex);
				record.type = cursor.getInt(NumberTable.typeIndex);
				records.add(record);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return records;
	}

	/**
	 * True when at least one NumberTable row has this number. fillCallItems and fillCallItem use
	 * it to set RecordItem.hidden.
	 */
	public boolean containsNumber(String number) {
		Cursor cursor = null;
		boolean res = false;
		try {
			String selection = "number = ? ";
			String[] selectionArgs = { number };
			cursor = context.getContentResolver().query(NumberTable.uri,
					NumberTable.columns, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				res = true;
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return res;
	}

	/**
	 * Counts matching rows by walking the cursor. For example, 3 rows give 1 from moveToFirst plus
	 * 2 from moveToNext, which is 3. No rows or a failed query give 0.
	 */
	public int countNumberRecords(String number) {
		Cursor cursor = null;
		int count = 0;
		try {
			String selection = "number = ? ";
			String[] selectionArgs = { number };
			cursor = context.getContentResolver().query(NumberTable.uri,
					NumberTable.columns, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				count++;
				while (cursor != null && cursor.moveToNext()) {
					count++;
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * Removes all NumberTable rows for the number and swallows any exception.
	 */
	public void removeNumber(String number) {
		try {
			String selection = "number = ? ";
			String[] selectionArgs = { number };
			context.getContentResolver()
					.delete(NumberTable.uri, selection, selectionArgs);
		} catch (Exception e) {
		}
	}

	/**
	 * Reads every CallLogContract row into LabelRecord objects using that contract's column
	 * indexes.
	 */
	public ArrayList<LabelRecord> getAllBlackNumbers() {
		Cursor cursor = null;
		ArrayList<LabelRecord> records = new ArrayList<LabelRecord>();
		try {
			cursor = context.getContentResolver().query(CallLogContract.uri,
					CallLogContract.columns, null, null, null);
			while (cursor != null && cursor.moveToNext()) {
				LabelRecord record = new LabelRecord();
				record.number = cursor.getString(CallLogContract.numberIndex);
				record.time = cursor.getLong(CallLogContract.timeIndex);
				record.label = cursor.getString(CallLogContract.labelIndex);
				record.type = cursor.getInt(CallLogContract.typeIndex);
				records.add(record);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return records;
	}

	/**
	 * Uses the same projection as getCallLogs but reads it by position. Only rows with a null
	 * value at index 1 are kept. Indexes 2, 3, 4 and 5 fill number, time, count and type, and the
	 * label is the PhoneLocationManager location for that number.
	 */
	public ArrayList<MarkRecord> getStrangeNumbers() {
		Cursor cursor = null;
		ArrayList<MarkRecord> records = new ArrayList<MarkRecord>();
		try {
			cursor = context.getContentResolver().query(
					CallLogColumns.callLogUri, CallLogColumns.projection, null,
					null, null);
			while (cursor != null && cursor.moveToNext()) {
				if (cursor.getString(1) == null) {
					MarkRecord record = new MarkRecord();

					record.number = cursor.getString(2);
					record.time = cursor.getLong(3);
					record.label = PhoneLocationManager.getInstance(context)
							.getLocation(record.number, true, true);
					record.count = cursor.getLong(4);
					record.type = cursor.getInt(5);

					records.add(record);
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return records;
	}

	/**
	 * Walks the call log newest first and sends one message for each distinct number of type 1 to
	 * 3. The message carries a RecordItem with name set to the number, number set to the location,
	 * count set to the call type, and extra set to the contact name when known. Numbers already
	 * sent that have only missed-style rows so far produce extra messages with a null item and the
	 * number's position in list.
	 */
	@SuppressWarnings("resource")
	public void loadCallLogsAsync(Handler handler, int msgId,
			boolean includeRemovable) {
		// 存放对应号码，以记录中的顺序排列
		ArrayList<String> list = new ArrayList<String>();
		// 存放已在有名称分支中上报过的号码
		ArrayList<String> namedlist = new ArrayList<String>();
		// 存放未接通的号码
		ArrayList<String> emptylist = new ArrayList<String>();
		// Holds numbers already reported through the unnamed branch. Once a number is here, later
		// rows for it skip the named branch.
		Set<String> slist = new HashSet<String>();
		// HashMap<号码,联系人>
		HashMap<String, String> namelist = new HashMap<String, String>();

		Cursor callLogCursor = null;
		Cursor phoneLookupCursor = null;

		try {
			long t1 = System.currentTimeMillis();

			// 获取通话记录
			callLogCursor = context.getContentResolver().query(
					CallLogColumns.callLogUri, null, null, null,
					"date desc");

			while (callLogCursor != null && callLogCursor.moveToNext()) {
				String contactName = callLogCursor
						.getString(callLogCursor.getColumnIndex("name"));
				String rawNumber = callLogCursor.getString(callLogCursor
						.getColumnIndex("number"));
				long duration = callLogCursor.getLong(callLogCursor
						.getColumnIndex("duration"));
				// 号码规范化
				String number = PhoneNumberHelper.normalizePhoneNumber(rawNumber);

				if (number != null && number.length() > 0) {
					// On devices where DeviceModelUtil.isMeizuLikeOrM040() is true, the call-log
					// name is replaced by getLabelName, which is null when no PhoneLookup row
					// exists.
					if (DeviceModelUtil.isMeizuLikeOrM040()){
						contactName = getLabelName(number);
					}
					
					int type = callLogCursor.getInt(callLogCursor
							.getColumnIndex("type"));
					
					NumberTypeKey key = new NumberTypeKey();

					key.number = number;
					key.type = type;

					// Rows with a type outside 1 to 3 are skipped entirely and produce no message.
					if (type >= 1 && type <= 3) {

						// 通话记录缓存
						if ((type != 1 && type != 2 && !emptylist
								.contains(number) && !list.contains(number))
								|| (type == 1 && duration <= 0 && !emptylist
										.contains(number) && !list
										.contains(number))) {
							emptylist.add(number);
						} else if (((type == 1 && duration > 0) || (type == 2))
								&& emptylist.contains(number)) {
							emptylist.remove(number);
						}
						// namelist keeps the first contact name seen for a number, so older rows
						// carrying a different name still report that first name.
						if (contactName != null && !slist.contains(number)) {
							if (namelist.containsKey(number)) {
								contactName = namelist.get(number);
							} else {
								namelist.put(number, contactName);
							}
							// With includeRemovable set, every named number is reported once.
							// Otherwise it is reported only when NumberTable holds rows for it,
							// and the item is tagged "黑名单" with status set to that row count.
							if (includeRemovable && !namedlist.contains(number)) {
								RecordItem record = new RecordItem();

								record.name = number;
								record.time = callLogCursor
										.getLong(callLogCursor
												.getColumnIndex("date"));

								record.number = PhoneLocationManager
										.getInstance(context).getLocation(
												record.name, true, true);
								record.duration = callLogCursor
										.getLong(callLogCursor
												.getColumnIndex("duration"));
								record.count = callLogCursor.getInt(callLogCursor
										.getColumnIndex("type"));
								record.extra = contactName;

								namedlist.add(number);
								list.add(number);

								// 消息发送到UI线程
								android.os.Message message = handler
										.obtainMessage();
								message.what = msgId;
								Bundle bundle = new Bundle();
								bundle.putSerializable("OnebyOne", record);
								message.setData(bundle);
								handler.sendMessage(message);
							} else if (!includeRemovable
									&& !namedlist.contains(number)) {

								// This is one NumberTable query for each named row that has not
								// been reported yet, made on the calling thread.
								int count = countNumberRecords(number);

								if (count > 0) {

									RecordItem item = new RecordItem();

									item.name = number;
									item.time = callLogCursor
											.getLong(callLogCursor
													.getColumnIndex("date"));

									item.number = PhoneLocationManager
											.getInstance(context).getLocation(
													item.name, true, true);
									item.duration = callLogCursor
											.getLong(callLogCursor
													.getColumnIndex("duration"));
									item.count = callLogCursor
											.getInt(callLogCursor
													.getColumnIndex("type"));
									item.extra = contactName;
									item.tag = "黑名单";
									item.status = count;

									namedlist.add(number);
									list.add(number);

									// 消息发送到UI线程
									android.os.Message message = handler
											.obtainMessage();
									message.what = msgId;
									Bundle bundle = new Bundle();
									bundle.putSerializable("OnebyOne", item);
									message.setData(bundle);
									handler.sendMessage(message);
								}
							}
						}

						// Unnamed numbers are reported once, provided they have never appeared
						// with a name and are not already in list.
						if (contactName == null && !namelist.containsKey(number)
								&& !list.contains(number)) {
							RecordItem record = new RecordItem();

							record.name = number;
							record.time = callLogCursor.getLong(callLogCursor
									.getColumnIndex("date"));

							record.number = PhoneLocationManager.getInstance(
									context).getLocation(record.name, true,
									true);
							record.duration = callLogCursor.getLong(callLogCursor
									.getColumnIndex("duration"));
							record.count = callLogCursor.getInt(callLogCursor
									.getColumnIndex("type"));

							slist.add(number);
							list.add(number);

							// 消息发送到UI线程
							android.os.Message message = handler.obtainMessage();
							message.what = msgId;
							Bundle bundle = new Bundle();
							bundle.putSerializable("OnebyOne", record);
							message.setData(bundle);
							handler.sendMessage(message);
						} else {
							// The index is the number's position in list, which matches the order
							// of the earlier item messages. For example, if X was sent first and a
							// later row of X arrives while X is still in emptylist, a null item
							// with index 0 is sent.
							if (list.contains(number) && emptylist.contains(number)) {
								int index = list.indexOf(number);
								// 消息发送到UI线程
								android.os.Message message = handler.obtainMessage();
								message.what = msgId;
								Bundle bundle = new Bundle();
								bundle.putSerializable("OnebyOne", null);
								bundle.putInt("index", index);
								message.setData(bundle);
								handler.sendMessage(message);
							}
						}
					}
				}
			}

			// Only these three collections are cleared. All of them are local variables and are
			// discarded when the method returns.
			namelist.clear();
			list.clear();
			namedlist.clear();

			long t2 = System.currentTimeMillis();
			Log.i(logTag,
					"getAllStrangeNumbers: --" + String.valueOf((t2 - t1)));
		} catch (Exception e) {
		} finally {
			if (callLogCursor != null) {
				callLogCursor.close();
			}
			if (phoneLookupCursor != null) {
				phoneLookupCursor.close();
			}
		}
		// Sent after the try block, so the handler receives it even after a caught exception. It
		// marks the end of the message stream.
		handler.sendEmptyMessage(12800);
	}

	/**
	 * Returns the number field of the first PhoneLookup row for the number, or null when there is
	 * none. getInstance(context) returns this same singleton.
	 */
	private String getLabelName(String number) {
		String name = null;
		ArrayList<PhoneRecord> lableRcd = getInstance(context)
				.queryLabelsByNumber(number);
		if (lableRcd.size() > 0) {
			name = lableRcd.get(0).number;
		}

		return name;
	}

	/**
	 * Items that already carry the "黑名单" tag only get hidden updated and produce no message. Every
	 * other item is checked in this order: a NumberTable count, then a recent entry in RingingOnce
	 * history, then local labels, then the public number name. The first one that matches decides
	 * the tag.
	 */
	public void fillCallItems(Handler handler, int msgId,
			ArrayList<RecordItem> list) {
		for (int i = 0; i < list.size(); ++i) {
			RecordItem item = list.get(i);

			// hidden is set before the tag test, so it is refreshed even for items already tagged
			// "黑名单", which get no other update and no message.
			item.hidden = containsNumber(item.name);
			if (item.tag == null || !item.tag.equals("黑名单")) {
				int count = countNumberRecords(item.name);
				if (count > 0) {
					item.tag = "黑名单";
					item.status = count;
					String labels = PhoneLabelManager.getInstance(context)
							.queryLocalMarkedLabel(item.name);
					LabelInfo labelInfo = PhoneLabelManager.getInstance(context)
							.queryLocalLabelInfo(item.name);
					// When a marked label exists, the item becomes checked and selected and remark
					// takes that label. When only LabelInfo exists, the item is checked but not
					// selected, and remark and label both take the label name.
					if (labels != null && labels.length() > 0) {
						item.checked = true;
						item.selected = true;
						item.remark = labels;
						if (labelInfo != null) {
							item.label = PhoneLabelManager.getInstance(context)
									.getLabelName(labelInfo.labelId);
							item.type = labelInfo.count;
						}
					} else if (labelInfo != null) {
						item.checked = true;
						item.remark = PhoneLabelManager.getInstance(context)
								.getLabelName(labelInfo.labelId);
						item.type = labelInfo.count;
						item.label = PhoneLabelManager.getInstance(context)
								.getLabelName(labelInfo.labelId);
					}

					// In the 黑名单 branch the public name is added no matter what labels were found,
					// and a message is sent even when nothing else matched.
					String namepubstate = getPublicNumberName(item.name);
					if (namepubstate != null && namepubstate.length() > 0) {
						item.marked = true;
						item.content = namepubstate;
					}

					android.os.Message message = handler.obtainMessage();
					message.what = msgId;
					Bundle bundle = new Bundle();
					bundle.putSerializable("OnebyOne", item);

					// Both branches store i, the item's position in list, so the handler can match
					// the update to the entry it was built from.
					if (msgId == 13000) {
						bundle.putInt("index", i);
					} else {
						bundle.putInt("index", i - 0);
					}

					message.setData(bundle);
					handler.sendMessage(message);
				} else {

					// A number with a RingingOnce row dated at or after the item's time is tagged
					// "响一声". Its type starts at 0 and is replaced by LabelInfo.count when label
					// info exists.
					boolean rcFlag = isRecentCallHistory(item.name, item.time);
					if (rcFlag) {
						item.tag = "响一声";
						item.type = 0;
						String labels = PhoneLabelManager
								.getInstance(context).queryLocalMarkedLabel(
										item.name);
						LabelInfo labelInfo = PhoneLabelManager.getInstance(
								context).queryLocalLabelInfo(item.name);
						if (labels != null && labels.length() > 0) {
							item.checked = true;
							item.selected = true;
							item.remark = labels;
							if (labelInfo != null) {
								item.label = PhoneLabelManager.getInstance(
										context).getLabelName(
										labelInfo.labelId);
								item.type = labelInfo.count;
							}
						} else if (labelInfo != null) {
							item.checked = true;
							item.remark = PhoneLabelManager.getInstance(context)
									.getLabelName(labelInfo.labelId);
							item.type = labelInfo.count;
							item.label = PhoneLabelManager.getInstance(context)
									.getLabelName(labelInfo.labelId);
						}

						String namepubstate = getPublicNumberName(item.name);
						if (namepubstate != null && namepubstate.length() > 0) {
							item.marked = true;
							item.content = namepubstate;
						}

						android.os.Message message = handler.obtainMessage();
						message.what = msgId;
						Bundle bundle = new Bundle();
						bundle.putSerializable("OnebyOne", item);

						if (msgId == 13000) {
							bundle.putInt("index", i);
						} else {
							bundle.putInt("index", i - 0);
						}

						message.setData(bundle);
						handler.sendMessage(message);
					} else {
						// Without either tag, a message is sent only when the number has a marked
						// label, LabelInfo, or a public name, checked in that order. The first hit
						// stops the search, so for example a number with LabelInfo is never given
						// a public name here.
						String labels = PhoneLabelManager.getInstance(context)
								.queryLocalMarkedLabel(item.name);
						if (labels != null && labels.length() > 0) {
							item.checked = true;
							item.selected = true;
							item.remark = labels;
							LabelInfo labelInfo = PhoneLabelManager
									.getInstance(context).queryLocalLabelInfo(
											item.name);
							if (labelInfo != null) {
								item.label = PhoneLabelManager.getInstance(
										context).getLabelName(
										labelInfo.labelId);
								item.type = labelInfo.count;
							}

							android.os.Message message = handler.obtainMessage();
							message.what = msgId;
							Bundle bundle = new Bundle();
							bundle.putSerializable("OnebyOne", item);

							if (msgId == 13000) {
								bundle.putInt("index", i);
							} else {
								bundle.putInt("index", i - 0);
							}

							message.setData(bundle);
							handler.sendMessage(message);
						} else {
							LabelInfo labelInfo = PhoneLabelManager
									.getInstance(context).queryLocalLabelInfo(
											item.name);
							if (labelInfo != null) {
								item.checked = true;
								item.remark = PhoneLabelManager.getInstance(
										context).getLabelName(
										labelInfo.labelId);
								item.type = labelInfo.count;
								item.label = PhoneLabelManager.getInstance(
										context).getLabelName(
										labelInfo.labelId);

								android.os.Message message = handler
										.obtainMessage();
								message.what = msgId;
								Bundle bundle = new Bundle();
								bundle.putSerializable("OnebyOne", item);

								if (msgId == 13000) {
									bundle.putInt("index", i);
								} else {
									bundle.putInt("index", i - 0);
								}

								message.setData(bundle);
								handler.sendMessage(message);
							} else {
								String namepubstate = getPublicNumberName(item.name);
								if (namepubstate != null
										&& namepubstate.length() > 0) {
									item.marked = true;
									item.content = namepubstate;

									android.os.Message message = handler
											.obtainMessage();
									message.what = msgId;
									Bundle bundle = new Bundle();

									// Both branches put the same index and item into the bundle.
									if (msgId == 13000) {
										bundle.putInt("index", i);
										bundle.putSerializable("OnebyOne", item);
									} else {
										bundle.putInt("index", i);
										bundle.putSerializable("OnebyOne", item);
									}

									message.setData(bundle);
									handler.sendMessage(message);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Synchronous version of one fillCallItems step. It makes the same tag and label decisions,
	 * sends no message, and returns the same object it was given, changed in place.
	 */
	public RecordItem fillCallItem(RecordItem item) {
		item.hidden = containsNumber(item.name);
		if (item.tag == null || !item.tag.equals("黑名单")) {
			int count = countNumberRecords(item.name);
			if (count > 0) {
				item.tag = "黑名单";
				item.status = count;
				String labels = PhoneLabelManager.getInstance(context)
						.queryLocalMarkedLabel(item.name);
				LabelInfo labelInfo = PhoneLabelManager.getInstance(context)
						.queryLocalLabelInfo(item.name);
				if (labels != null && labels.length() > 0) {
					item.checked = true;
					item.selected = true;
					item.remark = labels;
					if (labelInfo != null) {
						item.label = PhoneLabelManager.getInstance(context)
								.getLabelName(labelInfo.labelId);
						item.type = labelInfo.count;
					}
				} else if (labelInfo != null) {
					item.checked = true;
					item.remark = PhoneLabelManager.getInstance(context)
							.getLabelName(labelInfo.labelId);
					item.type = labelInfo.count;
					item.label = PhoneLabelManager.getInstance(context)
							.getLabelName(labelInfo.labelId);
				}

				String namepubstate = getPublicNumberName(item.name);
				if (namepubstate != null && namepubstate.length() > 0) {
					item.marked = true;
					item.content = namepubstate;
				}

			} else {

				// Tags "响一声" when isRecentCallHistory finds a RingingOnce entry dated at or after
				// item.time. The public name is then added as in the 黑名单 branch.
				boolean rcFlag = isRecentCallHistory(item.name, item.time);
				if (rcFlag) {
					item.tag = "响一声";
					item.type = 0;
					String labels = PhoneLabelManager.getInstance(context)
							.queryLocalMarkedLabel(item.name);
					LabelInfo labelInfo = PhoneLabelManager.getInstance(context)
							.queryLocalLabelInfo(item.name);
					if (labels != null && labels.length() > 0) {
						item.checked = true;
						item.selected = true;
						item.remark = labels;
						if (labelInfo != null) {
							item.label = PhoneLabelManager.getInstance(context)
									.getLabelName(labelInfo.labelId);
							item.type = labelInfo.count;
						}
					} else if (labelInfo != null) {
						item.checked = true;
						item.remark = PhoneLabelManager.getInstance(context)
								.getLabelName(labelInfo.labelId);
						item.type = labelInfo.count;
						item.label = PhoneLabelManager.getInstance(context)
								.getLabelName(labelInfo.labelId);
					}

					String namepubstate = getPublicNumberName(item.name);
					if (namepubstate != null && namepubstate.length() > 0) {
						item.marked = true;
						item.content = namepubstate;
					}
				} else {
					String labels = PhoneLabelManager.getInstance(context)
							.queryLocalMarkedLabel(item.name);
					if (labels != null && labels.length() > 0) {
						item.checked = true;
						item.selected = true;
						item.remark = labels;
						LabelInfo labelInfo = PhoneLabelManager
								.getInstance(context).queryLocalLabelInfo(
										item.name);
						if (labelInfo != null) {
							item.label = PhoneLabelManager.getInstance(context)
									.getLabelName(labelInfo.labelId);
							item.type = labelInfo.count;
						}
					} else {
						// With no tag and no marked label, LabelInfo is used if present. Only when
						// LabelInfo is also missing is the public name consulted.
						LabelInfo labelInfo = PhoneLabelManager
								.getInstance(context).queryLocalLabelInfo(
										item.name);
						if (labelInfo != null) {
							item.checked = true;
							item.remark = PhoneLabelManager.getInstance(context)
									.getLabelName(labelInfo.labelId);
							item.type = labelInfo.count;
							item.label = PhoneLabelManager
									.getInstance(context).getLabelName(
											labelInfo.labelId);
						} else {
							String namepubstate = getPublicNumberName(item.name);
							if (namepubstate != null
									&& namepubstate.length() > 0) {
								item.marked = true;
								item.content = namepubstate;
							}
						}
					}
				}
			}

		}
		return item;
	}

	/**
	 * Adds one user label row to SelfMarks. Duplicate labels are not checked here, and failures
	 * are only printed.
	 */
	public void addLabel(String label, int labeluseful) {
		try {
			ContentValues values = new ContentValues();
			values.put("label", label);
			values.put("labeluseful", labeluseful);
			context.getContentResolver().insert(SelfMarks.uri, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the label column of every SelfMarks row in provider order. On failure it returns
	 * what was read so far.
	 */
	public ArrayList<String> getAllLabels() {
		Cursor cursor = null;
		ArrayList<String> records = new ArrayList<String>();
		try {
			cursor = context.getContentResolver().query(SelfMarks.uri,
					SelfMarks.columns, null, null, null);
			while (cursor != null && cursor.moveToNext()) {
				String record = cursor.getString(SelfMarks.labelIndex);
				records.add(record);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return records;
	}

	/**
	 * Looks at the newest call-log row for the number and returns 1 if its type is 3, 0 for any
	 * other type, and 2 if there is no row. Through getRecentCallLogs it always waits at least one
	 * second.
	 */
	public int getNumberStatus(String number) {
		ArrayList<BlockRule> calllog = getInstance(context)
				.getRecentCallLogs(number, 0, 1);
		if (calllog.size() == 1) {
			if (calllog.get(0).type == 3) {
				return 1;
			} else {
				return 0;
			}
		} else if (calllog.size() == 0) {
			return 2;
		} else {
			return 1;
		}
	}

	/**
	 * Counts this number's UserRejectNumber entries that lie within a day window taken from
	 * getCloudBatchSize, and deletes the ones outside it. With a window of 3, a
	 * getCloudTimeoutSeconds value of 5 and a getCloudQueryLimit value of 2, three recent entries
	 * give true for type 1 but false for type 2.
	 */
	public boolean isFrequentCaller(String number, int type) {
		boolean res = false;
		ArrayList<NumberTimeKey> recent = queryRecentCalls(number);

		long now = System.currentTimeMillis();
		int count = 0;
		for (NumberTimeKey key : recent) {
			int days = PhoneLabelManager.getInstance(context)
					.getCloudBatchSize();
			if (TimeUtils2.isWithinDays(now, key.time, days)) {
				count++;
			} else {
				// The delete matches on date alone, so rows for other numbers that share the same
				// date value are removed as well.
				deleteRecentCall(key);
			}
		}

		int threshold = PhoneLabelManager.getInstance(context)
				.getCloudQueryLimit();
		// This limit applies to every type, while the threshold below applies only when type is 1.
		if (count >= PhoneLabelManager.getInstance(context)
				.getCloudTimeoutSeconds()) {
			res = true;
		} else if (count >= threshold && type == 1) {
			res = true;
		}

		return res;
	}

	/**
	 * Reads the number and date of each UserRejectNumber row for the number. Exceptions yield
	 * whatever rows were read so far.
	 */
	private ArrayList<NumberTimeKey> queryRecentCalls(String number) {
		ArrayList<NumberTimeKey> res = new ArrayList<NumberTimeKey>();

		Cursor cursor = null;
		try {
			String selection = "number = ? ";
			String[] selectionArgs = { number };
			cursor = context.getContentResolver().query(UserRejectNumber.uri,
					UserRejectNumber.columns, selection, selectionArgs, null);
			while (cursor != null && cursor.moveToNext()) {
				String n = cursor.getString(UserRejectNumber.numberIndex);
				long t = cursor.getLong(UserRejectNumber.dateIndex);

				NumberTimeKey key = new NumberTimeKey();
				key.number = n;
				key.time = t;
				res.add(key);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return res;
	}

	private void deleteRecentCall(NumberTimeKey key) {
		try {
			String selection = "date = ? ";
			String[] selectionArgs = { String.valueOf(key.time) };
			context.getContentResolver().delete(UserRejectNumber.uri,
					selection, selectionArgs);
		} catch (Exception e) {
		}
	}

	/**
	 * Sets number and count on every PhoneLabel row for the number. The update is not wrapped, so
	 * provider exceptions reach the caller.
	 */
	public void updateCount(String number, int threshold, int count) {
		ContentValues values = new ContentValues();
		values.put("number", number);
		values.put("count", count);
		String where = "number = ?";
		String[] selectionArgs = { number };
		context.getContentResolver().update(PhoneLabel.uri, values, where,
				selectionArgs);
	}

	/**
	 * Records one dated entry that isFrequentCaller will later count or prune.
	 */
	public void addRecentCall(String number, long time) {
		ContentValues values = new ContentValues();
		values.put("number", number);
		values.put("date", time);
		try {
			context.getContentResolver().insert(UserRejectNumber.uri, values);
		} catch (Exception e) {
		}
	}

	/**
	 * Adds a RingingOnce row. countCallHistory, getCallHistory and isRecentCallHistory read these
	 * rows.
	 */
	public void addCallHistory(String number, long time, String location) {
		ContentValues values = new ContentValues();
		values.put("number", number);
		values.put("date", time);
		values.put("location", location);
		context.getContentResolver().insert(RingingOnce.uri, values);
	}

	/**
	 * Counts RingingOnce rows for the number by walking the cursor, returning 0 when there are
	 * none or the query throws.
	 */
	public int countCallHistory(String number) {
		Cursor cursor = null;
		int count = 0;
		try {
			String selection = "number = ? ";
			String[] selectionArgs = { number };
			cursor = context.getContentResolver().query(RingingOnce.uri,
					RingingOnce.columns, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				count++;
				while (cursor != null && cursor.moveToNext()) {
					count++;
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * Never returns null. With no rows it returns a freshly constructed NumberRecord. Otherwise
	 * each row overwrites the previous one, so the result holds the last row of an unsorted query.
	 */
	public NumberRecord getCallHistory(String number) {
		
		NumberRecord record = new NumberRecord();
		
		Cursor cursor = null;
		try {
			String selection = "number = ? ";
			String[] selectionArgs = { number };
			cursor = context.getContentResolver().query(RingingOnce.uri,
					RingingOnce.columns, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				record.number = cursor.getString(RingingOnce.numberIndex);
				record.time = cursor.getLong(RingingOnce.dateIndex);
				record.label = cursor.getString(RingingOnce.locationIndex);
				while (cursor != null && cursor.moveToNext()) {
					record.number = cursor.getString(RingingOnce.numberIndex);
					record.time = cursor.getLong(RingingOnce.dateIndex);
					record.label = cursor.getString(RingingOnce.locationIndex);
				}
			}
		} catch (Exception e) {
			Log.i(logTag, "getCallLogs4: ----" + e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return record;
	}

	/**
	 * Whether the number has call history records and the last one is not
	 * earlier than the given date
	 * 
	 * @param number
	 *            phone number
	 * @param date
	 *            record come in date
	 * @return if has such records
	 */
	public boolean isRecentCallHistory(String number, long date) {
		boolean result = false;
		// A count of zero short-circuits the &&, so no second query runs. Example: a stored time
		// of 1000 with date 900 gives true, while date 1200 gives false.
		int count = countCallHistory(number);
		// The time compared here comes from the last row the unsorted RingingOnce query returns.
		// This runs one more query after the count.
		if (count > 0 && getCallHistory(number).time >= date) {
			result = true;
		}
		
		return result;
	}

	/**
	 * Same rows as getCallHistory, but ordered by "date DESC" and all kept, so the newest entry
	 * comes first.
	 */
	public List<NumberRecord> getCallHistoryList(String number) {

		List<NumberRecord> records = new ArrayList<NumberRecord>();
		
		Cursor cursor = null;
		try {
			String selection = "number = ? ";
			String[] selectionArgs = { number };
			String order = "date DESC";
			cursor = context.getContentResolver().query(RingingOnce.uri,
					RingingOnce.columns, selection.toString(), selectionArgs, order);
			while (cursor != null && cursor.moveToNext()) {
				NumberRecord record = new NumberRecord();
				record.number = cursor.getString(RingingOnce.numberIndex);
				record.time = cursor.getLong(RingingOnce.dateIndex);
				record.label = cursor.getString(RingingOnce.locationIndex);
				
				records.add(record);
			}
		} catch (Exception e) {
			Log.i(logTag, "getCallLogs4: ----" + e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return records;
	}
	
	public void markRecordedCalls(String number, List<BlockRule> rules){
		// 该号码有记录时，将时间相差不足1秒的通话类型设为5
		int recordCount = countCallHistory(number);
		// Without RingingOnce rows the rules are left untouched and no list query runs.
		if (recordCount > 0) {
			// 获取该号码所有记录
			List<NumberRecord> callHistoryList = getCallHistoryList(number);
			// Each rule is compared against every history entry, and the inner loop stops at the
			// first match. Example: a history time of 50000 and an updateTime of 50800 differ by
			// 800, so the type becomes 5. An updateTime of 51000 differs by exactly 1000 and is
			// left unchanged.
			for (BlockRule rule : rules) {
				for (NumberRecord record : callHistoryList) {
 					if (Math.abs(record.time - rule.updateTime) < 1000) {
						rule.type = 5;
						break;
					}
				}
			}							
		}		
	}
}
