/*
 * Turns a NotificationInfo into an Android Notification by picking a builder from the info's type.
 * The two full builders make a NotificationCompat.Builder bound to NotificationMgrImpl.CHANNEL_ID.
 * They copy the info's small icon, optional large icon, auto-cancel flag, title, content, subtext,
 * ticker and pending intents, then build. Every call makes a fresh builder, and nothing is kept
 * between calls.
 */
package com.baidu.mobileguardian.common.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.os.Build;

/**
 * 根据NotificationInfo构建成为相应的Notification.
 */
public class NotificationFactory {
	
	/**
	 * Picks a builder from getType(). 1 gives buildEmpty, 2 gives buildBasic, and 3 gives
	 * buildProgress. Anything else, including 0 and negative values, gives buildCompat.
	 */
	private static Notification buildForType(Context c, NotificationInfo notificationInfo){
		
		if (notificationInfo.getType() == 1){
			return buildEmpty(c,notificationInfo);
		}else if(notificationInfo.getType() == 2){
			return buildBasic(c,notificationInfo);
		}else if(notificationInfo.getType() == 3){
			return buildProgress(c,notificationInfo);
		}else{
			return buildCompat(c,notificationInfo);
		}
		
	}

	/**
	 * Returns null when the type is 1, so callers must handle a null Notification.
	 */
	public static Notification create(Context c, NotificationInfo notificationInfo){
		return buildForType(c,notificationInfo);
	}

    private static Notification buildEmpty(Context c, NotificationInfo ni) {
        Notification n = null;
        return n;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static Notification buildCompat(Context c, NotificationInfo ni) {
        // From Android 8 on a notification is shown only on a channel, so the builder is bound to
        // the id held in NotificationMgrImpl.CHANNEL_ID.
        android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(c, NotificationMgrImpl.CHANNEL_ID);

        builder.setSmallIcon(ni.getSmallIcon());

        // Presets pass a shared decoded bitmap, which is null if decoding failed; then this check
        // leaves the large icon out.
        if (ni.getLargeIcon() != null) {
            builder.setLargeIcon(ni.getLargeIcon());
        }

        // 0 is NotificationCompat.PRIORITY_DEFAULT, which matters only before Android 8; after
        // that the channel's importance decides.
        builder.setPriority(0);

        builder.setAutoCancel(ni.isAutoCancel());

        builder.setContentTitle(ni.getTitle());

        builder.setContentText(ni.getContent());

        builder.setSubText(ni.getSubText());

        builder.setTicker(ni.getTicker());

        // The shown time is taken from the clock when building; this class never reads the
        // timestamp the presets store in the info.
        builder.setWhen(System.currentTimeMillis());

        builder.setContentIntent(ni.getContentIntent());

        builder.setDeleteIntent(ni.getDeleteIntent());

        return builder.build();
    }
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static Notification buildProgress(Context c, NotificationInfo ni) {
        // Same base fields as buildCompat, then a determinate bar; for example max 100 and
        // progress 40 draws it 40% full, while 0 and 0 show no bar.
        android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(c, NotificationMgrImpl.CHANNEL_ID);

        builder.setSmallIcon(ni.getSmallIcon());

        if (ni.getLargeIcon() != null) {
            builder.setLargeIcon(ni.getLargeIcon());
        }

        builder.setPriority(0);

        builder.setAutoCancel(ni.isAutoCancel());

        builder.setContentTitle(ni.getTitle());

        builder.setContentText(ni.getContent());

        builder.setSubText(ni.getSubText());

        builder.setTicker(ni.getTicker());

        builder.setWhen(System.currentTimeMillis());

        // Maximum and progress are passed together with false. This variant sets no delete
        // intent.
        builder.setProgress(ni.getMaxProgress(), ni.getProgress(), false);

        builder.setContentIntent(ni.getContentIntent());

        return builder.build();
    }
    
    private static Notification buildBasic(Context c, NotificationInfo ni) {
        android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(c, NotificationMgrImpl.CHANNEL_ID);

        Notification n = builder.build();
        return n;
    }
    
}
