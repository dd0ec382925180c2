/*
 * Supplies the listener that ImageLoader falls back to when a caller passes none. Every callback
 * ignores its arguments, so such loads finish without notice.
 */
package com.baidu.brain.cachecontroller.image;

import android.graphics.Bitmap;
import android.view.View;

/**
 * <p>
 * 默认的图片加载监听器，均不做任何处理
 */
class DefaultImageListener implements ImageLoadingListener{
	final ImageLoader owner;

	/**
	 * Private, so construction goes through the two-argument form. The stored ImageLoader is the
	 * loader that created this listener.
	 */
	private DefaultImageListener(ImageLoader instance) {
		this.owner = instance;
	}

	/**
	 * 默认的构造方法为私有，ImageLoader中的defaultListener通过该构造方法进行初始化。
	 * @see com.baidu.brain.cachecontroller.image.ImageLoader#defaultListener
	 */
	DefaultImageListener(ImageLoader instance, DefaultConstructorMarker marker) {
		// The marker is ignored and may be null, as it is when ImageLoader builds this listener.
		// Only the owner is kept.
		this(instance);
	}

	/* (non-Javadoc)
	 * @see com.baidu.brain.cachecontroller.image.ImageLoadingListener#onLoadingStarted(java.lang.String, android.view.View)
	 */
	@Override
	public void onLoadingStarted(String uri, View view) {
		
	}

	/* (non-Javadoc)
	 * @see com.baidu.brain.cachecontroller.image.ImageLoadingListener#onLoadingFailed(java.lang.String, android.view.View, java.lang.String)
	 */
	@Override
	public void onLoadingFailed(String uri, View view, String failReason) {
		
	}

	/* (non-Javadoc)
	 * @see com.baidu.brain.cachecontroller.image.ImageLoadingListener#onLoadingComplete(java.lang.String, android.view.View, android.graphics.Bitmap)
	 */
	@Override
	public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
		
	}

	/* (non-Javadoc)
	 * @see com.baidu.brain.cachecontroller.image.ImageLoadingListener#onLoadingCancelled(java.lang.String, android.view.View)
	 */
	@Override
	public void onLoadingCancelled(String uri, View view) {
		
	}

}
