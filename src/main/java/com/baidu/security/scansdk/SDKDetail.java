/*
 * Starts the scan SDK. sdkInit turns debug logging on from the context, then starts a low-priority
 * thread. That thread walks the installed packages and caches, for each one, an AppInfo keyed by
 * CommonConst.readApk's result and carrying the signature SHA1 from SHA1Util. A later cache lookup
 * then finds these values already computed. The static isRunningInit flag is set while that thread
 * runs, and sdkInit checks it to skip starting another thread. The remaining methods write
 * settings through SdkPreferences.
 */
package com.baidu.security.scansdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.security.scansdk.cache.ScanCacheDb;
import com.baidu.security.scansdk.preference.SdkPreferences;
import com.baidu.security.scansdk.common.CommonConst;
import com.baidu.security.scansdk.common.LoggerUtils;
import com.baidu.security.scansdk.common.SHA1Util;
import com.baidu.security.scansdk.model.AppInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

public class SDKDetail {
	/**
	 * 判断是否在执行初始化
	 */
	protected static boolean isRunningInit = false;
	

	/**
	 * 初始化并检查更新
	 * @param ctx
	 * @return
	 */
	public static synchronized boolean sdkInit(Context ctx) {
		// The background thread uses the application context rather than the caller's context.
		final Context applicationContext = ctx.getApplicationContext();
		
		// 配置Debuggable
		setDebuggable(ctx);

		Thread initThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// The flag is raised only once the thread actually runs, not when sdkInit starts
				// it.
				isRunningInit = true;
				
				try {
					PackageManager pm = applicationContext.getPackageManager();
					List<PackageInfo> installedPackages = pm.getInstalledPackages(1024 * 8);// PackageManager.GET_UNINSTALLED_PACKAGES
					for (PackageInfo packageInfo : installedPackages) {
						// The per-package try keeps one unreadable package from ending the walk
						// over the rest.
						try {
							// 通过path获得他的签名sha1，加入到AppInfo，落数据库
							String signature = CommonConst.readApk(packageInfo.applicationInfo.sourceDir);
							
							// 预加载 无签名缓存的进行一次加签名预计算，规避卡顿， 将签名信息落到缓存
							if (!TextUtils.isEmpty(signature)) {
								ScanCacheDb cacheDb = ScanCacheDb.getInstance(applicationContext);
								LoggerUtils.v("avscan", "getAppInfosFromCache");
								// The lookup is by the md5 column, using the readApk result as its
								// value. getAppInfo also returns null for expired rows or rows
								// whose threat descriptions are missing, so those packages are
								// rebuilt and saved again below.
								AppInfo appInfo = cacheDb.getAppInfo(ScanCacheDb.Constant.AppInfo.PACKAGE_MD5 + "=?", new String[] {
										signature
								});
								if (appInfo == null) {
									appInfo = new AppInfo();
									appInfo.appPackName = packageInfo.packageName;
									appInfo.apkVersion = packageInfo.versionCode;
									appInfo.apkVersionName = packageInfo.versionName;
									appInfo.apkPath = packageInfo.applicationInfo.sourceDir;
									appInfo.md5 = signature;
									// The SHA1 is computed here, on the background thread, so that
									// a later scan finds it already cached.
									appInfo.sigSHA1 = SHA1Util.getSigSHA1(applicationContext, signature, packageInfo.applicationInfo.sourceDir);
									// 插入appInfo数据到缓存
									cacheDb.saveAppInfo(appInfo);
									if (CommonConst.DEBUG) {
										Log.i("avscan", "pre sha1 : " + appInfo.sigSHA1 + " ; path : " + appInfo.apkPath);
									}
								} else if (TextUtils.isEmpty(appInfo.sigSHA1)){
									appInfo.sigSHA1 = SHA1Util.getSigSHA1(applicationContext, signature, packageInfo.applicationInfo.sourceDir);
									cacheDb.saveAppInfo(appInfo);
								}
							}
						} catch (Throwable e) {
							if (CommonConst.DEBUG) {
								e.printStackTrace();
								Log.i("avscan", "sdkInit exception : " + e.toString());
							}
						}
					}
				} catch (Throwable e) {
					if (CommonConst.DEBUG) {
						e.printStackTrace();
						Log.i("avscan", " exception : " + e.toString());
					}
				}
				// 设置isRunningInit为false，表明整个init已完成
				isRunningInit = false;
			}
		});
		// Minimum priority keeps the package walk from competing with foreground work.
		initThread.setPriority(Thread.MIN_PRIORITY);
		if (CommonConst.DEBUG) {
			Log.i("avscan", " sdkInit thread start , isRunningInit : " + isRunningInit);
		}
		// When an earlier init thread is still running, this new thread object is never started
		// and is simply discarded.
		if (!isRunningInit) {
			if (CommonConst.DEBUG) {
				Log.i("avscan", " sdkInit thread start ");
			}
			initThread.start();
		}
		
		// set sdk_already_init
		SdkPreferences p = new SdkPreferences(applicationContext);
		// The flag is written whether or not the thread was started and before any caching
		// finishes, so it marks only that sdkInit was called.
		p.editor.putBoolean("sdk_already_init", true);
		p.editor.commit();
		
		// The result is true on every path; failures inside the thread are only logged.
		return true;
	}

	private static void setDebuggable(Context ctx) {
		// The debug flag is global, so this changes logging for the whole SDK.
		CommonConst.DEBUG = CommonConst.getDebuggable(ctx);
	}
	
	public static void setXTokenAndLcPreSdkInit(Context ctx, String xtoken, String lc) {
		SdkPreferences p = new SdkPreferences(ctx);
		// Each value is committed separately, so the first can persist even if the second commit
		// fails.
		p.editor.putString("xtoken", xtoken);
		p.editor.commit();
		p.editor.putString("lc", lc);
		p.editor.commit();
	}
	
	public static String getSDKVersion(Context context) {
		Properties prop = new Properties();
		String version = "";
		InputStream is = null;
		try {
			is = context.getAssets().open("avcloudscan_build.properties");
			// The version comes from the sdk_version key of a properties asset bundled with the
			// app.
			prop.load(is);
			version = prop.getProperty("sdk_version");
			SdkPreferences p = new SdkPreferences(context);
			// Reading the version also caches it in preferences under sdkVersion.
			p.editor.putString("sdkVersion", version);
			p.editor.commit();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// The result is an empty string when the asset cannot be read, and null when the key is
		// absent, since Properties.getProperty returns null for unknown keys.
		return version;
	}

}
