/*
 * Handler that forwards each message to a MessageListener it holds only weakly, so the handler
 * does not keep the listener alive.
 */
package com.baidu.mobileguardian.antispam.modules.markapi;

import android.os.Handler;
import android.os.Message;

import com.baidu.bairInject.Hack;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler
{
	private WeakReference<MessageListener> listenerRef;
	public WeakHandler(MessageListener listener)
	{
		listenerRef = new WeakReference<MessageListener>(listener);
		// keeps a reference to the injected Hack class
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void handleMessage(Message msg)
	{
		MessageListener listener = listenerRef.get();
		// Once the listener has been collected, incoming messages are dropped without any action.
		if(null != listener)
		{
			listener.handleMessage(msg);
		}
	}
	
}
