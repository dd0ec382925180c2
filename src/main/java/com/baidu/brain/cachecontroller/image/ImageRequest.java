/*
 * Carries one image load from ImageLoader to the cache layer: the URI, the wrapped view, the
 * target size, the cache flag, the listener, and the decoded bitmap once it is set. Cancelling
 * only raises a flag, which loaders have to check.
 */
package com.baidu.brain.cachecontroller.image;

import android.graphics.Bitmap;

import com.baidu.brain.cachecontroller.view.ViewHolder;

import java.lang.ref.WeakReference;

/**
 * <p>
 * 缓存图片任务数据
 */
public class ImageRequest {
	/** 图片uri */
	private String uri;
	/** 图片对应的image view */
	private ViewHolder imageAware;
	/** 图片加载完成监听器listener */
	private WeakReference<ImageLoadingListener> listener;
	/** 图片大小 */
	private ImageSize size;
	/** 是否启用缓存 */
	private boolean cacheEnabled;
	/** 图片bitmap */
	private Bitmap bitmap;
	/** 是否已经被取消 */
	private boolean cancelled;
	
	
	public ImageRequest(String uri, ViewHolder imageAware,
			ImageSize size, ImageLoadingListener listener, boolean keepInCache) {
		this.uri = uri;
		this.imageAware = imageAware;
		this.size = size;
		// The listener is held weakly, so getListener returns null once it has been garbage
		// collected. The default listener stays reachable through the ImageLoader singleton.
		this.listener = new WeakReference<ImageLoadingListener>(listener);
		this.cancelled = false;
		this.cacheEnabled = keepInCache;
	}
	public String getUri() {
		return uri;
	}
	public ViewHolder getImageAware() {
		return imageAware;
	}
	public ImageLoadingListener getListener() {
		return listener != null ? listener.get() : null;
	}
	public ImageSize getSize() {
		return size;
	}
	/**
	 * 进行图片加载时这里获取bitmap对象
	 * @param bitmap 获取到的Bitmap对象
	 */
	public void setBitmap(Bitmap bitmap) {
		// The bitmap stays null until a loader stores a result; getBitmap returns whatever was
		// last set.
		this.bitmap = bitmap;
	}
	/**
	 * 图片加载成功时，可以相应的获取到图片的bitmap对象
	 * @return 获取到的Bitmap对象
	 */
	public Bitmap getBitmap() {
		return bitmap;
	}
	/**
	 * 取消加载事件，然后不会进行相应的回调行为
	 */
	public synchronized void cancel() {
		// Setting the flag is one-way, since nothing here clears it.
		cancelled = true;
	}
	/**
	 * 判断该加载任务是否已经取消
	 * @return 是否取消
	 */
	public boolean isCancelled() {
		return cancelled;
	}
	/**
	 * 是否启用缓存
	 * @return 是否启用缓存
	 */
	public boolean isCacheEnabled() {
		return cacheEnabled;
	}
}
