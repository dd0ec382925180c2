/*
 * Keeps two shared in-memory lists, one of block items and one of whitelist items, behind a lazily
 * created singleton. Callers replace a whole list with a setter and read a copy back through the
 * matching getter, so changing a returned list never changes the cache. Both lists are static, so
 * every caller of getInstance sees the same contents.
 */
package com.baidu.mobileguardian.antispam.modules.usermark;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.modules.view.BlockItem;
import com.baidu.mobileguardian.antispam.modules.view.WhiteListItem;

import java.util.ArrayList;

/**
 * 拦截和白名单缓存结构
 * 
 */
public class BlockCache {
	
	private static ArrayList<BlockItem> blockedRecords = new ArrayList<BlockItem>();
	private static ArrayList<WhiteListItem> blockedSmsRecords = new ArrayList<WhiteListItem>();
	
	private static BlockCache     instance = null;
	
	/**
	 * Created on first use; the second null check inside the lock stops two threads that both saw
	 * null from each building an instance.
	 */
	public static BlockCache getInstance() {
		
		if(instance == null) {
			synchronized (BlockCache.class) {
				if(instance == null)
					instance = new BlockCache();
			}
		}
		
		return instance;
	}
	
	private BlockCache() {
		Class<Hack> hackClass = Hack.class;
	}
	
	/**
	 * A fresh copy is returned on each call, so a caller may sort or edit it and later pass it to
	 * setRecords without clearing its own source.
	 */
	public ArrayList<BlockItem> getRecords() {
		
		ArrayList<BlockItem> temp_records = new ArrayList<BlockItem>();
		temp_records.addAll(blockedRecords);
		
		return temp_records;
	}
	
	public ArrayList<WhiteListItem> getSmsRecords() {
		ArrayList<WhiteListItem> temp_records = new ArrayList<WhiteListItem>();
		temp_records.addAll(blockedSmsRecords);
		
		return temp_records;
	}
	
	/**
	 * Replaces the cached contents rather than appending, so an empty argument leaves the cache
	 * empty.
	 */
	public void setRecords(ArrayList<BlockItem> records) {
		
		blockedRecords.clear();
		blockedRecords.addAll(records);
	}
	
	public void setSmsRecords(ArrayList<WhiteListItem> records) {
		blockedSmsRecords.clear();
		blockedSmsRecords.addAll(records);
	}
}
