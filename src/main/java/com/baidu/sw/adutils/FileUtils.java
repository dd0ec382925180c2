package com.baidu.sw.adutils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件工具类
 */
public class FileUtils {

	public static boolean isExist(String path) {
		return !StringUtils.isEmpty(path) && new File(path).exists();
	}

	/**
	 * Deletes a file, or a folder with all it holds.
	 */
	public static boolean deleteFile(String path) {
		return !StringUtils.isEmpty(path) && deleteFile(new File(path));
	}

	private static boolean deleteFile(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		return file.delete();
	}

	/**
	 * Size of a file, or the total of a folder's files; 0 when absent.
	 */
	public static long getFileSize(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getFileSize(child);
			}
		}
		return size;
	}

	/**
	 * True when the file can be read and written, or, when it does not exist yet, when its folder
	 * exists (it is made if needed) and can be written.
	 */
	public static boolean isFilePathRW(String path) {
		if (StringUtils.isEmpty(path)) {
			return false;
		}
		File file = new File(path);
		if (file.exists()) {
			return file.canRead() && file.canWrite();
		}
		File parent = file.getAbsoluteFile().getParentFile();
		return parent != null && (parent.isDirectory() || parent.mkdirs()) && parent.canWrite();
	}

	/**
	 * Creates the file and its folders if absent.
	 */
	public static File touch(String path) throws IOException {
		File file = new File(path);
		if (!file.exists()) {
			File parent = file.getAbsoluteFile().getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			file.createNewFile();
		}
		return file;
	}

	/**
	 * Whole file as UTF-8 text, or null when it cannot be read.
	 */
	public static String readFile(String path) {
		FileInputStream in = null;
		try {
			in = new FileInputStream(path);
			return IOUtils.getString(in, "UTF-8");
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Removes the characters a file name cannot hold: \ / : * ? " < > | and control characters.
	 * Null stays null.
	 */
	public static String filterInvalidChars(String name) {
		if (name == null) {
			return null;
		}
		return name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "");
	}
}
