/*
 * Represents one image file found by the scan: its id, path, last-modified value and size, saved
 * to and restored from JSON. It can recompute its size from disk and re-encode itself as JPEG,
 * either in place or into a given file, keeping the EXIF orientation. tempPath names an extra file
 * that deleteTempFile removes and then clears.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashData;
import com.baidu.mobileguardian.modules.deepclean.trash.category.JpegQualityFinder;
import com.baidu.mobileguardian.modules.deepclean.image.bitmap.ExifHelper;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoTrashItem extends BaseTrashItem implements TrashData {

	private long imageId;
	private String lastModify;
	private String path;
	private String tempPath = "";
	private String lastModifyKey = "imageLastModifyKey";
	private String pathKey = "iagePathKey";
	private String imageIdKey = "imageIdKey";

	public PhotoTrashItem(long id, String lastModify, String path, long size) {
		super(size, false);
		imageId = id;
		this.lastModify = lastModify;
		this.path = path;
		// keeps a reference to the bairInject Hack class
		Class<Hack> hackClass = Hack.class;
	}

	public PhotoTrashItem(JSONObject savedContent) {
		// On a missing key the fields stay at their defaults and the error is only printed.
		super(savedContent, false);
		try {
			lastModify = savedContent.getString(lastModifyKey);
			path = savedContent.getString(pathKey);
			imageId = savedContent.getLong(imageIdKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// keeps a reference to the bairInject Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public long getImageId() {
		return imageId;
	}

	public void setTempPath(String path) {
		tempPath = path;
	}

	public String getTempPath() {
		return tempPath;
	}

	/**
	 * Does nothing when no temp path is set; otherwise it removes the file if it exists and always
	 * clears the path.
	 */
	public void deleteTempFile() {
		if (!tempPath.isEmpty()) {
			File deleteFile = new File(tempPath);
			if (deleteFile.exists()) {
				deleteFile.delete();
			}
			tempPath = "";
		}
	}

	public String getLastModify() {
		return lastModify;
	}

	public String getPath() {
		return path;
	}

	@Override
	public String getName() {
		// If the path has no slash, lastIndexOf returns -1 and start is 0, so the whole path is
		// returned.
		int start = path.lastIndexOf("/") + 1;
		return path.substring(start);
	}

	public void updateSize(Context context) {
		LogUtils2.logVerbose("disposedTrace", String.format("%s update start", getName()));
		File targetFile = new File(path);
		if (targetFile.exists()) {
			// A missing file sets the size to 0, and later zero-size checks rely on that.
			size = targetFile.length();
		}
		else {
			size = 0;
		}
		LogUtils2.logVerbose("disposedTrace", String.format("%s update finish", getName()));
	}

	/**
	 * Returns true only if decoding, JPEG encoding and, for in-place compression, the swap all
	 * ran; an empty compressedPath means replace the original file.
	 */
	public boolean compressImage(Context context, String compressedPath) {

		LogUtils2.logVerbose("disposedTrace", String.format("%s compress start", getName()));
		// Orientation is read before the file is re-encoded, because the new JPEG is written
		// without the old EXIF tags and it is written back afterward.
		int orientation = ExifHelper.readOrientation(path);
		Bitmap bitmap = null;
		boolean bCompressSuc = false;

		// Read bitmap
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(path);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 uses 2 bytes per pixel instead of 4, halving the memory of the decoded
			// bitmap.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			bitmap = BitmapFactory.decodeStream(stream, null, options);
		} catch (Exception e) {
		} finally {
			FileUtils2.closeQuietly((Closeable) stream);
		}

		// If decoding failed, nothing is written and the method returns false.
		if (bitmap != null) {
			// Pick the output file
			File resultFile;
			boolean bReplace = true;
			if (TextUtils.isEmpty(compressedPath)) {
				// In-place compression writes a sibling ".temp" file first, so the original stays
				// intact if encoding fails.
				resultFile = new File(path + ".temp");
			}
			else {
				resultFile = new File(compressedPath);
				bReplace = false;
			}

			// Compress
			FileOutputStream outStream = null;
			try {
				outStream = new FileOutputStream(resultFile);
				bCompressSuc = bitmap.compress(
						Bitmap.CompressFormat.JPEG,
						JpegQualityFinder.findJpegQuality(bitmap), outStream);
			} catch (IOException e) {
				e.printStackTrace();
				bCompressSuc = false;
			} finally {
				FileUtils2.closeQuietly(outStream);
			}
			// Replace the original, or drop the failed output
			if (bCompressSuc) {
				if (bReplace) { // if compress self
					File target = new File(path);
					target.delete();
					// The return value of renameTo is not checked; resultFile then points at the
					// original path either way.
					resultFile.renameTo(target);
					resultFile = target;
				}
				// Try write tag
				try {
					ExifInterface exif = new ExifInterface(
							resultFile.getAbsolutePath());
					exif.setAttribute("Orientation", String.valueOf(orientation));
					exif.saveAttributes();
				} catch (IOException e) {
				}
			}
			else {
				// Removes the partial or failed output so no stray file is left behind.
				resultFile.delete();
			}
			// Frees the pixel memory at once instead of waiting for garbage collection.
			bitmap.recycle();
			LogUtils2.logVerbose("disposedTrace", String.format("%s compress finish", getName()));
		}
		return bCompressSuc;
	}

	@Override
	public void saveToJson(JSONObject savedContent) {
		super.saveToJson(savedContent);
		try {
			savedContent.put(lastModifyKey, lastModify);
			savedContent.put(pathKey, path);
			savedContent.put(imageIdKey, imageId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
}
