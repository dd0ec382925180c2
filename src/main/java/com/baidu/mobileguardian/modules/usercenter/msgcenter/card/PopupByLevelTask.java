/*
 * Marks each card whose level matches the bitmask as popuped, one popupCard call per card, on the
 * background thread that popupCardsOfLevel starts.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.card;

import com.baidu.brain.CardItem;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class PopupByLevelTask implements Runnable {

	final MsgCenterCardManager owner;

	final int level;

	PopupByLevelTask(MsgCenterCardManager owner, int level) {
		this.owner = owner;
		this.level = level;
	}

	@Override
	public void run() {
		LogUtils2.logDebug(owner.tag, "into set all cards popuped by level");
		owner.readLock.lock();
		try {
			for (CardItem c : owner.cards) {
				int cl = c.getData().getLevel();
				if (((cl == 0) && (level & 1) != 0)
						|| ((cl == 1) && (level & 2) != 0)
						|| ((cl == 2) && (level & 4) != 0)) {
					// popupCard takes the read lock again through getCardById, which the reentrant
					// lock allows, and starts one NotifyStateTask per card.
					owner.popupCard(c.getData().getId());
				}
			}
		} finally {
			owner.readLock.unlock();
		}
	}

}
