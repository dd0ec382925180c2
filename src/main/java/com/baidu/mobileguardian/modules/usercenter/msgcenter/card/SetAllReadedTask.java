/*
 * Background work for setCurrentLevel that acts only on level 1: it marks all cards read through
 * refreshCards, reports each current card to StatisticsReporter and cancels their status-bar
 * notifications.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.card;

import com.baidu.brain.CardItem;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class SetAllReadedTask implements Runnable {

	final MsgCenterCardManager owner;

	final int level;

	SetAllReadedTask(MsgCenterCardManager owner, int level) {
		this.owner = owner;
		this.level = level;
	}

	@Override
	public void run() {
		if (this.level == 1) {
			// Holding the read lock keeps doReceive from swapping the list mid-loop.
			owner.readLock.lock();
			try {
				owner.refreshCards();
				for (CardItem c : owner.cards) {
					StatisticsReporter.reportCommand(4003,
							1, "6", c.getData().getId());
				}
				owner.removeAllNotifications();
			} finally {
				owner.readLock.unlock();
			}
		}
	}

}
