/*
 * Opens a local file in another app by sending an ACTION_VIEW intent whose data is a file URI and
 * whose MIME type depends on the method called. All three methods build the same intent, with the
 * same flag, category and extras, and differ only in the type. Each returns true when
 * startActivity does not throw; otherwise it logs an error and returns false.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.category;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.io.File;

public class FileOpenUtil {
	
	public static boolean openVideo(Context context, String path){
		boolean res = false;
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("oneshot", 0);
		intent.putExtra("configchange", 0);
		
		intent.setDataAndType(Uri.fromFile(new File(path)), "video/*");
		
		// Any exception, such as no activity able to handle the intent, is caught, so callers see
		// only the false result.
		try {
			context.startActivity(intent);
			res = true;
		} catch (Exception e) {
			LogUtils2.logError("OpenFileUtil", "openVideoFile 失败。");
		}
		
		return res;
	}
	
	public static boolean openAudio(Context context, String path){
		boolean res = false;
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.putExtra("oneshot", 0);
		intent.putExtra("configchange", 0);
		
		intent.setDataAndType(Uri.fromFile(new File(path)), "audio/*");
		
		try {
			context.startActivity(intent);
			res = true;
		} catch (Exception e) {
			LogUtils2.logError("OpenFileUtil", "openAudioFile 失败。");
		}
		
		return res;
	}
	
	public static boolean openDocument(Context context, String path){
		boolean res = false;
		// The type comes from a case-sensitive suffix match, so "a.PDF" and any unlisted extension
		// fall back to text/plain.
		String type = "text/plain";
		if (path.endsWith(".pdf")) {
			type = "application/pdf";
		} else if (path.endsWith(".doc") || path.endsWith(".docx")) {
			type = "application/msword";
		} else if (path.endsWith(".ppt") || path.endsWith(".pptx")) {
			type = "application/vnd.ms-powerpoint";
		} else if (path.endsWith(".xls") || path.endsWith(".csv") || path.endsWith(".xlsx")) {
			type = "application/vnd.ms-excel";
		}
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.putExtra("oneshot", 0);
		intent.putExtra("configchange", 0);
		
		intent.setDataAndType(Uri.fromFile(new File(path)), type);
		
		try {
			context.startActivity(intent);
			res = true;
		} catch (Exception e) {
			LogUtils2.logError("OpenFileUtil", "openDocumentFile 失败。");
		}
		
		return res;
	}
	
}
