/*
 * Singleton that starts network downloads for cache misses. It builds one ReportConfig at
 * construction. For each request, it downloads the key into a file named by CacheKeys under the
 * directory from FileUtils2.getCacheDirectory, and a DownloadListener handles completion.
 */
package com.baidu.brain.cache.datacache;

import android.content.Context;

import com.baidu.bair.impl.util.storage.FileUtils2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.config.ReportConfig;
import com.baidu.bair.ext.svc.config.UpDownloadApi;

import java.io.File;

public final class NetCacheManager {
	private static NetCacheManager instance = null;
	Context context;
	private ReportConfig downloader;

	public static NetCacheManager getInstance(Context ctx){
		if(instance == null){
			synchronized(NetCacheManager.class){
				if(instance == null){
					instance = new NetCacheManager(ctx);
				}
			}
		}
		return instance;
	}

	private NetCacheManager(Context ctx){
		// The given context is kept as is, unlike CacheManager and ProviderClient, which keep the
		// application context.
		context = ctx;
		configureDownloader();
	}

	private void configureDownloader(){

		downloader = new ReportConfig();
        downloader.setMaxCacheSize(0);
		downloader.setLogEnabled(true);
		downloader.setInternalMode(true);
		downloader.setLogType(4094);
		downloader.setLogLevel(1);
		
		
	}

	public byte[] download(CacheRequest req)  {
		
		UpDownloadApi storage = BairFacade.getInstance().getStorage();
		
		File baseFile = FileUtils2.getCacheDirectory(context);	
		String fileName = CacheKeys.toKey(req.getKey());
		String tmp = baseFile.getAbsolutePath() + "/" + fileName;
		DownloadListener listener = new DownloadListener(this, req, tmp);
		storage.download(req.getKey(), tmp, downloader, listener);
		
		// Always returns null, because the bytes arrive later through the listener.
		return null;
	}
}
