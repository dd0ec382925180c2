/*
 * Declares access to BlockItem lists grouped as call, SMS, blocked, white, marked and trash
 * records, plus a keyword list. Only call records and keywords can be replaced wholesale, and call
 * records can also be added one at a time.
 */
package com.baidu.mobileguardian.antispam.modules.markapi;

import com.baidu.mobileguardian.antispam.modules.view.BlockItem;

import java.util.ArrayList;

public interface AdListSource {
	
	ArrayList<BlockItem> getCallRecords();
	
	void setCallRecords(ArrayList<BlockItem> callRecords);
	
	void addCallRecord(BlockItem callRecord);
	
	ArrayList<BlockItem> getSmsRecords();
	
	void setKeywords(ArrayList<String> keywords);
	
	ArrayList<BlockItem> getBlockedRecords();
	
	ArrayList<BlockItem> getWhiteRecords();
	
	ArrayList<BlockItem> getMarkedRecords();
	
	ArrayList<BlockItem> getTrashRecords();
	
	ArrayList<String> getKeywords();

}
