/*
 * Timer task that, when it fires, sends message 3 to the hot page activity's handler. It then
 * cancels and purges that activity's timer, so no later runs follow.
 */
package com.baidu.ufosdk.ui;

import android.os.Message;

import com.baidu.bairInject.Hack;

import java.util.TimerTask;

final class ReloadTimerTask extends TimerTask {
    final HotPageClient owner;
    
    ReloadTimerTask(HotPageClient client) {
            owner = client;
            Class<Hack> hackClass = Hack.class;
    }
	@Override
	public void run() {
		// 通知页面加载超时，并停止计时器
		Message message = new Message();
		message.what = 3;
		// sendMessage queues the message on the handler's thread, so HotMessageHandler changes the
		// views there rather than on the timer thread.
		owner.activity.handler.sendMessage(message);
		owner.activity.timer.cancel();
		owner.activity.timer.purge();
	}
}
