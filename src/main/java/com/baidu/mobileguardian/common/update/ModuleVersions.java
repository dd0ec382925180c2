/*
 * Static helpers that store each module's installed version as an int under "<key>_version" in the
 * "moduleupdatepatch" preferences.
 */
package com.baidu.mobileguardian.common.update;

import android.content.Context;

import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;

public class ModuleVersions
{
	public static void saveVersion(Context context, String key, int value)
	{
		SharedPrefsManager.getInstance().putInt(context, "moduleupdatepatch", key + "_" + "version", value);
	}

	/**
	 * A non-numeric string is ignored and the stored value stays unchanged: "12" saves 12, but
	 * "1.2" saves nothing.
	 */
	public static void saveVersionFromString(Context context, String key, String value)
	{
		int iVersion = 0;
		try {
			iVersion = Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return;
		}

		saveVersion(context, key, iVersion);
	}

	public static int getVersion(Context context, String key, int defaultValue)
	{
		return SharedPrefsManager.getInstance().getInt(context, "moduleupdatepatch", key + "_" + "version", defaultValue);
	}
}
