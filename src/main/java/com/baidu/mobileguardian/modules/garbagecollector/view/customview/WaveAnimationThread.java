/*
 * Runs the animation loop of a WaveLoadingView on its own thread, writing the view's fields each
 * frame: it advances the wave phase, lowers currentLevel toward targetLevel, reports progress,
 * calls the finished listener at 100 and sends message 1 so the handler redraws on the UI thread.
 * The loop stops when isRunning turns false.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view.customview;

import com.baidu.bairInject.Hack;

/** 
 * @ClassName: WaveAnimationThread 
 * @Description: 水波动画的线程类，循环更新WaveLoadingView的波纹和进度
 *  
 */  
class WaveAnimationThread extends Thread
{
	final WaveLoadingView waveView;
	
	public WaveAnimationThread(final WaveLoadingView waveView,String name) 
	{  
		super(name);  
		this.waveView = waveView;
		Class<Hack> hackClass = Hack.class; // reference to the injected Hack class
	}  
	  
	public void run()
	{  
		while (waveView.isRunning) 
		{
			waveView.waveOffset += 0.5;  
			
			if(waveView.currentLevel > waveView.targetLevel)
			{
				// Speed grows by speedStep up to 1.2 while the gap exceeds 70, shrinks when it is
				// under 50 (reset to 0.5 once below speedStep), and holds between.
				if (waveView.currentLevel - waveView.targetLevel > 70) 
				{  
					waveView.speed += waveView.speedStep;  
					waveView.speed = waveView.speed > 1.2 ? 1.2f  : waveView.speed; 
				} 
				else if ( (waveView.currentLevel - waveView.targetLevel) < 50)
				{
					waveView.speed -= waveView.speedStep; 
					waveView.speed = waveView.speed < waveView.speedStep ? 0.5f : waveView.speed;
				} 
				
				waveView.currentLevel -= waveView.speed;
				// Example: totalLevel 100 and currentLevel 40 give progress 60.
				waveView.progress = (int) ((waveView.totalLevel - waveView.currentLevel) / waveView.totalLevel * 100.0F);
				if(waveView.progressListener != null)
				{
					waveView.progressListener.onProgressChanged(waveView.progress);
				}
			}
			if (waveView.targetRatio >= 1)
			{
				waveView.currentLevel -= (waveView.currentLevel / 5) + 0.5;
				waveView.progress = (int) ((waveView.totalLevel - waveView.currentLevel) / waveView.totalLevel * 100.0F);
				if(waveView.progressListener != null)
				{
					waveView.progressListener.onProgressChanged(waveView.progress);
				}
				
			}
			if (waveView.progress >= 100 && waveView.finishedListener != null)
			{
				waveView.finishedListener.onFinished();
				waveView.isRunning = false;
			}
			
			
			if (waveView.waveOffset == 360)
			{
				waveView.waveOffset=0;
			}
			// 发送消息通知界面重绘
			waveView.redrawHandler.sendEmptyMessage(1);
			try
			{
				Thread.sleep(waveView.frameInterval);  
			}
			catch(InterruptedException e)
			{  
				e.printStackTrace();  
			}  
		}  
	}
}
