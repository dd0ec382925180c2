/*
 * Receives download events for one CacheRequest whose body is written to a temporary file. On
 * success it reads the file into memory and hands the bytes to the callback. It then stores them
 * in the provider under the key from CacheKeys and deletes the file. Failures become callback
 * result codes, and progress is reported as a percentage. Pause, start and stop events are
 * ignored.
 */
package com.baidu.brain.cache.datacache;

import android.util.Log;

import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bair.ext.svc.config.ReportListener;
import com.baidu.brain.cache.CacheCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class DownloadListener implements ReportListener {
	private CacheRequest request;
	private String tmpPath;
	final NetCacheManager owner;

	public DownloadListener(NetCacheManager owner, CacheRequest req, String path) {
		this.owner = owner;
		request = req;
		tmpPath = path;
	}

	@Override
	public void onPause(ReportData data) {
	}

	@Override
	public void onStart(ReportData data) {
	}

	@Override
	public void onSuccess(ReportData data) {
		byte[] resData = readTmpFile();
		CacheCallback cb = request.getCallback();
		if (cb != null) {
			if (resData != null) {
				cb.onComplete(0, resData);
			} else {
				// Code 10 means the download succeeded but the temporary file could not be read.
				cb.onComplete(10, null);
			}
		}
		// The callback runs before the provider write, so a caller may receive the data before it
		// is cached.
		saveToCache(request.getKey(), resData);
		deleteTmpFile();
	}

	private boolean saveToCache(String url, byte[] resData) {
		boolean result = false;			
		String key = CacheKeys.toKey(url);				
		// A key that cannot be derived is logged, and the result is not cached.
		if(key == null){
			Log.e( "BrainCache","url to key error");
		}else{
			result = ProviderClient.getInstance(owner.context).insert2(key, resData);
		}
		return result;
	}
	
	private void deleteTmpFile() {
		File tmp = new File(tmpPath);
		if (tmp.exists()) {
			if (!tmp.delete()) {
				Log.i( "BrainCache","net cache delete tmp file failed");
			}
		} else {
			Log.i( "BrainCache","net cache tmp file not exists");
		}
	}

	private byte[] readTmpFile() {
		byte[] result = null;
		File tmp = new File(tmpPath);
		
		FileInputStream fin = null;
		
		try {
			fin = new FileInputStream(tmp);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Copies in 256-byte chunks until read returns -1; any I/O error leaves result null.
			int n = 256;
			byte[] buf = new byte[n];
			while (true) {
				int l = fin.read(buf);
				if (l == -1) {
					break;
				}
				baos.write(buf, 0, l);
			}
			result = baos.toByteArray();
			baos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			
		} finally {
			if (fin != null) {
				 
				try {
					fin.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				 
			}
		}
		
		return result;
	}

	@Override
	public void onFailure(ReportData data) {
		int flg = data.getFlags();
		CacheCallback cb = request.getCallback();
		if (cb != null) {
			cb.onComplete(mapErrorCode(flg), null);
		}
	}

	private int mapErrorCode(int errCode) {
		// Flags 1 to 7 become codes 2 to 8, so flag 3 gives 4; any other flag gives 9.
		int res = 9;

		switch (errCode) {
		case 1:
			res = 2;
			break;
		case 2:
			res = 3;
			break;
		case 3:
			res = 4;
			break;
		case 4:
			res = 5;
			break;
		case 5:
			res = 6;
			break;
		case 6:
			res = 7;
			break;
		case 7:
			res = 8;
			break;
		default:
			res = 9;
			break;
		}

		return res;
	}

	@Override
	public void onStop(ReportData data) {
	}

	@Override
	public void onProgress(ReportData data) {
		CacheCallback cb = request.getCallback();
		if (cb != null) {
			// Multiplying by 100 before dividing keeps integer precision; for example, 30 and 120
			// give 25.
			long progress = data.getEndTime() * 100 / data.getDuration();
			cb.onProgress((int) progress);
		}
	}

}
