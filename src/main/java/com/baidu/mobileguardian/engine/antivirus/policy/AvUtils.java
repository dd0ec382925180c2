/*
 * Gathers the inputs for an antivirus scan and filters its results. getScanTargets picks the
 * targets: an explicit package list, installed apps split by their system flag through AppManager,
 * or files accepted by ApkFileFilter found by walking every storage volume. It returns them as an
 * ordered map from path to package name, with null values for plain files. Risk lists are filtered
 * or counted by two ints: a status that each risk's status bits must fall within, and a scan mask
 * interpreted by matchesScanFilter. Static helpers also join and split comma-separated path lists,
 * turn risk type names into flag bits, load app icons and stop services in the current process.
 */
package com.baidu.mobileguardian.engine.antivirus.policy;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.baidu.mobileguardian.common.appmanager.AppInfo2;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.SystemServiceUtils;
import com.baidu.mobileguardian.engine.antivirus.scan.ApkFileFilter;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AvUtils {

	/******* 获取扫描目标 ********/

	public static Map<String, String> getAppsByType(Context context,
			boolean System) {
		List<AppInfo2> apks = AppManager.getInstance(context)
				.filterApps(true, true);
		// Keys are APK paths and values package names. LinkedHashMap keeps AppManager's order, and
		// an app whose path repeats overwrites the earlier entry.
		Map<String, String> apkInfo = new LinkedHashMap<String, String>();
		for (AppInfo2 app : apks) {
			if (app == null) {
				continue;
			}
			// Keeps only apps whose system flag equals the argument, so passing false yields
			// non-system apps only.
			if (app.isSystemApp() == System) {
				apkInfo.put(app.getApkPath(), app.getPackageName());
			}
		}

		return apkInfo;
	}

	public static Map<String, String> getAppsByPackages(Context context,
			List<String> packages) {
		// Returns null, not an empty map, for a null or empty list. A non-empty list whose
		// packages are all unknown or system apps gives an empty map instead.
		if ((packages == null) || packages.isEmpty()) {
			return null;
		}
		AppManager appMgr = AppManager.getInstance(context);
		Map<String, String> apkInfo = new LinkedHashMap<String, String>();
		for (String pkg : packages) {
			AppInfo2 app = appMgr.getApp(pkg);
			if (app == null) {
				continue;
			}
			// System apps are dropped even when named explicitly.
			if (!app.isSystemApp()) {
				apkInfo.put(app.getApkPath(), app.getPackageName());
			}
		}

		return apkInfo;
	}

	public static Map<String, String> getScanFiles(Context context,
			FileFilter fileFilter) {
		List<String> files = new ArrayList<String>();
		// Every volume from getStorageVolumePaths is walked in turn. The collected paths become
		// keys with null values, so a file reached twice appears only once.
		String[] paths = getStorageVolumePaths(context);
		Map<String, String> results = new LinkedHashMap<String, String>();

		for (String path : paths) {
			File file = new File(path);
			if (!file.exists()) {
				continue;
			}
			collectFiles(files, file, fileFilter);
		}
		for (String  path: files) {
			results.put(path, null);
		}
		return results;
	}

	/**
	 * Recurses depth-first. A very deep directory tree can exhaust the stack, which getScanTargets
	 * catches for the file scan.
	 */
	private static void collectFiles(List<String> files, File file,
			FileFilter fileFilter) {
		if (file.isDirectory()) {
			// listFiles applies the filter to subdirectories too, so a directory is descended into
			// only if the filter accepts it. A null result, as from an unreadable directory, is
			// skipped.
			File[] children = file.listFiles(fileFilter);
			if ((children != null) && (children.length > 0)) {
				for (File child : children) {
					collectFiles(files, child, fileFilter);
				}
			}
		} else if ((fileFilter == null) || fileFilter.accept(file)) {
			// Reached for a path that is a plain file. With a null filter every such file is
			// taken.
			files.add(file.getAbsolutePath());
		}
	}

	public static int getDefaultMask(int scanType) {
		return 248;
	}

	public static boolean isPathExists(String path) {
		// False for null or empty input, without touching the file system.
		if (!TextUtils.isEmpty(path)) {
			File f = new File(path);
			if (f.exists()) {
				return true;
			}
		}
		return false;
	}

	public static String joinPaths(String[] paths) {
		String pathes = null;
		if ((paths != null) && (paths.length != 0)) {
			StringBuilder sb = new StringBuilder();
			for (String path : paths) {
				sb.append(path).append(",");
			}
			// Drops the trailing comma. For example, {"/a", "/b"} builds "/a,/b," and becomes
			// "/a,/b". Null or empty input returns null.
			pathes = sb.substring(0, sb.length() - 1).toString();
		}
		return pathes;
	}

	public static String[] splitPaths(String paths) {
		// Inverse of joinPaths, so a path that itself contains a comma would come back split into
		// pieces. Null or empty input returns null.
		return !TextUtils.isEmpty(paths) ? paths.split(",") : null;
	}

	public static List<Risk> filterRisks(List<Risk> risks, int status, int mask) {

		List<Risk> results = new ArrayList<Risk>();
		if (risks != null) {
			for (Risk r : risks) {
				// Keeps a risk only if its status bits are a subset of the requested status. With
				// status 3, a risk of status 1 passes (1 & 3 == 1) while one of status 4 fails (4
				// & 3 == 0). A risk with status 0 always passes this test.
				if ((r.status & status) == r.status) {
					if (matchesScanFilter(r, mask)) {
						results.add(r);
					}
				}
			}
		}
		return results;
	}

	public static Risk findRisk(List<Risk> risks, int mask, String searchKey,
			boolean skipTrusted) {
		// Returns the first match in list order, or null for a null list or no match.
		if (risks != null) {
			for (Risk r : risks) {
				if (skipTrusted && r.isTrusted()) {
					continue;
				}
				// && binds tighter than ||, so database risks match on packageKey and other risks
				// match on apkPath. A database risk whose apkPath equals the key does not match.
				if ((!TextUtils.isEmpty(r.packageKey))
						&& (r.packageKey.equals(searchKey)) && r.fromDatabase
						|| ((!TextUtils.isEmpty(r.apkPath))
								&& (r.apkPath.equals(searchKey)) && !r.fromDatabase)) {
					return r;
				}
			}
		}
		return null;
	}

	public static int countRisks(List<Risk> risks, int status, int mask) {
		int count = 0;
		if (risks != null) {
			for (Risk r : risks) {
				// Same test as filterRisks, counting instead of collecting.
				if ((r.status & status) == r.status && matchesScanFilter(r, mask)) {
						count++;
				}
			}
		}

		return count;
	}

	/**
	 * Each mask bit acts as a rule. 8 drops risks the user has not trusted, 16 drops user-trusted
	 * ones and 32 drops invisible ones. Bit 2 must be set to keep non-database risks, 1 to keep
	 * database risks with an empty sourceTag, and 4 to keep database risks with a non-empty
	 * sourceTag. Ignored risks never pass. For example, mask 6 keeps a visible, untrusted database
	 * risk with a non-empty tag, but drops the same risk with an empty tag because 6 & 1 is 0.
	 */
	private static boolean matchesScanFilter(Risk r, int mask) {

		if (r.ignored) {
			return false;
		}

		if (!r.userTrusted && ((mask & 8) == 8)) {
			return false;
		}

		if (r.userTrusted && ((mask & 16) == 16)) {
			return false;
		}

		if ((!r.fromDatabase)
				&& ((mask & 2) != 2)) {
			return false;
		}

		if ((r.fromDatabase)
				&& ((((r.sourceTag.equals("")) && ((mask & 1) != 1))) || ((!r.sourceTag
						.equals("")) && ((mask & 4) != 4)))) {
			return false;
		}
		if (!r.visible && ((mask & 32) == 32)) {
			return false;
		}
		return true;
	}

	/**
	 * Matching is by exact, case-sensitive name, unknown names add nothing, and the list must not
	 * be null. For example, {"Privacy", "Payment"} gives 1 | 2 = 3.
	 */
	public static int riskTypesToFlags(List<String> riskTypes) {

		int flags = 0;
		if (riskTypes.contains("System")) {
			flags |= 32;
		}
		if (riskTypes.contains("Fraud")) {
			flags |= 0x40;
		}
		if (riskTypes.contains("Payment")) {
			flags |= 2;
		}
		if (riskTypes.contains("Expense")) {
			flags |= 0x10;
		}
		if (riskTypes.contains("Remote")) {
			flags |= 4;
		}
		if (riskTypes.contains("Privacy")) {
			flags |= 1;
		}
		if (riskTypes.contains("Spread")) {
			flags |= 8;
		}
		if (riskTypes.contains("Rogue")) {
			flags |= 0x80;
		}
		return flags;
	}

	public static String[] getStorageVolumePaths(Context context) {

		List<String> paths = new ArrayList<String>();
		StorageManager sm = (StorageManager) context
				.getSystemService(Context.STORAGE_SERVICE);
		try {
			// getVolumePaths is a hidden StorageManager method, so it is looked up and invoked
			// reflectively. Any failure falls through to the catch below.
			Method method = StorageManager.class
					.getDeclaredMethod("getVolumePaths");
			method.setAccessible(true);
			Object volume = method.invoke(sm);

			// If the call returns null or anything other than a String[], no path is added and the
			// result is an empty array, with no fallback.
			if ((volume != null) && (volume instanceof String[])) {
				String[] volumes = (String[]) volume;
				for (String path : volumes) {

					// Empty or missing volume paths are skipped before StatFs is built on them.
					if (TextUtils.isEmpty(path) || !new File(path).exists()) {
						continue;
					}
					StatFs sfs = new StatFs(path);
					// 去掉大小为0的存储区域
					if ((sfs.getBlockCount() * sfs.getBlockSize()) != 0) {
						paths.add(path);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Fallback when reflection fails: only the primary external storage directory is
			// returned, if there is one.
			File externalStorage = Environment.getExternalStorageDirectory();
			if (externalStorage != null) {
				paths.add(externalStorage.getAbsolutePath());
			}
		}
		return paths.toArray(new String[paths.size()]);
	}

	/**
	 * Throws NameNotFoundException when the package is not installed. Returns the default app icon
	 * when the package manager is unavailable or the loaded icon is null.
	 */
	public static Drawable getRiskIcon(Context context, String packageName)
			throws PackageManager.NameNotFoundException {
		PackageManager mPm = SystemServiceUtils.getPackageManager(context);
		if (null != mPm) {
			Drawable riskIcon = mPm.getPackageInfo(packageName, 0).applicationInfo
					.loadIcon(mPm);

			if (riskIcon == null) {
				LogUtils2.logDebug("AVUtils", "riskIcon == null，get app default icon");
				return AppManager.getInstance(context).getDefaultIcon();
			} else {
				return riskIcon;
			}
		}
		Drawable defaultIcon = AppManager.getInstance(context).getDefaultIcon();
		LogUtils2.logDebug("AVUtils", "get app default icon");
		return defaultIcon;
	}

	public static Drawable getDefaultAppIcon(Context context) {
		return AppManager.getInstance(context).getDefaultIcon();
	}

	public static Map<String, String> getScanTargets(Context context,
			List<String> targets, int scanType) {
		Map<String, String> scanTargets = null;
		// A non-empty package list wins over scanType. Only without one does the type choose the
		// source.
		if ((targets != null) && !targets.isEmpty()) {
			scanTargets = AvUtils.getAppsByPackages(context, targets);
		} else {
			switch (scanType) {
			case 1:
			case 2:
			case 4:
			case 16:
			case 64:
			case 128:
			case 512:
			case 1024:
			case 4096:
			{
				scanTargets = AvUtils.getAppsByType(context, false);
				break;
			}
			case 32:
				// System apps are inserted first and non-system apps after them, so iteration
				// visits system apps first.
				scanTargets = AvUtils.getAppsByType(context, true);
				scanTargets.putAll(AvUtils.getAppsByType(context, false));
				break;
			case 256: {
				// The recursive walk can overflow the stack on deep trees. That case yields an
				// empty map instead of failing the scan.
				try {
					scanTargets = AvUtils.getScanFiles(context, new ApkFileFilter());
				} catch (StackOverflowError e) {
					LogUtils2.logError("AVUtils", "StackOverflowError has happened");
					scanTargets = new LinkedHashMap<String, String>();
				}
				break;
			}
			case 2048: {
				scanTargets = AvUtils.getAppsByType(context, false);
				break;
			}
			default: {
				// Unknown scan types produce an empty map.
				scanTargets = new LinkedHashMap<String, String>();
				break;
			}
			}
		}
		return scanTargets;
	}
	
	/**
	 * Stops every running service whose pid equals this process's pid, that is, the services
	 * hosted in the current process. Integer.MAX_VALUE requests the full list. Any exception is
	 * logged and swallowed, so stopping may end partway through the list.
	 */
	public static void stopRunningServices(Context context) {
		
		int Pid = android.os.Process.myPid();
		try {
			ActivityManager aManger = SystemServiceUtils.getActivityManager(context);
			if (aManger != null) {
				List<ActivityManager.RunningServiceInfo> serviceList = SystemServiceUtils
						.getRunningServices(aManger, Integer.MAX_VALUE);
				if ((serviceList != null) && !serviceList.isEmpty()) {

					for (ActivityManager.RunningServiceInfo service : serviceList) {
						if (Pid == service.pid) {
							Intent serviceIntent = new Intent();
							serviceIntent.setComponent(service.service);
							context.stopService(serviceIntent);
							LogUtils2.logVerbose("AVUtils", "stop service : "
									+ service.service.getClassName());
						}
					}
				}
			}
		} catch (Exception e) {
			LogUtils2.logErrorWithException("AVUtils", "Exception: ", e);
		}
	}
}
