package com.baidu.brain.cachecontroller.image;

import android.graphics.Bitmap;
import android.view.View;

/**
 * <p>
 * 资源图片加载回调接口
 */
public interface ImageLoadingListener {

	/**
	 * 资源图片加载开始
	 * @param imageUri 图片地址
	 * @param view 显示图片的view（如ImageView）
	 */
	public void onLoadingStarted(String imageUri, View view);

	/**
	 * 资源图片加载失败
	 * @param imageUri 图片地址
	 * @param view 显示图片的view（如ImageView）
	 * @param failReason 失败原因信息
	 */
	public void onLoadingFailed(String imageUri, View view, String failReason);

	/**
	 * 资源图片加载成功
	 * @param imageUri 图片地址
	 * @param view 显示图片的view（如ImageView）
	 * @param loadedImage 加载成功的图片的提供了bitmap（通过{@link ImageRequest#getBitmap()}方法）
	 */
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

	/**
	 * 资源图片加载被取消
	 * @param imageUri 图片地址
	 * @param view 显示图片的view（如ImageView）
	 */
	public void onLoadingCancelled(String imageUri, View view);
}
