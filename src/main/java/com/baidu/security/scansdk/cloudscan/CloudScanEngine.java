package com.baidu.security.scansdk.cloudscan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.baidu.security.scansdk.cache.ScanCacheDb;
import com.baidu.security.scansdk.common.CommonConst;
import com.baidu.security.scansdk.common.LoggerUtils;
import com.baidu.security.scansdk.common.SHA1Util;
import com.baidu.security.scansdk.model.AppInfo;
import com.baidu.security.scansdk.model.ThreatDes;
import com.baidu.security.scansdk.preference.SdkPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 云查杀引擎。Each scan runs on its own thread: every APK path is identified by its signature
 * MD5 and certificate SHA-1, fresh cached verdicts are reused when asked, and the rest are
 * posted in segments to the server set under SdkPreferences.KEY_CLOUDSCAN_SERVER.
 *
 * Request: {"xtoken","lc","apps":[{"md5","sha1","pkg","ver","vername"}]}.
 * Reply: {"apps":[{"md5","level","threats":[{"name","rating","description","risk":[],
 * "privacy":[]}]}]}.
 */
public class CloudScanEngine {
	public static final int FINISH_OK = 0;
	public static final int FINISH_CANCELLED = 1;
	public static final int FINISH_ERROR = 2;

	private Context context;
	private CloudScanCallback callback;
	private int connectTimeout = 20000;
	private int readTimeout = 20000;
	private int segmentScanNum = 50;
	private volatile boolean cancelled = false;

	public CloudScanEngine(Context ctx, CloudScanCallback callback) {
		this.context = ctx.getApplicationContext();
		this.callback = callback;
	}

	public void setConnectTimeout(int ms) {
		connectTimeout = ms;
	}

	public void setReadTimeout(int ms) {
		readTimeout = ms;
	}

	public void setSegmentScanNum(int num) {
		if (num > 0) {
			segmentScanNum = num;
		}
	}

	public void scan(List<String> apkPaths) {
		scan(apkPaths, false);
	}

	/**
	 * @param useCache reuse cached verdicts younger than CommonConst.CACHE_TIMEOUT
	 */
	public void scan(final List<String> apkPaths, final boolean useCache) {
		cancelled = false;
		final List<String> paths = apkPaths == null ? new ArrayList<String>() : new ArrayList<String>(apkPaths);
		new Thread(new Runnable() {
			@Override
			public void run() {
				runScan(paths, useCache);
			}
		}, "CloudScanEngine").start();
	}

	public void cancelScan() {
		cancelled = true;
	}

	private void runScan(List<String> paths, boolean useCache) {
		int total = paths.size();
		callback.onStart(total);
		ScanCacheDb cache = ScanCacheDb.getInstance(context);
		List<AppInfo> results = new ArrayList<AppInfo>();
		List<AppInfo> pending = new ArrayList<AppInfo>();
		int done = 0;
		int status = FINISH_OK;

		for (String path : paths) {
			if (cancelled) {
				callback.onFinish(FINISH_CANCELLED, results, total);
				return;
			}
			AppInfo info = identify(cache, path);
			if (info == null) {
				// not a readable APK
				done++;
				continue;
			}
			if (useCache && info.appLevel > 0) {
				results.add(info);
				done++;
			} else {
				pending.add(info);
			}
			if (pending.size() >= segmentScanNum) {
				int segmentStatus = querySegment(cache, pending, results);
				if (segmentStatus != FINISH_OK) {
					status = segmentStatus;
				}
				done += pending.size();
				pending.clear();
				callback.onProgress(done, total);
			}
		}
		if (!pending.isEmpty() && !cancelled) {
			int segmentStatus = querySegment(cache, pending, results);
			if (segmentStatus != FINISH_OK) {
				status = segmentStatus;
			}
		}
		callback.onFinish(cancelled ? FINISH_CANCELLED : status, results, total);
	}

	/**
	 * Builds the AppInfo of one APK, from the cache when it has the entry.
	 */
	private AppInfo identify(ScanCacheDb cache, String path) {
		String md5 = CommonConst.readApk(path);
		if (TextUtils.isEmpty(md5)) {
			return null;
		}
		AppInfo info = cache.getAppInfo(ScanCacheDb.Constant.AppInfo.PACKAGE_MD5 + "=?", new String[] {
				md5
		});
		if (info == null) {
			info = new AppInfo();
			info.md5 = md5;
		}
		info.apkPath = path;
		if (TextUtils.isEmpty(info.appPackName)) {
			PackageInfo pkg = context.getPackageManager().getPackageArchiveInfo(path, 0);
			if (pkg != null) {
				info.appPackName = pkg.packageName;
				info.apkVersion = pkg.versionCode;
				info.apkVersionName = pkg.versionName;
			}
		}
		if (TextUtils.isEmpty(info.sigSHA1)) {
			info.sigSHA1 = SHA1Util.getSigSHA1(context, md5, path);
		}
		return info;
	}

	/**
	 * Posts one segment, rates its apps from the reply and caches them. Apps are added to
	 * results in any case, rated 0 when the query fails.
	 */
	private int querySegment(ScanCacheDb cache, List<AppInfo> segment, List<AppInfo> results) {
		results.addAll(segment);
		SdkPreferences p = new SdkPreferences(context);
		String server = p.prefs.getString(SdkPreferences.KEY_CLOUDSCAN_SERVER, null);
		if (TextUtils.isEmpty(server)) {
			LoggerUtils.v("avscan", "no cloud scan server set");
			return FINISH_ERROR;
		}
		HttpURLConnection con = null;
		try {
			JSONObject request = new JSONObject();
			request.put("xtoken", p.prefs.getString("xtoken", ""));
			request.put("lc", p.prefs.getString("lc", ""));
			JSONArray apps = new JSONArray();
			for (AppInfo info : segment) {
				JSONObject app = new JSONObject();
				app.put("md5", info.md5);
				app.put("sha1", info.sigSHA1);
				app.put("pkg", info.appPackName);
				app.put("ver", info.apkVersion);
				app.put("vername", info.apkVersionName);
				apps.put(app);
			}
			request.put("apps", apps);

			con = (HttpURLConnection) new URL(server).openConnection();
			con.setConnectTimeout(connectTimeout);
			con.setReadTimeout(readTimeout);
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = con.getOutputStream();
			out.write(request.toString().getBytes("utf-8"));
			out.close();
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return FINISH_ERROR;
			}
			InputStream in = con.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) != -1) {
				body.write(buf, 0, len);
			}
			in.close();

			JSONArray rated = new JSONObject(body.toString("utf-8")).optJSONArray("apps");
			for (int i = 0; rated != null && i < rated.length(); i++) {
				JSONObject app = rated.getJSONObject(i);
				for (AppInfo info : segment) {
					if (info.md5.equals(app.optString("md5"))) {
						applyVerdict(info, app);
						cache.saveAppInfo(info);
					}
				}
			}
			return FINISH_OK;
		} catch (Exception e) {
			LoggerUtils.v("avscan", "cloud scan failed : " + e);
			return FINISH_ERROR;
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
	}

	private static void applyVerdict(AppInfo info, JSONObject app) {
		info.appLevel = app.optInt("level", 0);
		info.malwareList.clear();
		info.malwareNames.clear();
		JSONArray threats = app.optJSONArray("threats");
		for (int i = 0; threats != null && i < threats.length(); i++) {
			JSONObject threat = threats.optJSONObject(i);
			if (threat == null) {
				continue;
			}
			ThreatDes des = new ThreatDes();
			des.name = threat.optString("name");
			des.rating = threat.optString("rating");
			des.description = threat.optString("description");
			addAll(des.risk, threat.optJSONArray("risk"));
			addAll(des.privacy, threat.optJSONArray("privacy"));
			info.malwareList.add(des);
			info.malwareNames.add(des.name);
		}
	}

	private static void addAll(List<String> list, JSONArray array) {
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.optString(i));
		}
	}
}
