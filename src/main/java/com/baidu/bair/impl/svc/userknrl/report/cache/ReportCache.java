/*
 * Keeps usage reports on local storage until they can be uploaded, then sends them one package at
 * a time. addRecord queues an entry in memory, and flushPending appends it to a per-folder data
 * file named from date, type, level and header hash. Once that file grows past a size limit, or
 * when packSendingFiles runs, it is encrypted into a package file, and reportPending posts one
 * package whose record type shares a bit with the current network type. sendReport rebuilds the
 * payload from the encrypted header and package, and clearExpired and reportStats walk the same
 * folders to delete old records and set counters. init must run first, since it sets the context,
 * cache key and root folder every other method relies on.
 */
package com.baidu.bair.impl.svc.userknrl.report.cache;

import android.content.Context;

import com.baidu.bair.ext.common.util.Base64Util;
import com.baidu.bair.ext.common.util.app.AppIdentity;
import com.baidu.bair.impl.device.UsageReport;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.monitors.NetworkUtils;
import com.baidu.bair.ext.svc.config.ReportConfig;
import com.baidu.bair.impl.svc.userknrl.report.StatCounter;
import com.baidu.bair.impl.svc.userknrl.data.report.http.HttpSender;
import com.baidu.bair.ext.util.common.codec.ByteConverter;
import com.baidu.bairInject.Hack;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportCache {
    /**
     * The shared instance handed out by getInstance; the constructor is public too, so other
     * instances can exist and each needs its own init.
     */
    private static ReportCache     instance           		= new ReportCache();

    /**
     * Limit in bytes (10 * 1024 = 10240) for a record's plain data file; flushPending seals the
     * file into a package once its length passes this.
     */
    public static int              maxCacheFileSize   		= 10 * 1024;
    /**
     * Names of the items inside each record folder: the encrypted header file, the plain appended
     * data file, the folder of encrypted packages and an extra folder that flushPending creates.
     */
    public static String           configFolder       		= "config";
    public static String           dataFolder         		= "data";
    public static String           packageFolder      		= "package";
    public static String           deleteFolder			= "todelete";

	/**
	 * Result codes shared by sendReport and reportPending; reportPending deletes, renames or drops
	 * files depending on which one comes back.
	 */
	public static int resultSuccess                         = 0;
    public static int resultRetry                           = 1;
    public static int resultNoFiles                         = 2;
    public static int resultNoBody                           = 3;
    public static int resultBadHeader                         = 4;

    /**
     * Set only by init; cacheDir is rebuilt by flushPending from the same key.
     */
    Context                        context;
    String                         cacheDir;
    String                         cacheKey;
    
    
    /**
     * Entries added but not yet written to disk; every access synchronizes on the list itself, and
     * flushPending empties it.
     */
    LinkedList<CacheEntry>         pending        = new LinkedList<CacheEntry>();
    
    /**
     * Used only for wait/notify signalling, separate from the pending list's monitor.
     */
    private Object lock = new Object();

    public ReportCache() {
        // reference to the injection hook class
        Class<Hack> hackClass = Hack.class;
    }
  
    /**
     * Gives callers the monitor that addRecord notifies, so a thread can wait on it for new
     * records.
     */
    public Object getLock(){
    	return lock;
    }
    
    public static ReportCache getInstance() {
        return instance;
    }

    /**
     * Must run before any other instance method: it stores the context, derives the cache key by
     * Base64-encoding the app id, and creates the root folder storage path + separator + prefix +
     * "_" + key.
     */
    public void init(Context ctx) {
        this.context = ctx;
        cacheKey = Base64Util.encode(AppIdentity.getAppId(context));
        cacheDir = ServiceFramework.getInstance().getStoragePath() + File.separator + ReportConfig.cacheDirPrefix + "_" + cacheKey;
    	File dir = new File(cacheDir);
    	if (!dir.exists()) {
    		dir.mkdirs();
    	}

    }

    public void release() {
    }

    /**
     * Parses the header as a JSON object and returns the first key its iterator yields, read as an
     * integer; malformed JSON or an object with no keys gives 0.
     */
    public static int parseFirstKey(String header){
    	int result = 0;
    	try {
			JSONObject jforward = new JSONObject(header);
			Iterator<String> iforward = jforward.keys();
			while (iforward.hasNext()) {
			    result = Integer.valueOf(iforward.next());
			    break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    	return result;
    }
    

    /**
     * True when listing gives null (the folder is missing or cannot be read) or an empty array;
     * any entry, even an empty record folder, counts as content.
     */
    public boolean isCacheDirEmpty(){
    	File rootDir = new File(cacheDir);
    	String [] sdirs = rootDir.list();
        if (sdirs == null || sdirs.length == 0) {
        	return true;
        }else{
        	return false;
        }
    }
    
    
    /**
     * Queues one record in memory only; nothing reaches disk until flushPending. Returns false,
     * queuing nothing, when the header or body is null or empty.
     */
    public boolean addRecord(int reportType,int reportLevel,String header,String body) {

    	boolean result = false;
	
	    if((header != null) && (body != null) && !header.equals("") && !body.equals("")){
			synchronized (pending) {
			    // The entry computes its header hash here, which later picks the record folder, so
			    // equal headers of the same type and level share a folder.
			    CacheEntry entry = new CacheEntry(this,reportType,reportLevel,header, body);
			    pending.addLast(entry);
			    ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "record to cache success body:" + body);
			    result = true;
			}

			// Notification happens after the pending lock is released, so a woken thread can read
			// the list without blocking on addRecord.
			synchronized (lock) {
				lock.notifyAll();
			}
	    }
        return result;
    }

    /**
     * Sends one package file together with the header stored in the config file.
     */
    public int sendReport(String url, String configpath, String packagepath) {

        // Config layout after decryption: 4-byte header length, then that many UTF-8 header bytes.
        // Package layout after decryption: repeated 4-byte length plus body, all bodies merged
        // into one JSON before a single POST.
        int result = resultSuccess;
        
        try {

        	// A null result from decryption falls through to resultBadHeader; a missing or
        	// unreadable config file throws IOException and ends as resultRetry.
        	byte[] cbytes = AesCodec.decrypt(readFile(configpath).toByteArray());
        	
        	if(cbytes != null){
        		
	        	ByteArrayInputStream cinputstrem = new ByteArrayInputStream(cbytes);
	
	        	byte[] lenbuf = new byte[4];
	        	int readlen = cinputstrem.read(lenbuf,0,4);
	        	// Fewer than 4 bytes means no length prefix could be read, so the record's header
	        	// is treated as bad.
	        	if(readlen == 4){
		        	int headerlen = ByteConverter.bytesToInt(lenbuf, 0);
		        	// Rejects non-positive lengths and lengths larger than the whole decrypted
		        	// buffer, so the header allocation below stays bounded by the data actually
		        	// present.
		        	if((headerlen > 0) && (headerlen <= cbytes.length)){
		                byte[] headerbuf = new byte[headerlen];
		                readlen = cinputstrem.read(headerbuf,0,headerlen);
		                if(readlen == headerlen){
			                String header = new String(headerbuf,"utf-8");
			                // The timestamp is added at send time, not when the header was stored,
			                // so each retry carries a fresh one.
			                header = UsageReport.addTimestamp(header);
			                JsonReportMerger merger = new JsonReportMerger();
			                byte[] pbytes = AesCodec.decrypt(readFile(packagepath).toByteArray());
			                
			                if(pbytes != null){
				        
				                ByteArrayInputStream pinputstream = new ByteArrayInputStream(pbytes);
		
				                // read length-prefixed bodies until the data runs out
				                do {
				                	// Ends on a short length read (normal end of data), a
				                	// non-positive length, or a body shorter than its prefix;
				                	// bodies merged before the stop are still sent.
				                	byte[] bodylenbuf = new byte[4];
				                	int len = pinputstream.read(bodylenbuf,0,4);
				                	if(len != 4){
				                		break;
				                	}
				                    int bodylen = ByteConverter.bytesToInt(bodylenbuf, 0);
				                    if(bodylen <= 0){
				                    	break;
				                    }
				
				                    byte[] bodybuf = new byte[bodylen];
				                    len = pinputstream.read(bodybuf,0,bodylen);
				                    if(len == bodylen){
				                        String str = new String(bodybuf,"utf-8");
				                        merger.merge(str);
				                    }else{
				                        break;
				                    }
				                
				                } while (true);

				                ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "doreport header:" + header);
				                ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "doreport body:" + merger.toJson());
				                // Any POST failure gives resultRetry; success needs no body to
				                // have merged, so a package whose first prefix is bad is still
				                // posted with an empty merge.
				                if(!HttpSender.post(url,UsageReport.packPayload(header.getBytes(),merger.toJson().getBytes()))){
				                    result = resultRetry;
				                }
				                return result;
			                }else{
		                         // Package decryption failed; reportPending then deletes only this
		                         // package and keeps the record folder.
		                         result = resultNoBody;
		                         return result;
			                }
			                
		                }else{
				            result = resultBadHeader;
				            return result;
		                }
	        		}else{
			            result = resultBadHeader;
			            return result;
	        		}
	        	
	        	}else{
		            result = resultBadHeader;
		            return result;
		        }
	        	
	        }else{
	            result = resultBadHeader;
	        }
        }catch (IOException e) {
            e.printStackTrace();
            result = resultRetry;
        }
        
        return result;
    }
    
    
    /**
     * Returns the integer before the first underscore, e.g. "3_<millis>" gives 3; a name with no
     * underscore gives 0.
     */
    int parseLeadingInt(String str){
    	int number = 0;
    	
        int datepos = str.indexOf("_");
        if(datepos >= 0){
        	number = Integer.valueOf(str.substring(0,datepos));
        }
    	return number;
    }
    
    
    /**
     * First underscore field of a record folder name, the yyyyMMdd flush date; a name with no
     * underscore gets a fixed fallback date.
     */
    String parseDate(String str){
        String datestr = "19710101";
    	
        int datepos = str.indexOf("_");
        if(datepos >= 0){
        	datestr = str.substring(0,datepos);
        }
    	return datestr;
    }
    

    /**
     * Second field of the folder name, which flushPending fills with the report type; for
     * "<date>_3_7_<hash>" this returns "3". Without two underscores it returns "0", which matches
     * no network type.
     */
    String parseNetworkMask(String str){

    	String networkmask = "0";
        int datepos = str.indexOf("_");
        if(datepos >= 0){
        	str = str.substring(datepos + 1);
        	datepos = str.indexOf("_");
        	if(datepos >= 0){
        		networkmask = str.substring(0,datepos);
        	}
        }
    	return networkmask;
    }  
    

    /**
     * Third field of the folder name, which flushPending fills with the report level; for
     * "<date>_3_7_<hash>" this returns "7". Without three underscores it defaults to "10".
     */
    String parseRetainDays(String str){

    	String retaindays = "10";
        int datepos = str.indexOf("_");
        if(datepos >= 0){
        	str = str.substring(datepos + 1);
        	datepos = str.indexOf("_");
        	if(datepos >= 0){
        		str = str.substring(datepos + 1);
            	datepos = str.indexOf("_");
            	if(datepos >= 0){
            		retaindays = str.substring(0,datepos);
            	}
        	}
        }

    	return retaindays;
    }  
    
    

    /**
     * 
     * @return one of the result codes: success, retry, no files, no body or bad header
     */
    public int reportPending(String url) {
        // Sends at most one package per call and returns right after handling it, so callers loop
        // to drain the cache.
        int result = resultSuccess;
    	
        int networktype = NetworkUtils.getNetworkType(context);
        
        File rootDir = new File(cacheDir);
        File[] dirs = rootDir.listFiles();
        if (dirs != null) {
            for(File dir : dirs) {
            	
				// The record folder's type doubles as a bitmask of allowed network types; a folder
				// whose mask shares no bit with the current type is skipped this round.
				String mask = parseNetworkMask(dir.getName());
				String date = parseDate(dir.getName());   
				String retaindays = parseRetainDays(dir.getName());
				int maskint = Integer.valueOf(mask).intValue();

				if((networktype & maskint) != 0){

	            	String configpath = dir.getPath() + File.separator + configFolder;
		        	String packagepath = dir.getPath() + File.separator + packageFolder;
		        	String todel = dir.getPath() + File.separator + deleteFolder;
		        	
		            File pack = new File(packagepath); 
		            if(pack.exists() && pack.isDirectory()){
		                File[] packages = pack.listFiles();
		                // Only the first entry of the listing is tried; listing order is not
		                // defined, so which package goes first is not fixed.
		                if((packages != null) && (packages.length > 0)){
		                	
						    result = sendReport(url,configpath,packages[0].getPath());
	                        // A sent package and an undecryptable one are both deleted, leaving
	                        // the folder and its config for later packages.
	                        if((result == resultSuccess) || (result == resultNoBody)){
							    if(result == resultSuccess){
							    	ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "reportOne network check ok networktype:" + networktype);
	                            	ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "doReportData success:" + packages[0].getPath());
								    if((networktype & 2) != 0){
					    				StatCounter.getInstance().add(1008, 1);
					    				StatCounter.getInstance().add(1009, 1);
								    }else{
					    				StatCounter.getInstance().add(1010, 1);
					    				StatCounter.getInstance().add(1011, 1);
								    }
							    }else{
							    	ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "reportOne network check ok networktype:" + networktype);
	                            	ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "doReportData parse body error,abandon:" + packages[0].getPath());
							    }
							    
							    deleteFile(packages[0].getPath());
							    return result;
						    }else if(result == resultBadHeader){
						    	ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "reportOne network check ok networktype:" + networktype);
                            	ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "doReportData parse header error,abandon:" + dir.getPath());
                        		// A bad header affects every package in the folder, so the whole
                        		// record folder is removed, including unsent packages and the data
                        		// file.
                        		deleteRecursive(dir);               		
							    return result;
						    }else if(result == resultRetry){
						    	ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "reportOne network check ok networktype:" + networktype);
                            	ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "doReportData failed:" + packages[0].getPath());
							    
                        		// Increments the retry count prefix: "0_<millis>" splits into "0"
                        		// and "_<millis>" and becomes "1_<millis>"; a name without an
                        		// underscore keeps its whole name behind a count of 1.
                        		String tname = packages[0].getName();
                                String retrynum = "0";
                                int datepos = tname.indexOf("_");
                                if(datepos >= 0){
                                	retrynum = tname.substring(0,datepos);
                                    tname = tname.substring(datepos);
                                }
                                retrynum = String.valueOf(Integer.valueOf(retrynum).intValue() + 1);
								tname = retrynum + tname;
								// keep the renamed package in its own folder
								File f = new File(packages[0].getParentFile(), tname);
                                packages[0].renameTo(f);
                                
							    if((networktype & 2) != 0){
				    				StatCounter.getInstance().add(1008, 1);
							    }else{
				    				StatCounter.getInstance().add(1010, 1);
							    }                    	
							    return result;
						    }
		                }
		            }
				}
            }
        }else{
            result = resultNoFiles;
	        return result;
        }
        
        // Reached when no folder matched the network type or none had a package, including when
        // the root folder is empty.
        result = resultNoFiles; // no files
        return result;
    }

    /**
     * Checks only the in-memory queue, not files already on disk.
     */
    public boolean isEmpty() {
        synchronized (pending) {
            return pending.isEmpty();
        }
    }

    /**
     * Writes every queued entry to disk and empties the queue. cacheDir is rebuilt from the
     * current storage path and the cache key from init.
     */
    public void flushPending() {
    	
       	cacheDir = ServiceFramework.getInstance().getStoragePath() + File.separator + ReportConfig.cacheDirPrefix + "_" + cacheKey;
    	File dir = new File(cacheDir);
    	if (!dir.exists()) {
    		dir.mkdirs();
    	}
    	
        // The pending monitor is held during all file I/O, so addRecord callers block until the
        // flush ends.
        synchronized (pending) {
            for (CacheEntry entry : pending) {
            	// The folder date is the flush date, not the record date, so one record folder
            	// gathers the entries of the same type, level and header flushed on the same day.
            	SimpleDateFormat sDateFormat    =   new SimpleDateFormat("yyyyMMdd");
            	String date = sDateFormat.format(new Date());
            	String type = String.valueOf(entry.reportType);
            	String level = String.valueOf(entry.reportLevel);
            	String headername = entry.headerHash;
        		
        		String recorddirstr = cacheDir + File.separator + date + "_" + type + "_" + level + "_" + headername;
        		File recorddir = new File(recorddirstr);
        		// mkdir rather than mkdirs is enough here because the root folder was created just
        		// above.
        		if(!recorddir.exists()){
        			recorddir.mkdir();
        		}

           		String configstr = recorddirstr + File.separator + configFolder;
           		File configf = new File(configstr);
           		
           		// The encrypted header is written only when the config file is missing; later
           		// entries for the same folder reuse it, since their header hash is the same.
           		if(!configf.exists()){
	                try {
		            	ByteArrayOutputStream cbaos = encodeHeader(entry);
		            	cbaos = AesCodec.encrypt(cbaos.toByteArray());
		            	ensureFile(configstr);
		            	writeFile(configstr,false,cbaos);
	                    ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "create config file:" + configstr);
	                }catch (IOException e) {
	                    e.printStackTrace();
	                }
           		}
    		
           		String packagestr = recorddirstr + File.separator + packageFolder;
           		File packagedir = new File(packagestr); 
           		if(!packagedir.exists()){
           			packagedir.mkdirs();
           		}

           		String todelstr = recorddirstr + File.separator + deleteFolder;
           		File todeldir = new File(todelstr); 
           		if(!todeldir.exists()){
           			todeldir.mkdirs();
           		}

           		// Bodies are appended unencrypted as length-prefixed frames; encryption happens
           		// only when the whole file becomes a package.
           		String datastr = recorddirstr + File.separator + dataFolder;
           		
                try {
	            	ByteArrayOutputStream cbaos = encodeBody(entry);
	            	ensureFile(datastr);
	            	writeFile(datastr,true,cbaos);
                    ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "cache to file:" + datastr);
                    ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "cache to file body:" + entry.body);
                }catch (IOException e) {
                    e.printStackTrace();
                }
                
                File data = new File(datastr);
                long fileLen = data.length();
                // Example: with the 10240-byte limit, a data file of 10300 bytes is encrypted into
                // package/0_<millis>, then deleted so the next entry starts a new file.
                if (fileLen > maxCacheFileSize) {
                    String orgpackagestr = packagestr + File.separator + "0_" + new Date().getTime();
	                try {
		            	ByteArrayOutputStream cbaos = readFile(datastr);
		            	cbaos = AesCodec.encrypt(cbaos.toByteArray());
		            	ensureFile(orgpackagestr);
		            	writeFile(orgpackagestr,false,cbaos);
		            	deleteFile(datastr);
	                    ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "cache file to package,path:" + orgpackagestr);
	         			StatCounter.getInstance().add(1007, 1);
	                }catch (IOException e) {
	                    e.printStackTrace();
	                }
                }
            }
            // Cleared even if some writes threw, so entries that failed to write are dropped
            // rather than kept for the next flush.
            pending.clear();
        }
    }
    
    /**
     * Seals every non-empty data file into a new package regardless of the size limit, so small
     * remainders become sendable. Returns true if at least one was packaged.
     */
    public boolean packSendingFiles() {
    	
        boolean result = false;

        File rootDir = new File(cacheDir);
        File[] dirs = rootDir.listFiles();
        if (dirs != null) {
            for(File dir : dirs) {
            	
            	String filestr = dir.getPath() + File.separator + dataFolder;
            	String packagestr = dir.getPath() + File.separator + packageFolder + File.separator + "0_" + new Date().getTime();
            	File file = new File(filestr);
            	if(file.exists() && file.isFile() && (file.length() > 0)){
	                try {
		            	ByteArrayOutputStream cbaos = readFile(filestr);
		            	cbaos = AesCodec.encrypt(cbaos.toByteArray());
		            	ensureFile(packagestr);
		            	writeFile(packagestr,false,cbaos);
		            	deleteFile(filestr);
	                    ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "cache file to sending package:filepath:" + packagestr);
	         			StatCounter.getInstance().add(1007, 1);
	         			result = true;
	                }catch (IOException e) {
	                    e.printStackTrace();
	                }
            	}
            }
        }
    	return result;
    }

    /**
     * True when more whole days have passed since the folder date than the retain days allow; e.g.
     * 8 days ago with retain "7" is expired, 7 days ago is not.
     */
    public boolean isExpired(String date,String retaindays) {

    	Calendar cal1 = Calendar.getInstance();
    	// Calendar months are zero-based, hence the minus 1 on the two-digit month taken from
    	// yyyyMMdd.
    	cal1.set(Integer.valueOf(date.substring(0, 4)),Integer.valueOf(date.substring(4, 6)) - 1,Integer.valueOf(date.substring(6, 8)),0,0,0);

    	Calendar cal2 = Calendar.getInstance();
    	cal2.set(Calendar.HOUR_OF_DAY,0);
    	cal2.set(Calendar.MINUTE,0);
    	cal2.set(Calendar.SECOND,0);

       	long differ = cal2.getTimeInMillis() - cal1.getTimeInMillis();
    	// Integer division truncates to whole days.
    	int daysdiffer = (int) (differ / (1000 * 60 * 60 *24));
    	
        int dateduration = Integer.valueOf(retaindays).intValue();
        if(daysdiffer > dateduration){
        	return true;
        }else{
        	return false;
        }
     
    }
    
    /**
     * Same day count as isExpired, returned directly; reportStats buckets packages by it.
     */
    public int daysSince(String date) {

    	Calendar cal1 = Calendar.getInstance();
    	cal1.set(Integer.valueOf(date.substring(0, 4)),Integer.valueOf(date.substring(4, 6)) - 1,Integer.valueOf(date.substring(6, 8)),0,0,0);

    	Calendar cal2 = Calendar.getInstance();
    	cal2.set(Calendar.HOUR_OF_DAY,0);
    	cal2.set(Calendar.MINUTE,0);
    	cal2.set(Calendar.SECOND,0);

       	long differ = cal2.getTimeInMillis() - cal1.getTimeInMillis();
    	int daysdiffer = (int) (differ / (1000 * 60 * 60 *24));
    	
    	return daysdiffer;
     
    }
    

    /**
     * Deletes each record folder whose date is older than its retain days from the folder name,
     * adding the number of package files lost to a counter first. Always returns true.
     */
    public boolean clearExpired() {

        File rootDir = new File(cacheDir);
        File[] dirs = rootDir.listFiles();
        if (dirs != null) {
            for(File dir : dirs) {
		
            	String date = parseDate(dir.getName());   
            	String retaindays = parseRetainDays(dir.getName());
            	if(isExpired(date,retaindays)){
            		String pack = dir.getPath() + File.separator + packageFolder;
            		File packfile = new File(pack);
            		if(packfile != null && packfile.isDirectory()){
        				File[] files = packfile.listFiles();
        				if(files != null && files.length > 0){
    	        			StatCounter.getInstance().add(1012, files.length);
        				}
            		}
                	ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "clear expired report package folder:" + dir.getPath());
            		deleteRecursive(dir);
            	}
            	
            }
        }

    	return true;
    }
    
    
    /**
     * Walks every package file once and sorts it into three histograms: retry count from the file
     * name prefix, age in days of its record folder, and size in bytes. Results replace earlier
     * counter values.
     */
    public void reportStats() {

    	int packages = 0;
    	int piztwo = 0;
    	int pizthree = 0;
    	int pizfour = 0;
    	int pizfive = 0;
    	int piz06t10 = 0;
    	int piz11t20 = 0;
    	int piz21t100 = 0;
    	int piz101t1000 = 0;
    	int pizother = 0;
    	int sizezero = 0;
    	int sizeone = 0;
    	int sizetwo = 0;
    	int sizethree = 0;
    	int sizefour = 0;
    	int sizefive = 0;
    	int sizesix = 0;
    	int sizeseven = 0;
    	int sizeeight = 0;
    	int sizenine = 0;
    	int sizeten = 0;
    	int sizeother = 0;
    	int cost0to100 = 0;
    	int cost101to1000 = 0;
    	int cost1001to10000 = 0;
    	int cost10001to100000 = 0;
    	int cost100001to1000000 = 0;
    	int costother = 0;
    	
        File rootDir = new File(cacheDir);
        File[] dirs = rootDir.listFiles();
        if (dirs != null) {
            for(File dir : dirs) {
        		String date = parseDate(dir.getName());   
            	int days = daysSince(date);
            	String pack = dir.getPath() + File.separator + packageFolder;
            	File packfiles = new File(pack);
            	File[] packvos = packfiles.listFiles();
                if (packvos != null) {
                    for(File packvofile : packvos) {
                    	int piz = parseLeadingInt(packvofile.getName());
                    	int cost = 0;
                        try {

                        	FileInputStream in = null;
                        	in = new FileInputStream(packvofile);
        	        		if(in != null){
        	        			// For a freshly opened file stream, available() gives the bytes
        	        			// left to read, used here as the package size.
        	        			cost = in.available();
        	        			in.close();
        	        		}
        	        		
        		        } catch (IOException e) {
        		            e.printStackTrace();
        		        }
                    	
                    	packages ++;
	                    // Buckets by retry count: 0, 1, 2, 3 each alone, then 4 to 10, 11 to 20,
	                    // 21 to 100, 101 to 1000, and everything else.
	                    if(piz == 0){
	                    	piztwo ++;
	                    }else if(piz == 1){
	                    	pizthree ++;
	                    }else if(piz == 2){
	                    	pizfour ++;
	                    }else if(piz == 3){
	                    	pizfive ++;
	                    }else if(piz >= 4 && piz <= 10){
	                    	piz06t10 ++;
	                    }else if(piz >= 11 && piz <= 20){
	                    	piz11t20 ++;
	                    }else if(piz >= 21 && piz <= 100){
	                    	piz21t100 ++;
	                    }else if(piz >= 101 && piz <= 1000){
	                    	piz101t1000 ++;
	                    }else{
	                    	pizother ++;
	                    }
	                    // Buckets by folder age in days: 0 through 10 each alone, anything else
	                    // (including negative ages) in the last bucket.
	                    if(days == 0){
	                    	sizezero ++;
	                    }else if(days == 1){
	                    	sizeone ++;
	                    }else if(days == 2){
	                    	sizetwo ++;
	                    }else if(days == 3){
	                    	sizethree ++;
	                    }else if(days == 4){
	                    	sizefour ++;
	                    }else if(days == 5){
	                    	sizefive ++;
	                    }else if(days == 6){
	                    	sizesix ++;
	                    }else if(days == 7){
	                    	sizeseven ++;
	                    }else if(days == 8){
	                    	sizeeight ++;
	                    }else if(days == 9){
	                    	sizenine ++;
	                    }else if(days == 10){
	                    	sizeten ++;
	                    }else{
	                    	sizeother ++;
	                    }
	                    // A size of 0, from an empty file or a failed open, falls to the last
	                    // bucket along with sizes over 1000000.
	                    if(cost > 0 && cost <= 100){
	                    	cost0to100 ++;
	                    }else if(cost >= 101 && cost <= 1000){
	                    	cost101to1000 ++;
	                    }else if(cost >= 1001 && cost <= 10000){
	                    	cost1001to10000 ++;
	                    }else if(cost >= 10001 && cost <= 100000){
	                    	cost10001to100000 ++;
	                    }else if(cost >= 100001 && cost <= 1000000){
	                    	cost100001to1000000 ++;
	                    }else{
	                    	costother ++;
	                    }
                    	
                    }
            	}
            }
            
                
        }

        // set overwrites rather than adds, so each call reports the cache as it is now.
        StatCounter.getInstance().set(2000, packages); // packages
		StatCounter.getInstance().set(2002, piztwo);
		StatCounter.getInstance().set(2003, pizthree);
		StatCounter.getInstance().set(2004, pizfour);
		StatCounter.getInstance().set(2005, pizfive);
		StatCounter.getInstance().set(2006, piz06t10);
		StatCounter.getInstance().set(2007, piz11t20);
		StatCounter.getInstance().set(2008, piz21t100);
		StatCounter.getInstance().set(2009, piz101t1000);
		StatCounter.getInstance().set(2010, pizother);
		StatCounter.getInstance().set(2011, sizezero);
		StatCounter.getInstance().set(2012, sizeone);
		StatCounter.getInstance().set(2013, sizetwo);
		StatCounter.getInstance().set(2014, sizethree);
		StatCounter.getInstance().set(2015, sizefour);
		StatCounter.getInstance().set(2016, sizefive);
		StatCounter.getInstance().set(2017, sizesix);
		StatCounter.getInstance().set(2018, sizeseven);
		StatCounter.getInstance().set(2019, sizeeight);
		StatCounter.getInstance().set(2020, sizenine);
		StatCounter.getInstance().set(2021, sizeten);
		StatCounter.getInstance().set(2022, sizeother);
		StatCounter.getInstance().set(2023, cost0to100);
		StatCounter.getInstance().set(2024, cost101to1000);
		StatCounter.getInstance().set(2025, cost1001to10000);
		StatCounter.getInstance().set(2026, cost10001to100000);
		StatCounter.getInstance().set(2027, cost100001to1000000);
		StatCounter.getInstance().set(2028, costother);
		
    }
    
    /**
     * Frames the body as a 4-byte length followed by the body bytes; the length counts bytes, not
     * characters, matching how sendReport reads each frame.
     */
    public ByteArrayOutputStream encodeBody(CacheEntry entry) throws IOException {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       baos.write(ByteConverter.intToBytes(entry.body.getBytes().length));
       baos.write(entry.body.getBytes());
       return baos;
   }
   
    /**
     * Same framing for the header, which sendReport reads back after decrypting the config file.
     */
    public ByteArrayOutputStream encodeHeader(CacheEntry entry) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteConverter.intToBytes(entry.header.getBytes().length));
        baos.write(entry.header.getBytes());
        return baos;
    }
    

    /**
     * append true adds to the end of the file, false replaces its contents; both streams are
     * closed even when the write throws.
     */
    private static void writeFile(String path,boolean append, ByteArrayOutputStream out) throws IOException {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path,append);
            bos = new BufferedOutputStream(fos);
            bos.write(out.toByteArray());
            bos.flush();
        } finally {
            if (bos != null)
                bos.close();
            if (fos != null)
                fos.close();
        }
    }

    /**
     * Creates an empty file if none exists; its parent folder must already exist or createNewFile
     * throws IOException.
     */
    private static void ensureFile(String path) throws IOException {
        File f = new File(path);
        if (!f.exists()) {
            f.createNewFile();
        }
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks; a missing file throws IOException to
     * the caller.
     */
    public static ByteArrayOutputStream readFile(String path) throws IOException {
        BufferedInputStream bis = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            bis = new BufferedInputStream(fis);
            byte[] buf = new byte[1024];
            for (;;) {
                int n = bis.read(buf);
                if (-1 != n) {
                    out.write(buf, 0, n);
                    continue;
                }
                break;
            }
            return out;
        } finally {
            if (bis != null) {
                bis.close();
            }
            if (fis != null) {
                fis.close();
            }
        }
    }
    
    /**
     * Removes a single file if it exists; the result of delete is ignored.
     */
    public static void deleteFile(String path) {
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
    }

    /**
     * Deletes depth-first: files directly, folders only after all their children, logging each
     * delete result.
     */
    public static void deleteRecursive(File dir) {  

    	if(dir.isFile()){
    		boolean rdel = dir.delete();
            ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "redelete file(" + rdel + ")filepath:" + dir.getPath());
    	}else if (dir.isDirectory()) {  
	        File[] children = dir.listFiles();  
	        if (children == null || children.length == 0) {  
	    		boolean rdel = dir.delete();
	            ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "redelete file(" + rdel + ")filepath:" + dir.getPath());
	        }else{
		        for (int index = 0; index < children.length; index++) {  
		            deleteRecursive(children[index]);  
		        }  
		        
		        boolean rdel = dir.delete();
		        ServiceFramework.getInstance().getLog().log("Bair_Report_ReportCache", "redelete file(" + rdel + ")filepath:" + dir.getPath());
		        
		        dir.delete();
	        }
    	}
    }     

 
}
