/*
 * Holds a read-write channel on a lock file, creating the file first, and takes or releases a
 * whole-file lock through it. acquire retries every 100 ms while this JVM already holds an
 * overlapping lock and returns silently on other errors. release must follow an acquire.
 */
package com.baidu.sw.adsdk.adbasic.filelock;

import com.baidu.sw.adutils.FileUtils;
import com.baidu.sw.adutils.StringUtils;
import com.baidu.sw.adutils.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * java.nio.channels.FileLock is not that safe for more than one threads.
 * Here's a wrapper for it.
 *
 */
public class FileLocker {

    private String path;
    private FileChannel channel;
    private FileLock lock;

    /**
     * An empty path or a failure to open the file leaves channel null, which turns acquire into a
     * no-op.
     */
    public FileLocker(String path) {
        this.path = path;
        channel = null;
        if (!StringUtils.isEmpty(path)) {
            try {
            	FileUtils.touch(path);
                channel = new RandomAccessFile(new File(path), "rw").getChannel();
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
    }

    public void acquire(boolean shared) {
        if (channel != null) {
            while (true) {
                try {
                    // Locks from 0 over Long.MAX_VALUE bytes, so the lock covers the whole file
                    // however it grows. shared selects a read lock.
                    lock = channel.lock(0, Long.MAX_VALUE, shared);
                    return;
                } catch (OverlappingFileLockException e) {
                    TimeUtils.sleep(100);
                } catch (Exception e) {
                	e.printStackTrace();
                	return;
                }
            }
        }
    }

    public void release() {
        if (lock != null) {
        	try {
                lock.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
