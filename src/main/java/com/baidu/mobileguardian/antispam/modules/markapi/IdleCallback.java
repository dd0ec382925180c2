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
		// Returning false removes this idle handler, so the empty message is sent once, at the
		// first idle pass.
		return false;
	}
}
