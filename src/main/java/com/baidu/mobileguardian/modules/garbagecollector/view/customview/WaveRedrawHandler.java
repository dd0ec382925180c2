package com.baidu.mobileguardian.modules.garbagecollector.view.customview;

import android.os.Handler;
import android.os.Message;

import com.baidu.bairInject.Hack;

/**
 * Moves redraw requests from the animation thread onto this handler's looper; other codes are
 * ignored.
 */
class WaveRedrawHandler extends Handler
{
	final WaveLoadingView waveView;
	
	WaveRedrawHandler(WaveLoadingView waveView)
	{
		this.waveView = waveView;
		Class<Hack> hackClass = Hack.class; // reference to the injected Hack class
	}

	@Override
	public void handleMessage(Message msg)
	{
		// message 1 requests a redraw
		if (msg.what == 1)
		{
			waveView.invalidate();
		}
	}
	
}
