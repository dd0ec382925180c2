/*
 * Delivers one card state change to every registered CardStateListener on a background thread,
 * then may add a summary event for the changed card's level. For card level 0, 1 or 2 it checks
 * the owner's read and popup state for that level: when nothing of that level is unread it sends
 * 7, 8 or 9, otherwise when nothing is unpopuped it sends 10, 11 or 12, each with a null card.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.card;

import com.baidu.brain.CardItem;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class NotifyStateTask implements Runnable {

	final MsgCenterCardManager owner;

	/**
	 * Null for refreshCards and for ids getCardById could not find; then only the first broadcast
	 * happens.
	 */
	final CardItem card;

	/**
	 * The event code from the caller (1 from markCardRead, 3 from popupCard, 5 from refreshCards),
	 * not a card level.
	 */
	final int level;

	NotifyStateTask(MsgCenterCardManager owner, CardItem card, int level) {
		this.owner = owner;
		this.card = card;
		this.level = level;
	}

	@Override
	public void run() {
		LogUtils2
				.logDebug(
						owner.tag,
						String.format("notify card %s state change to %d",
								card == null ? "null" : card.getData().getId(),
								this.level));
		if (owner.stateListeners != null && !owner.stateListeners.isEmpty()) {
			for (CardStateListener l : owner.stateListeners) {
				l.onCardsStateChange(card, this.level);
			}
		}
		if (card != null) {
			switch (card.getData().getLevel()) {
			case 0:
				// Example: marking the last unread level-0 card read sends code 1 to listeners,
				// then finds no unread card for mask 1 and sends 7. Code 5 skips this branch.
				if (!(level == 5 || owner.hasUnreadCardsOfLevel(1))) {
					if (owner.stateListeners != null
							&& !owner.stateListeners.isEmpty()) {
						LogUtils2.logDebug(owner.tag,
								"try to notify all p0 cards readed");
						for (CardStateListener l : owner.stateListeners) {
							l.onCardsStateChange(null, 7);
						}
					}
				} else if (level == 6 || owner.hasUnpopupedCardsOfLevel(1)) {
				} else {
					// Reached when the code is 5 or level-0 cards remain unread, the code is not
					// 6, and no level-0 card is unpopuped.
					if (owner.stateListeners != null
							&& !owner.stateListeners.isEmpty()) {
						LogUtils2.logDebug(owner.tag,
								"try to notify all p0 cards popuped");
						for (CardStateListener l : owner.stateListeners) {
							l.onCardsStateChange(null, 10);
						}
					}
				}
				break;
			case 1:
				// Same steps for level-1 cards with mask 2, codes 8 and 11.
				if (!(level == 5 || owner.hasUnreadCardsOfLevel(2))) {
					if (owner.stateListeners != null
							&& !owner.stateListeners.isEmpty()) {
						LogUtils2.logDebug(owner.tag,
								"try to notify all p1 cards readed");
						for (CardStateListener l : owner.stateListeners) {
							l.onCardsStateChange(null, 8);
						}
					}
				} else if (level == 6 || owner.hasUnpopupedCardsOfLevel(2)) {
				} else {
					if (owner.stateListeners != null
							&& !owner.stateListeners.isEmpty()) {
						LogUtils2.logDebug(owner.tag,
								"try to notify all p1 cards popuped");
						for (CardStateListener l : owner.stateListeners) {
							l.onCardsStateChange(null, 11);
						}
					}
				}
				break;
			case 2:
				// Same steps for level-2 cards with mask 4, codes 9 and 12.
				if (!(level == 5 || owner.hasUnreadCardsOfLevel(4))) {
					if (owner.stateListeners != null
							&& !owner.stateListeners.isEmpty()) {
						LogUtils2.logDebug(owner.tag,
								"try to notify all p2 cards readed");
						for (CardStateListener l : owner.stateListeners) {
							l.onCardsStateChange(null, 9);
						}
					}
				} else if (level == 6 || owner.hasUnpopupedCardsOfLevel(4)) {
				} else {
					if (owner.stateListeners != null
							&& !owner.stateListeners.isEmpty()) {
						LogUtils2.logDebug(owner.tag,
								"try to notify all p2 cards popuped");
						for (CardStateListener l : owner.stateListeners) {
							l.onCardsStateChange(null, 12);
						}
					}
				}
				break;
			}
		}
	}
}
