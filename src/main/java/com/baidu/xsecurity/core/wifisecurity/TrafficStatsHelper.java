/*
 * Tags and untags the current thread's network traffic through TrafficStats, on API level 15 and
 * above only; on older levels both calls do nothing. recordCheck pairs them in try and finally.
 */
package com.baidu.xsecurity.core.wifisecurity;

import android.annotation.SuppressLint;
import android.net.TrafficStats;
import android.os.Build;

public class TrafficStatsHelper {
	
    @SuppressLint("NewApi")
	public static void setStatsTag(int tagId){
        if(Build.VERSION.SDK_INT >= 15){
            TrafficStats.setThreadStatsTag(tagId);
        }
    }
    
    @SuppressLint("NewApi")		
	public static void clearStatsTag() {
		if (Build.VERSION.SDK_INT >= 15) {
			TrafficStats.clearThreadStatsTag();
    	}
    }
}
