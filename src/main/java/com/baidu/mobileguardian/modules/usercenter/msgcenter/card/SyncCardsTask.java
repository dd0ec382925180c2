/*
 * Background runnable, started by refreshCards, that only calls CardDbHelper.markAllCardsRead.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.card;

class SyncCardsTask implements Runnable {

	final MsgCenterCardManager owner;

	SyncCardsTask(MsgCenterCardManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		CardDbHelper.getInstance().markAllCardsRead();
	}

}
