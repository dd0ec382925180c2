/*
 * Holds the notification id and builder that CardViewGenerator2 keeps per download task key, so
 * progress, failure and completion updates reuse one notification.
 */
package com.baidu.brain.viewgenerator;

import android.support.v4.app.NotificationCompat;

import com.baidu.bairInject.Hack;

public class NotificationInfo2 {
	final CardViewGenerator2 generator;

	public int notificationId;
	public NotificationCompat.Builder notificationBuilder;

	public NotificationInfo2(CardViewGenerator2 cardViewGenerator2) {
		this.generator = cardViewGenerator2;
		notificationId = 0;
		notificationBuilder = null;
		// Reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
}
