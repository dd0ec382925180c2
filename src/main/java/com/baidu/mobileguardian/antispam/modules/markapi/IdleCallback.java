package com.baidu.mobileguardian.antispam.modules.markapi;

import android.os.MessageQueue;

import com.baidu.bairInject.Hack;

class IdleCallback implements MessageQueue.IdleHandler
{
	final IdlePostTask task;
	IdleCallback(IdlePostTask task)
	{
		this.task = task;
		// keeps a reference to the injected Hack class
		Class<Hack> hack = Hack.class;
	}
	
	public boolean queueIdle()
	{
		task.handler.sendMessage(task.handler.obtainMessage());
		// Returning true keeps this idle handler registered, so an empty message is sent on every
		// idle pass.
		return true;
	}
}
