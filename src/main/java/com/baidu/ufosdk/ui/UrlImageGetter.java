/*
 * Html.ImageGetter that opens each image source as a URL and decodes it into a Drawable sized to
 * its intrinsic dimensions. It returns null when anything fails.
 */
package com.baidu.ufosdk.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.baidu.bairInject.Hack;

import java.net.URL;

/**
 * 远程地址图片处理
 */
final class UrlImageGetter implements Html.ImageGetter {
	final FeedbackActivity activity;

	UrlImageGetter(FeedbackActivity feedbackActivity) {
		activity = feedbackActivity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final Drawable getDrawable(String source) {
		Drawable d = null;
		try {
			// The network read runs on whichever thread calls the getter, the one running
			// Html.fromHtml.
			d = Drawable.createFromStream(new URL(source).openStream(), "");
			// If decoding yields null, setBounds throws and the catch leaves d as null.
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		}
		catch (Exception e) {
		}
		return d;
	}
}
