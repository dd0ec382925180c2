/*
 * Adds up the lengths of regular files under a path, recursing through directories, and counts
 * only files last modified at least the given number of days ago.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan3;

import java.io.File;
import java.util.Calendar;

public class OldFileSizer {

    private static final int LIMIT_DEPTH = 10;

    private static final long DAYS_IN_MILLIS = 86400000L;

    public  static long sizeOfOldFiles(File inFile, int days, int deep){
        long size = 0;
        // Levels past ten add 0, so a walk started with deep = 0 covers levels 0 through 10.
        if (deep > LIMIT_DEPTH){
            return size;
        }
        if (inFile.isDirectory()){
            File[] files = inFile.listFiles();
            if (files != null){
                for (File file : files) {
                    size += sizeOfOldFiles(file, days, deep + 1) ;
                }
            }
        } else if (inFile.isFile()){
            long currentTime = Calendar.getInstance().getTimeInMillis();
            long lastModTime = inFile.lastModified();
            long dur = currentTime - lastModTime;
            // For days = 3 a file must be at least 259200000 ms old; for days = 0 every file not
            // dated in the future counts.
            if (dur >= days * DAYS_IN_MILLIS){
                size = inFile.length();
            }
        }
        return size;
    }
}
