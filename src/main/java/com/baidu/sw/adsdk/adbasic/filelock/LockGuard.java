/*
 * Pairs the file lock, which guards against other processes, with an in-process read-write lock.
 */
package com.baidu.sw.adsdk.adbasic.filelock;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Lock guard, with both &lt;java.util.concurrent.locks.ReentrantReadWriteLock&gt;
 * and &lt;java.nio.channels.FileLock&gt; provided to use the file lock
 * safely.
 *
 */
public class LockGuard {

	private FileLocker fileLock;
	private ReentrantReadWriteLock rwLock;

	public LockGuard(String path) {
		fileLock = new FileLocker(path);
		rwLock = new ReentrantReadWriteLock();
	}

	/**
	 * Takes the file lock first and the in-process lock second, and unlock2 releases them in
	 * reverse order. Callers must pass the same read flag to both methods.
	 */
	public void lock2(boolean read) {
		fileLock.acquire(read);
		if (read)
			rwLock.readLock().lock();
		else
			rwLock.writeLock().lock();
	}

	public void unlock2(boolean read) {
		if (read)
			rwLock.readLock().unlock();
		else
			rwLock.writeLock().unlock();
		fileLock.release();
	}
}
