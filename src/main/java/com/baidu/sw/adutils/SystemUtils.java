/*
 * Reports facts about the running device: API level, CPU ABIs, root markers and external storage
 * state. It also reaches a system service by reflection and drives the keyguard and power manager.
 * ABI tests all go through getPreferredAbi, so the first entry of getSupportedAbis decides every
 * architecture check. The version-string helpers fall back one to another: release name, then SDK
 * string, then SDK integer. The screen helpers need a Context to fetch their system services.
 */
package com.baidu.sw.adutils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import com.baidu.bairInject.Hack;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemUtils {

	/**
	 * Read once when the class initializes; it holds the same value that getApiLevel returns.
	 */
	public final static int osVersion = Build.VERSION.SDK_INT;

	public SystemUtils() {
		// reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Returns true both when the library loads and when the path is null or empty, in which case
	 * nothing is loaded. It returns false only when System.load throws UnsatisfiedLinkError.
	 */
	public static boolean load(String path) {
		if (!StringUtils.isEmpty(path)) {
			try {
				System.load(path);
			} catch (UnsatisfiedLinkError e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}

	public static boolean aboveApiLevel(int api_level) {
		return getApiLevel() >= api_level;
	}

	public static int getApiLevel() {
		return android.os.Build.VERSION.SDK_INT;
	}
	
	public static class ABI {

		public static final String ARMEABI = "armeabi";
		public static final String ARMEABI_V7A = "armeabi-v7a";
		public static final String ARMEABI_V7A_HARD = "armeabi-v7a-hard";
		public static final String ARM64_V86A = "arm64-v8a";
		public static final String X86 = "x86";
		public static final String X86_64 = "x86_64";
		public static final String MIPS = "mips";
		public static final String MIPS64 = "mips64";

		public ABI() {
			// reference to the injected Hack class
			Class<Hack> hackClass = Hack.class;
		}

		@SuppressLint("NewApi")
		public static String[] getSupportedAbis() {
			// From API 21 the platform list is returned as is. Earlier devices expose at most two
			// ABIs: CPU_ABI and, from API 8, CPU_ABI2 when it is non-empty, e.g. {"armeabi-v7a",
			// "armeabi"}.
			if (Build.VERSION.SDK_INT >= 21) {
				return Build.SUPPORTED_ABIS;
			}

			String abi1 = Build.CPU_ABI;
			String abi2 = Build.VERSION.SDK_INT >= 8 ? Build.CPU_ABI2 : null;
			String[] out = null;
			if (!TextUtils.isEmpty(abi2)) {
				out = new String[] { abi1, abi2 };
			} else {
				out = new String[] { abi1 };
			}

			return out;
		}

		/**
		 * The first entry is the device's most preferred ABI; "armeabi" is returned only when the
		 * array is empty.
		 */
		public static String getPreferredAbi() {
			String[] ABIs = getSupportedAbis();
			if (ABIs.length >= 1) {
				return ABIs[0];
			}
			return ABI.ARMEABI;
		}

		public static boolean isARMv5() {
			return getPreferredAbi().toLowerCase().equalsIgnoreCase(ABI.ARMEABI);
		}

		public static boolean isARMv7() {
			return getPreferredAbi().toLowerCase().equalsIgnoreCase(ABI.ARMEABI_V7A) ||
					getPreferredAbi().toLowerCase().equalsIgnoreCase(ABI.ARMEABI_V7A_HARD);
		}

		public static boolean isARM64() {
			return getPreferredAbi().toLowerCase().equalsIgnoreCase(ABI.ARM64_V86A);
		}
		
		/**
		 * The startsWith("arm") test on its own covers the three named ARM checks, so any ABI
		 * string beginning with "arm" counts.
		 */
		public static boolean isARM() {					
			return isARMv5() || isARMv7() || isARM64() ||			
					getPreferredAbi().toLowerCase().startsWith("arm");
		}

		/**
		 * This is a prefix match, so "x86_64" also counts as x86; isMIPS likewise matches
		 * "mips64".
		 */
		public static boolean isX86() {
			return getPreferredAbi().toLowerCase().startsWith(ABI.X86);
		}

		public static boolean isMIPS() {
			return getPreferredAbi().toLowerCase().startsWith(ABI.MIPS);
		}

		/**
		 * From API 21, any entry in SUPPORTED_64_BIT_ABIS gives true. Earlier, a "64" anywhere in
		 * the preferred ABI decides, so "arm64-v8a" gives true and "armeabi-v7a" gives false.
		 */
		@TargetApi(21) 
		public static boolean is64Bit() {
			boolean out = true;
			if (Build.VERSION.SDK_INT >= 21) {
				out = Build.SUPPORTED_64_BIT_ABIS != null && Build.SUPPORTED_64_BIT_ABIS.length > 0;
			} else {
				out = getPreferredAbi().contains("64");
			}

			return out;
		}
	}

	public static class VERSION {

		public VERSION() {
			// reference to the injected Hack class
			Class<Hack> hackClass = Hack.class;
		}

		/**
		 * 
		 * @return API Level 3
		 */
		public static boolean isAndroid_1_5_Later() {
			return Build.VERSION.SDK_INT >= 3;
		}

		/**
		 * 
		 * @return API Level 4
		 */
		public static boolean isAndroid_1_6_Later() {
			return Build.VERSION.SDK_INT >= 4;
		}

		/**
		 * 
		 * @return API Level 5
		 */
		public static boolean isAndroid_2_0_Later() {
			return Build.VERSION.SDK_INT >= 5;
		}

		/**
		 * 
		 * @return API Level 8
		 */
		public static boolean isAndroid_2_2_Later() {
			return Build.VERSION.SDK_INT >= 8;
		}

		/**
		 * 
		 * @return API Level 9
		 */
		public static boolean isAndroid_2_3_Later() {
			return Build.VERSION.SDK_INT >= 9;
		}

		/**
		 * 
		 * @return API Level 11
		 */
		public static boolean isAndroid_3_0_Later() {
			return Build.VERSION.SDK_INT >= 11;
		}

		/**
		 * 
		 * @return API Level 14
		 */
		public static boolean isAndroid_4_0_Later() {
			return Build.VERSION.SDK_INT >= 14;
		}

		/**
		 * 
		 * @return API Level 16
		 */
		public static boolean isAndroid_4_1_Later() {
			return Build.VERSION.SDK_INT >= 16;
		}

		/**
		 * 
		 * @return API Level 16
		 */
		public static boolean isAndroid_4_1_2() {
			// Unlike the other checks, this compares the release string exactly rather than the
			// API level, so other API 16 releases such as "4.1.1" give false.
			return Build.VERSION.RELEASE.equals("4.1.2");
		}

		/**
		 * 
		 * @return API Level 19
		 */
		public static boolean isAndroid_4_4_Later() {
			return Build.VERSION.SDK_INT >= 19;
		}

		/**
		 * 
		 * @return API Level 21
		 */
		public static boolean isAndroid_5_0_Later() {
			return Build.VERSION.SDK_INT >= 21;
		}
	}

	/**
	 * 调用ServiceManager
	 */
	@SuppressWarnings("unchecked")
	public static IBinder invokeGetService(String serviceName) {
		IBinder value = null;
		try {
			// Reaches android.os.ServiceManager by reflection and calls its static getService,
			// which is why the receiver is null. Any of the caught reflection failures leaves the
			// result null.
			Class serviceManager = Class.forName("android.os.ServiceManager");
			Method getService = serviceManager.getMethod("getService",
					new Class[] { String.class });
			value = (IBinder) getService.invoke(null, new Object[] { serviceName });
		} catch (NoSuchMethodException e) {
		} catch (ClassNotFoundException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}

		return value;
	}

	/**
	 * 手机是否root
	 */
	public static boolean isRooted() {
		// Root is inferred only from an su binary at one of these three fixed paths; su elsewhere
		// is not detected.
		return new File("/system/bin/su").exists()
				|| new File("/system/xbin/su").exists()
				|| new File("/data/bin/su").exists();
	}

	@SuppressLint("NewApi")
	@TargetApi(9)
	public static boolean isPrimaryExternalStorageRemoveable() {
		// Below API 9 there is no platform query, so the storage is assumed removable.
		boolean out = true;
		if (getApiLevel() >= 9) {
			out = Environment.isExternalStorageRemovable();
		}
		return out;
	}

	/**
	 * 是不是外置卡被挂载(兼容模拟外部存储)
	 */
	public static boolean isSDCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * 是否已经挂载了可用外部存储（只是真实存储）
	 */
	public static boolean isExternalSDCardMounted() {
		boolean out = false;
		try {
			// Before API 11, a mounted state alone counts. From API 11, emulated storage is
			// excluded, so only real media gives true. Any exception thrown by these checks yields
			// false.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				out = Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED);
			} else if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)
					&& !Environment.isExternalStorageEmulated()) {
				out = true;
			}

		} catch (Exception e) {
		}
		return out;
	}
	
	/**
	 * 解锁屏幕
	 * @param context
	 */
	public static void lockScreen(Context context) {
		KeyguardManager km = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);

		// Blocks the calling thread until the keyguard no longer restricts input. Each pass
		// disables the keyguard through a new lock and waits one second. An interrupt ends the
		// wait and keeps the thread's interrupt status. A secure keyguard (API 16+) is not waited on.
		while (km.inKeyguardRestrictedInputMode()
				&& !(Build.VERSION.SDK_INT >= 16 && km.isKeyguardSecure())) {
			try {
				km.newKeyguardLock("").disableKeyguard();
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
	
	/**
	 * 唤醒
	 * @param context
	 */
	public static void wakeScreen(Context context, int timeout) {
		PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		if (power != null) {
			// ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, and
			// SCREEN_DIM_WAKE_LOCK keeps it at least dimly lit.
			int flags = PowerManager.ACQUIRE_CAUSES_WAKEUP | 
					PowerManager.SCREEN_DIM_WAKE_LOCK;
			PowerManager.WakeLock wakeLock = power.newWakeLock(
					flags, "BDAS_WAKE_LOCK");
			// The timed acquire releases the lock by itself after timeout milliseconds, so no
			// release call follows and no reference to the lock is kept.
			wakeLock.acquire(timeout);
		}		
	}
	
	/**
	 * Android系统版本号（SDK）
	 */
	public static int getSdkVersionInt() {
		// Stays 0 only if reading SDK_INT throws.
		int version_Int = 0;

		try {
			version_Int = android.os.Build.VERSION.SDK_INT;
		} catch (Exception e) {
		}

		return version_Int;
	}

	/**
	 * Android系统版本号（SDK字符串）
	 */
	public static String getSdkVersion() {
		String sdkStr = "";

		try {
			 // Uses the string form of the API level, e.g. "19"; if reading it throws, the integer
			 // value is converted instead.
			 sdkStr = android.os.Build.VERSION.SDK;			
		} catch (Exception e) {
			sdkStr = String.valueOf(getSdkVersionInt());
		}

		return sdkStr;
	}
	
	/**
	 * Android系统版本号（Release）
	 */
	public static String getSdkReleaseVersion() {
		String rVersion = "";

		try {
			// Returns the user-visible release name, e.g. "4.4.2"; if reading it throws, the SDK
			// string is used instead.
			rVersion = android.os.Build.VERSION.RELEASE;
		} catch (Exception e) {
			rVersion = getSdkVersion();
		}

		return rVersion;
	}
}
