/*
 * Receives cache callbacks for one ImageRequest and carries it to an outcome. onStatus records the
 * start time and tells the request's own listener that loading began. onComplete decodes the bytes
 * on status 0, reports failure on any other status, and reports elapsed time in each case. A
 * decoded bitmap is stored on the request. When caching is off, a message is posted to a
 * CacheLoadHandler on the main looper, and the request's listener is told the load completed.
 */
package com.baidu.brain.cachecontroller.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cache.CacheCallback;
import com.baidu.brain.cachecontroller.CacheLogger;
import com.baidu.brain.cachecontroller.image.ImageLoader;
import com.baidu.brain.cachecontroller.image.ImageLoadingListener;
import com.baidu.brain.cachecontroller.image.ImageRequest;
import com.baidu.brain.cachecontroller.image.decode.BitmapDecoder;
import com.baidu.brain.common.StatReporter;

public class CacheLoadListener implements CacheCallback {

	private long startTime;
	private long endTime;

    ImageRequest task;

	/**
	 * Bound to the main looper so the view update happens on the UI thread, which
	 * ViewHolder.setBitmap requires.
	 */
	private CacheLoadHandler handler;


	public CacheLoadListener(ImageRequest requestTask) {
		this.task = requestTask;
		handler = new CacheLoadHandler(this, Looper.getMainLooper());
		// keeps a reference to the injection Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onStatus(int status) {
		if (!task.isCancelled()) {
			startLoad();
		}
	}

	@Override
	public void onProgress(int progress) {
	}

	@Override
	public void onComplete(int status, byte[] data) {
		if (!task.isCancelled()) {
			if (status == 0) {
				decodeAndShow(data);
			} else {
				onFail("load image error:" + status);
			}
		} else {
			CacheLogger.info("CacheLoadListener", "image load has cancelled when load end from cache");
			release();
		}
		// Reached on success, failure and cancellation alike, so every completed callback yields
		// one timing sample.
		reportLoadTime();
	}

	private void reportLoadTime() {
		endTime = System.currentTimeMillis();
		// Elapsed milliseconds narrowed to int; for example, start 1000 and end 2200 report 1200.
		int time = (int)(endTime - startTime);
		StatReporter.getInstance().reportInt(924, 924011, time);
	}

	private void startLoad() {
		startTime = System.currentTimeMillis();
		if (task != null) {
			ImageLoadingListener innerListener = task.getListener();
			if (innerListener != null) {
				innerListener.onLoadingStarted(task.getUri(), task.getImageAware().getView());
			}
		}
	}

	private void onFail(String failReason) {
		if (task != null) {
			ImageLoadingListener innerListener = task.getListener();
			if (innerListener != null) {
				CacheLogger.info("CacheLoadListener", "image load end by fail" + failReason);
				innerListener.onLoadingFailed(task.getUri(), task.getImageAware().getView(), failReason);
			}
			release();
		}
	}

	private void finishSuccess() {
		if (task != null) {
			ImageLoadingListener innerListener = task.getListener();
			if (innerListener != null) {
				CacheLogger.info("CacheLoadListener", "image load end by completed");
				innerListener.onLoadingComplete(
						task.getUri(), task.getImageAware().getView(), task.getBitmap());
			}
			release();
		}
	}

	private void decodeAndShow(byte[] data) {
		BitmapDecoder bitmapDecoder = new BitmapDecoder();
		Bitmap tmp = bitmapDecoder.decodeBitmap(data, task.getSize());
		task.setBitmap(tmp);
		// Cancellation is checked again after decoding, since decoding can take long enough for
		// the request to be cancelled meanwhile.
		if (task.isCancelled()) {
			release();
		} else if (task.getBitmap() == null) {
			onFail("decode image error");
		} else {
			sendSuccessMessage();
		}
	}


	private void sendSuccessMessage() {
		// The view is only set through the handler when caching is disabled; the completion
		// callback below still runs either way.
		if (!task.isCacheEnabled()) {
			CacheLogger.info("CacheLoadListener", "send image load suc msg");
			handler.sendEmptyMessage(CacheLoadHandler.MSG_IMAGE_LOADED);
		}
		if (!task.isCancelled()) {
			finishSuccess();
		}
	}

	final void release() {
		ImageLoader.getInstance((Context) null).removeRequest(task);
	}
}
