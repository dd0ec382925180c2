/*
 * Finds a writable external storage path: the primary external storage directory when it is
 * mounted read-write, otherwise a mount point from the vold.fstab file that passes a write probe.
 * getExternalSdCardPath runs the isMounted check first and calls getDevMountList only as the
 * fallback.
 */
package com.baidu.sw.adutils;

import android.os.Environment;

import com.baidu.bairInject.Hack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SDCardUtils {

	public SDCardUtils() {
		// reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	/**
	 * Splits the fstab text on single spaces. For each token containing "dev_mount", it takes the
	 * token two places later as the mount path, so "dev_mount sdcard /mnt/sdcard auto" yields
	 * "/mnt/sdcard". Only paths that exist are kept, and empty or unreadable content gives an
	 * empty list.
	 */
	private static ArrayList<String> getDevMountList() {
		String content = FileUtils.readFile("/system/etc/vold.fstab");
		if (StringUtils.isEmpty(content)) {
			return new ArrayList<String>();
		}
		String[] toSearch = content.split(" ");
		ArrayList<String> out = new ArrayList<String>();
		for (int i = 0; i < toSearch.length; i++) {
			if (toSearch[i].contains("dev_mount")) {
				if (new File(toSearch[i + 2]).exists()) {
					out.add(toSearch[i + 2]);
				}
			}
		}
		return out;
	}

	public static boolean isExternalStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	public static boolean isExternalStorageReadOnly() {
		return Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment
				.getExternalStorageState());
	}

	/**
	 * True only for MEDIA_MOUNTED, so a read-only mount gives false.
	 */
	public static boolean isMounted() {
		return isExternalStorageAvailable() && (!isExternalStorageReadOnly());
	}

	public static String getExternalSdCardPath() {
		String path = null;

		File sdCardFile = null;
		if (isMounted()) {
			sdCardFile = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath());
			path = sdCardFile.getAbsolutePath();
		} else {
			String temp_mount_point = null;

			ArrayList<String> checkList = getDevMountList();

			// Each writable directory overwrites temp_mount_point, so the last writable candidate
			// decides: its probe result chooses between its path and null.
			for (String value : checkList) {
				File mountFile = new File(value);
				if (mountFile.isDirectory() && (mountFile.canWrite())) {
					temp_mount_point = mountFile.getAbsolutePath();

					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"ddMMyyyy_HHmmss");
					String date = dateFormat.format(new Date());
					String state = null;
					// The probe creates and then deletes a timestamped directory named "test_"
					// plus ddMMyyyy_HHmmss. A successful mkdirs is taken as proof that the mount
					// accepts writes.
					File testFile = new File(temp_mount_point, "test_" + date);

					if (testFile != null && testFile.mkdirs()) {
						state = Environment.MEDIA_MOUNTED;
						testFile.delete();
					}

					if (!Environment.MEDIA_MOUNTED.equals(state)) {
						temp_mount_point = null;
					}
				}
			}
			if (temp_mount_point != null) {
				sdCardFile = new File(temp_mount_point);
				path = sdCardFile.getAbsolutePath();
			}
		}

		return path;
	}
	
}
