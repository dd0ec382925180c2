package com.baidu.mobileguardian.modules.garbagecollector.view.customview;

/**
 * Called from WaveAnimationThread, not the main thread, with a whole percent.
 */
public interface OnWaveProgressListener
{
	/**
	 * @Title: onProgressChanged 
	 * @Description: 返回完成进度百分比
	 * @param percentage 百分比
	 */
	void onProgressChanged(int percentage);
}
