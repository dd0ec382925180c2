/*
 * Single worker that drains a FIFO queue of LoadTask objects for its ExifHelper. Each task is
 * decoded through decodeBitmap and stored in the task's pool, and its id is unmarked before
 * notifyLoaded or notifyFailed is called. When the queue is empty, the thread sleeps 30 ms per
 * check. After 30 empty checks since the last cancel, it cancels itself so run returns, and
 * ExifHelper.loadBitmap revives it with restart and a new post. The queue is guarded by the
 * ImageLoadThread class lock, which all instances share.
 */
package com.baidu.mobileguardian.modules.deepclean.image.bitmap;

import android.graphics.Bitmap;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 读取bitmap使用的线程类
 */
class ImageLoadThread extends Thread {
	final ExifHelper manager;
	/**
	 * 检查任务列表时连续空闲的loop次数，达到上限后退出
	 */
	private int idleCount = 0;
	/**
	 * 当前是否取消
	 */
	private AtomicBoolean cancelled = new AtomicBoolean(false);
	/**
	 * 任务列表
	 */
	private List<LoadTask> tasks = new LinkedList<LoadTask>();

	/**
	 * 构造函数
	 */
	private ImageLoadThread(ExifHelper manager) {
		this.manager = manager;
		// 引用注入库的 Hack 类
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 构造函数
	 */
	ImageLoadThread(ExifHelper manager, ConstructorTag t) {
		this(manager);
		// 引用注入库的 Hack 类
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 加入任务
	 * 
	 * @param task
	 *            任务
	 */
	public void addTask(LoadTask task) {
		LogUtils2.logVerbose("ImageLoadThread", "add task " + task.id);
		synchronized(ImageLoadThread.class) {
			tasks.add(task);
			LogUtils2.logVerbose("ImageLoadThread", "add task successfully");
		}
	}

	/**
	 * 当前线程是否已取消
	 */
	public boolean isCancelled() {
		return cancelled.get();
	}
	
	public void restart() {
		cancelled.set(false);
	}

	/**
	 * The queue is cleared without the class lock and idleCount is reset. run sees the flag only
	 * after finishing its current iteration.
	 */
	public void cancel() {
		cancelled.set(true);
		LogUtils2.logVerbose("testThread", "Thread set cancels");
		tasks.clear();
		idleCount = 0;
	}

	@Override
	public void run() {
		// 循环直到线程被取消
		while(cancelled.get() == false) {
			LogUtils2.logVerbose("ImageLoadThread", "Thread is running");
			// The size is read unlocked as a hint and checked again inside the lock before
			// removing, since cancel can empty the list in between.
			if(tasks.size() > 0) {
				LogUtils2.logVerbose("ImageLoadThread", "\u6709\u52a0\u8f7d\u56fe\u7247\u7684\u4efb\u52a1\u5b58\u5728");
				// 取一个task
				LoadTask task = null;
				synchronized(ImageLoadThread.class) {
					if(tasks.size() > 0) {
						task = tasks.remove(0);
						LogUtils2.logVerbose("ImageLoadThread", "get task successfully");
					} else {
						LogUtils2.logVerbose("ImageLoadThread", "there's no tasks");
					}
				}
				if(task != null) {
					// 执行task
					Bitmap bm = manager.decodeBitmap(task.path, task.size);
					if(bm != null) {
						BitmapPool pool = manager.getPool(task.poolIndex);
						if(pool != null) {
							pool.put(task.id, bm);
							LogUtils2.logVerbose("BitmapManager", String.format("load image ok id(%d)", task.id));
							// The id is unmarked before notifying, so a callback that calls
							// loadBitmap for it gets the pooled bitmap instead of being ignored.
							manager.unmarkLoading(task.id);
							manager.notifyLoaded(task.id);
							// Skips the failure path below.
							continue;
						}
					}
					LogUtils2.logVerbose("BitmapManager", String.format("load image fail id(%d)", task.id));
					manager.unmarkLoading(task.id);
					manager.notifyFailed(task.id);
				} else { // 取不到
					LogUtils2.logVerbose("ImageLoadThread", "Thread cannot find a task");
				}
			} else { // 没有任务
				LogUtils2.logVerbose("ImageLoadThread", "no task need to load");
				
				// Finished tasks do not reset the count; only cancel does. For example, ten empty
				// checks, then a task, then twenty more empty checks reach 30 and end the loop.
				idleCount ++;
				
				if(idleCount >= 30) {
					cancel();
				}
				try{
					Thread.sleep(30);
				} catch(InterruptedException e) {
					LogUtils2.logVerbose("ImageLoadThread", "ImageLoadThread seep wrong");
				}
			}
		}
		LogUtils2.logVerbose("testThread", "Thread cancels");
	}
	
}
