/*
 * Provides time helpers: a fixed scroll-time estimate for install and uninstall, sleeps that
 * absorb interrupts, and formatting and parsing of the current time with the "yyyy-MM-dd HH:mm:ss"
 * pattern. Private helpers sum an installed app's data and code sizes and read a number from the
 * first line of a file.
 */
package com.baidu.sw.adutils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.bairInject.Hack;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**
     * Codes naming the two kinds of input an estimate can be based on: a file path or a package
     * name.
     */
    public static final int EVALTIME_TYPE_FILEPATH = 0;
    public static final int EVALTIME_TYPE_PACKAGENAME = 1;

    public TimeUtils() {
        // reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public static long evaluateInstallScrollTime(String filePath) {
        return evaluateScrollTime(null, filePath, null);
    }

    public static long evaluateUninstallScrollTime(String packageName, Context context) {
        return evaluateScrollTime(packageName, null, context);
    }

    /**
     * Ignores all three arguments and returns 60, so both public estimate methods give the same
     * value.
     */
    private static long evaluateScrollTime(String packageName, String filePath, Context context) {        
        return 60;
    }

    /**
     * Adds the size of the app's data directory to the size of its source APK path, both via
     * FileUtils.getFileSize. An unknown package gives 0.
     */
    private static long getIntalledAppTotalSize(String packageName, PackageManager packageManager) {
        long totalSize = 0;
        long sourceSize = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            if (packageInfo != null) {
            	totalSize = FileUtils.getFileSize( new File(packageInfo.applicationInfo.dataDir) );
            	sourceSize =  FileUtils.getFileSize( new File(packageInfo.applicationInfo.sourceDir) );            	
                totalSize += sourceSize;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return totalSize;
    }

    /**
     * Throws if the file is missing. Otherwise it parses the first line as a long, so a file
     * holding "4096" gives 4096. A non-numeric or absent first line makes Long.valueOf throw
     * rather than return.
     */
    private static long readFileLong(String filePath) throws Exception {
        long value=0;
        boolean failed=true;
      
        if (!FileUtils.isExist(filePath)) {
            throw new Exception("no such file");
        }

        RandomAccessFile reader = null;
        reader = new RandomAccessFile(filePath, "r");
        if (reader != null) {
            String lineStr = reader.readLine();
            value = Long.valueOf(lineStr);
            failed = false;
        }
       
        if (failed) {
            throw new Exception("data error");
        }

        return value;
    }
    
    /**
     * Thread.sleep(0) lets the scheduler run other threads; an interrupt is caught and dropped.
     */
    public static void sleepZero() {
    	try {
    		Thread.sleep(0);
		} catch (InterruptedException e) {
			
		}
    }
    
    /**
     * An interrupt ends the sleep early and is swallowed, so callers cannot tell a full sleep from
     * a shortened one.
     */
    public static void sleep(int millis) {
    	try {
    		Thread.sleep(millis);
		} catch (InterruptedException e) {
			
		}
    }
    
    /**
     * Returns milliseconds since the epoch, taken from a new Date.
     */
    public static long timestamp() {        
    	long out = 0;
        
		@SuppressWarnings("unused")
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss"); 
		Date currentTime = new Date();
		try {
			out = currentTime.getTime();
		} catch (Exception e) {  
			
		} 
		
		return out;
                
    }
    
    /**
     * Formats the current time in the default locale and time zone as year-month-day
     * hours:minutes:seconds. It returns null only if formatting throws.
     */
    public static String getCurrentDate() {
		String timeStr = null;
		SimpleDateFormat formatter = new SimpleDateFormat (
				"yyyy-MM-dd HH:mm:ss"); 
		Date currentTime = new Date();
		try {
			timeStr = formatter.format(currentTime);
		} catch (Exception e) {  
			
		}
		
		return timeStr;
	}
    
    /**
     * Parses text in the same pattern. If parsing fails, including for a null string, the current
     * time is returned, so a failure looks like a valid result.
     */
    public static Date stringToDate(String time_str) {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss"); 
		Date out = new Date();
		try {
			out = formatter.parse(time_str);
		} catch (Exception e) {  
			
		}
		
		return out;
	}   
}
