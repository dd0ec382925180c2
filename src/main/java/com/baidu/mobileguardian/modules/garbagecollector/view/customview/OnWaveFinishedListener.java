package com.baidu.mobileguardian.modules.garbagecollector.view.customview;

/**   
 * @ClassName: OnWaveFinishedListener 
 * @Description: 动画结束的回调接口 
 *
 */
public interface OnWaveFinishedListener 
{
	
	/**
	 * @Title: onFinished 
	 * @Description: 动画结束的回调函数
	 */
	void onFinished();
}
