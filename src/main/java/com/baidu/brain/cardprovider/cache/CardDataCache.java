/*
 * Singleton store that keeps card, export and app-export JSON as UTF-8 bytes in the shared
 * CacheManager, under prefixed keys. Callers set the Android context with setContext. Every later
 * put or get passes that stored context to CacheManager.getInstance. memoryCache only serves as
 * the monitor that serializes those calls.
 */
package com.baidu.brain.cardprovider.cache;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cache.CacheManager;
import com.baidu.brain.cardprovider.CardLog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class CardDataCache {
	private Map<String, String> memoryCache = new HashMap<String, String>();
	private Context context;
	
	/**
	 * Volatile so that the double-checked null test in getInstance sees a fully built instance
	 * from any thread.
	 */
	private static volatile CardDataCache instance = null;
	public static CardDataCache getInstance(){
		if(instance == null){
			synchronized (CardDataCache.class) {
				if(instance == null){
					instance = new CardDataCache();
				}
			}
		}
		return instance;
	}
	private CardDataCache(){
		Class<Hack> hackClass = Hack.class;
	}
	
	public boolean setContext(Context context){
		this.context = context;
		return true;
	}
	
	public boolean saveAppExportList(String json){
		return putData("appexportlist", json);
	} 
	
	public String getAppExportList(){
		return getData("appexportlist");
	}
	
	/**
	 * Card JSON is stored under "cardid_" plus the id, so card "42" becomes "cardid_42". Export
	 * keys use "exportid_" the same way, which keeps the two id spaces apart.
	 */
	public boolean saveCard(String cardId, String json){
		return putData("cardid_" + cardId, json);
	}
	
	public String getCard(String cardId){
		return getData("cardid_" + cardId);
	}
	
	public boolean saveExport(String exportId, String json){
		return putData("exportid_" + exportId, json);
	}
	
	public String getExport(String exportId){
		return getData("exportid_" + exportId);
	}
	
	/**
	 * Returns whatever CacheManager.put returns. The map is never read or written here; it is only
	 * the lock shared with getData.
	 */
	private boolean putData(String key, String data){
		boolean ret = true;
		CardLog.logInfo("insertCache enter...");
		synchronized (memoryCache) {
			CardLog.logInfo("insertCache CacheManager putData begin...");
			try {
				return CacheManager.getInstance(this.context).put(key, data.getBytes("utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				CardLog.logInfo("insertCache CacheManager putData end...");
			}
		}
		CardLog.logInfo("insertCache exit...");
		
		return ret;
	}
	
	/**
	 * Yields null when CacheManager holds nothing for the key.
	 */
	private String getData(String key){
		String ret = null;
		
		synchronized (memoryCache) {
			byte[] data = CacheManager.getInstance(this.context).get(key);
			if (data != null) {
				try {
					ret = new String(data, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		
		return ret;
	}
}
