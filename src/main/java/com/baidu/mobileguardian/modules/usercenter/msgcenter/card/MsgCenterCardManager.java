/*
 * Holds the message-center card list behind a lazily created shared instance, replaces it when a
 * data-change broadcast for query id "4" arrives, and answers read, popup and red-dot queries over
 * it. Cards are filtered by a level bitmask in which bit 1 selects card level 0, bit 2 selects
 * level 1 and bit 4 selects level 2. Per-card read and popup flags live in CardDbHelper, not on
 * the cards. State changes and bulk actions run on new threads through NotifyStateTask,
 * PopupByLevelTask, SetAllReadedTask and SyncCardsTask, which reach back into this class's
 * package-visible list, listeners and read lock. A ReentrantReadWriteLock guards the card list;
 * the listener lists are not locked.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.card;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.brain.CardArrivedListener;
import com.baidu.brain.CardItem;
import com.baidu.brain.strategy.CardActionListener;
import com.baidu.mobileguardian.common.notification.NotificationHelper;
import com.baidu.mobileguardian.common.notification.NotificationInfo;
import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.receiverhub.ReceiverListener;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.brain.BrainDataManager;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MsgCenterCardManager implements CardActionListener,
		ReceiverListener, CardManager {

	/**
	 * Log tag, also read by the task classes.
	 */
	String tag = "mc_presenter--";
	private static MsgCenterCardManager instance;
	/**
	 * Guarded by rwLock; only doReceive changes it, by clear and addAll on this same list object,
	 * so a reference handed out by getCards sees the new cards.
	 */
	List<CardItem> cards = new ArrayList<CardItem>();
	List<CardArrivedListener> cardListeners = new ArrayList<CardArrivedListener>();
	/**
	 * Null until the first addCardStateListener call, which is why NotifyStateTask checks for null
	 * before iterating.
	 */
	List<CardStateListener> stateListeners;

	/**
	 * Package-visible so the task classes can hold it while walking cards.
	 */
	final Lock readLock;
	private final Lock writeLock;
	private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
	{
		// Runs before the constructor body and after rwLock's initializer, because initializers
		// execute in textual order.
		readLock = rwLock.readLock();
		writeLock = rwLock.writeLock();
	}

	public MsgCenterCardManager() {
		// Registers for ReceiverHub subjects 5 and 4; doReceive then tells deliveries apart by
		// intent action.
		ReceiverHub.getInstance(ApplicationUtils.getApplicationContext())
				.getSubject(5).register(this);
		ReceiverHub.getInstance(ApplicationUtils.getApplicationContext())
				.getSubject(4).register(this);
	}

	public static MsgCenterCardManager getInstance() {
		// Double-checked lazy creation: the class lock is taken only while no instance exists yet.
		if (instance == null) {
			synchronized (MsgCenterCardManager.class) {
				if (instance == null) {
					instance = new MsgCenterCardManager();
				}
			}
		}
		return instance;
	}

	@Override
	public List<CardItem> getCards() {
		readLock.lock();
		try {
			if (cards != null) {
				LogUtils2.logDebug(tag,
						String.format("get card list size %d", cards.size()));
			} else {
				LogUtils2.logDebug(tag, "get list null");
			}
			// Returns the internal list itself, not a copy, so later refills from doReceive show
			// up in it.
			return cards;
		} finally {
			readLock.unlock();
		}
	}

	@Override
	public void addCardProvider(CardArrivedListener listener) {
		if (cardListeners == null) {
			cardListeners = new ArrayList<CardArrivedListener>();
		}
		// A provider already present is ignored, so each one is told once per arrival.
		if (!cardListeners.contains(listener)) {
			cardListeners.add(listener);
		}
	}

	@Override
	public void addCardStateListener(CardStateListener listener) {
		if (stateListeners == null) {
			stateListeners = new ArrayList<CardStateListener>();
		}
		// No duplicate check here, unlike addCardProvider: a listener added twice receives every
		// NotifyStateTask event twice.
		stateListeners.add(listener);
	}

	@Override
	public void removeCardStateListener(CardStateListener listener) {
		if (stateListeners != null && stateListeners.contains(listener)) {
			stateListeners.remove(listener);
		}
	}

	@Override
	public void removeCardProvider(CardArrivedListener listener) {
		if (cardListeners == null) {
			cardListeners = new ArrayList<CardArrivedListener>();
		}
		if (cardListeners.contains(listener)) {
			cardListeners.remove(listener);
		}
	}

	@Override
	public void setCurrentLevel(int level) {
		// SetAllReadedTask does nothing for any level other than 1.
		new Thread(new SetAllReadedTask(this, level)).start();
	}

	@Override
	public void refreshCards() {
		LogUtils2.logDebug(tag, "into set all cards readed");
		// The database update and the state-5 notification run on separate threads, so this
		// returns without waiting for either.
		new Thread(new SyncCardsTask(this)).start();
		this.notifyCardStateChange(null, 5);
	}

	@Override
	public void popupCardsOfLevel(int level) {
		new Thread(new PopupByLevelTask(this, level)).start();
	}

	private void notifyCardStateChange(CardItem card, int level) {
		new Thread(new NotifyStateTask(this, card, level)).start();
	}

	@Override
	public boolean hasMcRedDot() {
		// Mask 3 covers card levels 0 and 1.
		return hasUnreadCardsOfLevel(3);
	}

	@Override
	public boolean hasMenuRedDot() {
		// Mask 4 covers card level 2 only.
		return this.hasUnreadCardsOfLevel(4);
	}

	@Override
	public boolean shouldShowMsgBox() {
		// True when any level-0 card exists; isLevelPopuped does not consult the popup flag.
		return this.isLevelPopuped(1);
	}

	@Override
	public List<CardItem> getCardsOfLevel(int level) {
		List<CardItem> result = new ArrayList<CardItem>();
		readLock.lock();
		try {
			// Example: level 5 (bits 1 and 4) keeps level-0 and level-2 cards and skips level-1
			// ones; a level of 0 or 8 keeps none.
			for (CardItem c : this.cards) {
				int cl = c.getData().getLevel();
				if (((cl == 0) && (level & 1) != 0)
						|| ((cl == 1) && (level & 2) != 0)
						|| ((cl == 2) && (level & 4) != 0)) {
					result.add(c);
				}
			}
		} finally {
			readLock.unlock();
		}
		return result;
	}

	public CardItem getCardById(String id) {
		LogUtils2.logDebug(tag, String.format("get card by id %s", id));
		readLock.lock();
		try {
			for (int i = 0; i < this.cards.size(); i++) {
				// Case-insensitive match; an id with no matching card yields null, which popupCard
				// and markCardRead still forward as a null-card notification.
				if (this.cards.get(i).getData().getId().equalsIgnoreCase(id)) {
					LogUtils2.logDebug(tag, "get card by id find match one");
					return this.cards.get(i);
				}
			}
		} finally {
			readLock.unlock();
		}
		LogUtils2.logDebug(tag, "get card by id invalid param");
		return null;
	}

	public void popupCard(String id) {
		// The flag is stored before the notification thread starts, and that thread's follow-up
		// check of unpopuped cards relies on it.
		CardDbHelper.getInstance().setCardPopuped(id, true);
		this.notifyCardStateChange(this.getCardById(id), 3);
	}

	@Override
	public void markCardRead(String id) {
		CardDbHelper.getInstance().setCardReaded(id, true);
		// State code 1; NotifyStateTask then checks whether the card's level still has unread
		// cards.
		this.notifyCardStateChange(this.getCardById(id), 1);
	}

	@Override
	public boolean isLevelPopuped(int level) {
		readLock.lock();
		try {
			for (int i = 0; i < this.cards.size(); i++) {
				int cl = this.cards.get(i).getData().getLevel();
				if (((cl == 0) && (level & 1) != 0)
						|| ((cl == 1) && (level & 2) != 0)
						|| ((cl == 2) && (level & 4) != 0)) {
					LogUtils2.logDebug(
							tag,
							String.format(
									"has cards by level %d find a level %d card id %s",
									level, this.cards.get(i).getData().getLevel(), this
											.cards.get(i).getData().getId()));
					return true;
				}
			}
			return false;
		} finally {
			readLock.unlock();
		}
	}

	public boolean hasUnreadCardsOfLevel(int level) {
		LogUtils2.logDebug(tag,
				String.format("check has cards level %d not readed ", level));
		LogUtils2
				.logDebug(
						tag,
						String.format("inner level %d %d %d", 1 << 0, 1 << 1,
								1 << 2));
		readLock.lock();
		try {
			for (int i = 0; i < this.cards.size(); i++) {
				int cl = this.cards.get(i).getData().getLevel();
				// A card counts only if its level is in the mask and CardDbHelper has no read flag
				// for its id; the first such card ends the scan.
				if ((((cl == 0) && (level & 1) != 0)
						|| ((cl == 1) && (level & 2) != 0) || ((cl == 2) && (level & 4) != 0))
						&& !CardDbHelper.getInstance().isCardReaded(
								this.cards.get(i).getData().getId())) {
					LogUtils2.logDebug(tag, String.format(
							"has card not readed id %s level %d check level %d",
							this.cards.get(i).getData().getId(),
							this.cards.get(i).getData().getLevel(), level));
					return true;
				}
			}
			LogUtils2.logDebug(tag, String.format(
					"no card not readed by level %d", level));
			return false;
		} finally {
			readLock.unlock();
		}
	}

	public boolean hasUnpopupedCardsOfLevel(int level) {
		readLock.lock();
		try {
			for (int i = 0; i < this.cards.size(); i++) {
				int cl = this.cards.get(i).getData().getLevel();
				if ((((cl == 0) && (level & 1) != 0)
						|| ((cl == 1) && (level & 2) != 0) || ((cl == 2) && (level & 4) != 0))
						&& !CardDbHelper.getInstance().isCardPopuped(
								this.cards.get(i).getData().getId())) {
					LogUtils2.logDebug(tag, String.format(
							"has card not pouuped id %s level %d", this.cards
									.get(i).getData().getId(), this.cards.get(i)
									.getData().getLevel()));
					return true;
				}
			}
			return false;
		} finally {
			readLock.unlock();
		}
	}

	@Override
	public boolean hasNoCards() {
		readLock.lock();
		try {
			return this.cards == null || this.cards.isEmpty();
		} finally {
			readLock.unlock();
		}
	}

	@Override
	public int syncCards(List<CardItem> list) {
		// Returns the index of the first card in list without a read flag; list is neither stored
		// nor compared with cards. Example: [a read, b unread, c unread] gives 1; an all-read
		// list, or one with zero or one element, gives 0. A null list throws NullPointerException
		// at size().
		LogUtils2.logDebug(tag, "into get first unreaded index");
		if (list.size() > 1) {
			for (int i = 0; i < list.size(); i++) {
				if (!CardDbHelper.getInstance().isCardReaded(
						list.get(i).getData().getId())) {
					LogUtils2.logDebug(tag, String.format(
							"get first unreaded index %d id %s level %d", i,
							list.get(i).getData().getId(), list.get(i).getData()
									.getLevel()));
					return i;
				}
			}
			LogUtils2.logDebug(tag, "get first unreaded index default 0");
			return 0;
		} else {
			LogUtils2.logDebug(tag, "list size <=1 unreaded index 0");
			return 0;
		}
	}

	public void removeNotification(int id) {
		// Notification ids are a card's list index plus 5, so 5 to 105 covers indexes 0 to 100;
		// other ids are only logged.
		if (id >= 5 && id <= 105) {
			NotificationHelper.cancel2(
					ApplicationUtils.getApplicationContext(), id);
		} else {
			LogUtils2.logDebug(tag, "delete nofity bar invalid id");
		}
	}

	public void removeAllNotifications() {
		readLock.lock();
		try {
			for (int i = 0; i < this.cards.size(); i++) {
				// Uses the same index-plus-5 ids that showSystemNotification assigns, one per card
				// currently in the list.
				this.removeNotification(i + 5);
			}
		} finally {
			readLock.unlock();
		}
	}

	private void showSystemNotification() {
		LogUtils2.logDebug(tag, "into show sys notify for msg card");
		// Notifications stay on unless the CommonCfg preference EnableMsgCenterNotify is set
		// false.
		if (!SharedPrefsManager
				.getInstance()
				.getBoolean(ApplicationUtils.getApplicationContext(),
						"CommonCfg", "EnableMsgCenterNotify", true)) {
			LogUtils2.logDebug(tag, "mc sys bar notify closeed by setting.");
			return;
		}
		// Mask 3: nothing is posted when no level-0 or level-1 card is unread.
		if (!this.hasUnreadCardsOfLevel(3)) {
			LogUtils2.logDebug(tag, "no p0 p1 card not readed. no need to notify sys bar");
			return;
		}
		// Decoded once and shared by every notification built below.
		Bitmap large_icon = BitmapFactory.decodeResource(ApplicationUtils
				.getApplicationContext().getResources(),
				2130903040);
		readLock.lock();
		try {
			for (int i = 0; i < this.cards.size(); i++) {
				CardItem c = this.cards.get(i);
				// Level-2 cards never reach the status bar; an unread level-0 or level-1 card at
				// index 2 gets notification id 7.
				if (c.getData().getLevel() != 2
						&& !CardDbHelper.getInstance().isCardReaded(
								c.getData().getId())) {
					LogUtils2.logDebug(tag, String.format(
							"into notify msg card id %s level %d", c.getData()
									.getId(), c.getData().getLevel()));
					NotificationInfo notificationInfo = new NotificationInfo(
							i + 5);
					Intent intent = new Intent();
					// The click broadcast carries nf_type 1 and the same id, which the NF_EVENT
					// branch of doReceive checks before opening the message-center activity.
					intent.setAction("com.baidu.mobileguardian.action.NF_EVENT");
					intent.putExtra("nf_type", 1);
					intent.putExtra("nf_id", 5 + i);
					notificationInfo.setType(0);
					notificationInfo.setSmallIcon(2130837884);
					notificationInfo.setLargeIcon(large_icon);
					notificationInfo.setAutoCancel(true);
					notificationInfo.setTitle(c.getData().getTitle());
					notificationInfo.setContent("点击立即查看");
					// FLAG_UPDATE_CURRENT replaces the extras of an existing matching
					// PendingIntent; the request code here comes from the clock in milliseconds.
					notificationInfo
							.setContentIntent(PendingIntent.getBroadcast(ApplicationUtils
									.getApplicationContext(), (int) System
									.currentTimeMillis(), intent,
									PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
					NotificationHelper.show(
							ApplicationUtils.getApplicationContext(),
							notificationInfo, true);
					StatisticsReporter.reportCommand(4007,
							1, "3", c.getData().getId());
				}
			}
		} finally {
			readLock.unlock();
		}
	}

	@Override
	public void doReceive(Context context, Intent intent) {
		LogUtils2.logDebug(tag, "on do receive");
		String action = intent.getAction();
		if (action.equals("com.baidu.mobileguardian.action.BRAIN_DATA_CHANGE")) {
			String id = intent.getStringExtra("brain_query_id");
			// Only query id "4", compared case-insensitively, is handled; other brain data changes
			// are ignored.
			if (id != null && !id.isEmpty()
					&& id.equalsIgnoreCase("4")) {
				LogUtils2.logDebug(tag, "on receive brain message center data change");
				List<CardItem> listColl = BrainDataManager.getInstance(
						context).getCards("4");
				// A null list from BrainDataManager leaves the cards, the database and the
				// notifications untouched.
				if (listColl != null) {
					LogUtils2.logDebug(tag, String.format("do receive list size %d",
							listColl.size()));
					readLock.lock();
					try {
						if (listColl.size() == 0 && this.cards.size() == 0) {
							LogUtils2.logDebug(tag, "on receive brain msg. new list and my old list all empty. return direct.");
							return;
						}
						// Two-way containsAll treats the lists as sets: old [A, B] and new [B, A,
						// A] count as unchanged, so order-only or duplicate-only changes are
						// dropped.
						if (listColl.containsAll(this.cards) && this.cards.containsAll(listColl)) {
							LogUtils2.logDebug(tag, "on receive no list item change. return direct");
							return;
						}
					} finally {
						readLock.unlock();
					}
					// The read lock is released first because a ReentrantReadWriteLock cannot
					// upgrade a held read lock to the write lock; trying would block forever.
					writeLock.lock();
					try {
						// Clearing and refilling keeps the same list object that getCards has
						// already handed out.
						this.cards.clear();
						this.cards.addAll(listColl);
					} finally {
						writeLock.unlock();
					}
					this.readLock.lock();
					try {
						// CardDbHelper aligns its stored flags with the new list while the list is
						// held against replacement.
						CardDbHelper.getInstance().syncWithCards(this.cards);
					} finally {
						this.readLock.unlock();
					}
					LogUtils2.logDebug(tag, String.format("do receive my list size %d",
							cards.size()));
					// Providers get the fetched list, whose contents now match cards; this loop
					// runs without any lock.
					for (CardArrivedListener l : cardListeners) {
						LogUtils2.logDebug(tag, "start broadcast card arrived msg");
						l.onCardArrived("4", listColl);
					}
					// Runs after providers are told, and posts status-bar entries for unread
					// level-0 and level-1 cards.
					this.showSystemNotification();
				}
			}
		} else if (action.equals("com.baidu.mobileguardian.action.NF_EVENT")) {
			int nfType = intent.getIntExtra("nf_type", -1);
			// nf_type 1 is the value showSystemNotification puts on its click intents; -1 means
			// the extra is missing.
			if (nfType == 1) {
				// mc
				int nfId = intent.getIntExtra("nf_id", -1);
				if (nfId >= 5 && nfId <= 105) {
					LogUtils2.logDebug(tag, "get notification bar click one msg card system bar");
					Intent ocean_intent = new Intent();
					ocean_intent
							.setAction("com.baidu.mobileguardian.MessageCenterActivity");
					// Starting an activity from a non-Activity context requires
					// FLAG_ACTIVITY_NEW_TASK, and the context passed to a receiver callback can be
					// one.
					ocean_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(ocean_intent);
					StatisticsReporter.reportCommand(
							4007, 1, "2", "1");
				}
			}
		}
	}

	@Override
	public void onClick(String sourceId) {
		LogUtils2.logDebug(tag, "card clicked");
	}

	@Override
	public void onUserDealAction(String sourceId, String actionId) {
		LogUtils2.logDebug(tag, "card click on user deal action");
	}

}
