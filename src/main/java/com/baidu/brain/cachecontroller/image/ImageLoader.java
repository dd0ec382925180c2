/*
 * Starts image loads for views through one instance for the whole process. All three display
 * methods reach displayImageWithSize. It first cancels earlier pending requests for the same view,
 * wraps the view, and fills in a size and a listener when none is given. For an empty URI it
 * cancels at once; otherwise it builds an ImageRequest, queues the URI in CacheManager with a
 * CacheLoadListener, and records the request in pendingRequests. Requests leave that list only
 * through removeRequest, and every access locks the list itself.
 */
package com.baidu.brain.cachecontroller.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.brain.cache.CacheManager;
import com.baidu.brain.cachecontroller.CacheLogger;
import com.baidu.brain.cachecontroller.loader.CacheLoadListener;
import com.baidu.brain.cachecontroller.view.ViewHolder;
import com.baidu.brain.common.StatReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 资源图片回调类，提供了根据uri进行加载图片的功能
 * @see ImageLoader#displayImage(String, View, ImageLoadingListener)
 */
public final class ImageLoader{

	/**
	 * 运行期间只有唯一实例
	 */
	private static volatile ImageLoader instance;

	private Context context;
	
	/**
	 * 一个默认的资源图片加载监听器
	 */
	private final DefaultImageListener defaultListener = new DefaultImageListener(this, null);

	/**
	 * 等待进行图片加载的请求列表
	 **/
	private final List<ImageRequest> pendingRequests = new ArrayList<ImageRequest>();
	
	private ImageLoader(Context context){
		this.context = context;
	}
	
	/**
	 * As with CacheController, only the first context given is kept.
	 */
	public static ImageLoader getInstance(Context context){
		if(instance == null){
			synchronized (ImageLoader.class) {
				if(instance == null){
					instance = new ImageLoader(context);
				}
			}
		}
		
		return instance;
	}

	/**
	 * 进行图片加载
	 * @param uri 图片地址
	 * @param view 显示图片的view（如ImageView）
	 * @param imageListener 图片加载时的回调监听器
	 */
	public void displayImage(String uri, View view, ImageLoadingListener imageListener) {
		displayImageWithSize(uri, view, null, imageListener, false);
	}
	
	/**
	 * 进行图片加载
	 * @param uri 图片地址
	 * @param view 显示图片的view（如ImageView）
	 * @param imageListener 图片加载时的回调监听器
	 * @param cacheEnabled 是否启用缓存
	 */
	public void displayImageWithCache(String uri, View view, ImageLoadingListener imageListener, boolean cacheEnabled) {
		displayImageWithSize(uri, view, null, imageListener, cacheEnabled);
	}

	/**
	 * 进行图片加载
	 * @param uri 图片地址
	 * @param view 显示图片的view（如ImageView）
	 * @param imageSize 图片大小，为null时按view的大小计算（cacheEnabled为true时为0）
	 * @param imageListener 图片加载时的回调监听器
	 * @param cacheEnabled 是否启用缓存
	 */
	public void displayImageWithSize(String uri, View view, ImageSize imageSize, ImageLoadingListener imageListener, boolean cacheEnabled) {
		// A null view is only logged and the call goes on; cancelRequestsFor then skips its
		// search.
		if(view == null){
			CacheLogger.error("ImageLoader", "image view is null");
		}
		// Runs before the new request is added, so only older requests for this view get
		// cancelled.
		cancelRequestsFor(view);
		ViewHolder viewHolder = new ViewHolder(view);
		if(imageSize == null){
			// With caching on, the size is 0x0; otherwise it is the view's size. For example, a
			// 200x100 view gives 200x100 and reports 1, while caching gives 0x0 and reports 0.
			imageSize = new ImageSize(cacheEnabled ? 0:viewHolder.getWidth(), cacheEnabled ? 0 : viewHolder.getHeight());
			reportSizeStats(imageSize);
			CacheLogger.info("ImageLoader", "user do not give image size");
		}
		
	
		if(imageListener == null){
			imageListener = defaultListener;
			CacheLogger.info("ImageLoader", "image listener is null, use default listener instead");
		}
		if(TextUtils.isEmpty(uri)){
			CacheLogger.info("ImageLoader", "image uri is null or empty");
			// An empty URI creates no request. The listener, which may be the default one, gets
			// onLoadingCancelled straight away.
			imageListener.onLoadingCancelled(uri, viewHolder.getView());
		}
		else{
			ImageRequest imageRequest = new ImageRequest(uri, viewHolder, imageSize, imageListener, cacheEnabled);
			CacheManager.getInstance(context).enqueue(uri, new CacheLoadListener(imageRequest));
			addRequest(imageRequest);
		}
	}
	
	//添加image到等待列表当中
	public void addRequest(ImageRequest imageData){
		synchronized (pendingRequests) {
			pendingRequests.add(imageData);
		}
	}
	
	//当有相同view的请求时，取消之前等待的请求
	public void cancelRequestsFor(View view){
		if(view == null){
			return ;
		}
		synchronized (pendingRequests) {
			// Matches requests by view identity and only flags them. Flagged requests stay in the
			// list until removeRequest drops them.
			for (ImageRequest request : pendingRequests) {
				if(view == request.getImageAware().getView()){
					request.cancel();
					CacheLogger.info("ImageLoader", "cancel load image for same view");
				}
			}
		}
	}
	
	// 移除掉已经完成图片加载的请求
	public void removeRequest(ImageRequest imageInfo){
		synchronized (pendingRequests) {
			// A request that is not in the list leaves it unchanged.
			if(pendingRequests.contains(imageInfo)){
				pendingRequests.remove(imageInfo);
				CacheLogger.info("ImageLoader", "remove image info");
			}
		}
	}
	
	//统计上报
	private void reportSizeStats(ImageSize size){
		// Reports 0 when either dimension is zero or negative, otherwise 1.
		if(size.getHeight() <= 0 || size.getWidth() <= 0){
			StatReporter.getInstance().reportInt(924, 924009, 0);
		}
		else{
			StatReporter.getInstance().reportInt(924, 924009, 1);
		}
	}
}
