/*
 * Applies results to FeedbackActivity's conversation screen on the handler's thread, keyed by
 * msg.what: 1 adds a sent text, 2 merges replies for the current feedback id, 3 adds a picture, 4
 * switches to the error layout, 5 replaces the whole history from JSON, and 6 re-selects the
 * bottom once history is loaded. Every chat entry is a map with from, content, contenttype and
 * time keys, appended to activity.messageList and shown after notifying messageAdapter.
 */
package com.baidu.ufosdk.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.bairInject.Hack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

final class FeedbackHandler extends Handler {
	final FeedbackActivity activity;
	
	FeedbackHandler(FeedbackActivity feedbackActivity) {
		super();
		this.activity = feedbackActivity;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Index for the JSON loop of code 5 only.
		int i = 0;
		super.handleMessage(msg);
		if(msg.what == 1) {
			// from 0 is used for locally added text and pictures, from 1 for entries merged by
			// code 2; contenttype "0" is text and time is the current epoch milliseconds as a
			// string.
			Map msgItem = new HashMap<String, Object>();
			msgItem.put("from", 0);
			msgItem.put("content", msg.obj);
			msgItem.put("contenttype", "0");
			msgItem.put("time", String.valueOf(System.currentTimeMillis()));
			activity.messageList.add(msgItem);
			activity.messageAdapter.notifyDataSetChanged();
			activity.messageListView.setSelection(activity.messageListView.getBottom());
		}
		else if(msg.what == 2) {
			activity.contentView.setVisibility(View.VISIBLE);
			// Each map must have an "id" key, or equals on null throws; only entries whose id
			// equals activity.feedbackId are kept, and the adapter is notified once per match.
			ArrayList<Map<String, String>> msgInfos = (ArrayList) msg.obj;
			int i1 = 0;
			while(i1 < msgInfos.size()) {
				if(msgInfos.get(i1).get("id").equals(activity.feedbackId)) {
					Map replyItem = new HashMap<String, Object>();
					replyItem.put("from", 1);
					replyItem.put("content", msgInfos.get(i1).get("content"));
					replyItem.put("time", msgInfos.get(i1).get("time"));
					replyItem.put("contenttype", "0");
					activity.messageList.add(replyItem);
					activity.messageAdapter.notifyDataSetChanged();
				}

				++i1;
			}

			activity.messageListView.setSelection(activity.messageListView.getBottom());
		}

		if(msg.what == 3) {
			byte[] dataBytes = (byte[]) msg.obj;
			if(dataBytes != null) {
				Bitmap pic;
				try {
					// A null result means the bytes could not be decoded, and the message is
					// dropped.
					pic = BitmapFactory.decodeByteArray(dataBytes, 0, dataBytes.length);
					if(pic == null) {
						return;
					}
				}
				catch(OutOfMemoryError e) {
					// On OutOfMemoryError the picture is dropped after requesting a garbage
					// collection.
					System.gc();
					return;
				}
				Map picItem = new HashMap<String, Object>();
				picItem.put("from", 0);
				picItem.put("content", pic);
				picItem.put("contenttype", "2");
				picItem.put("time", String.valueOf(System.currentTimeMillis()));
				activity.messageList.add(picItem);
				activity.messageAdapter.notifyDataSetChanged();
				activity.messageListView.setSelection(activity.messageListView.getBottom());
			}
		}

		if(msg.what == 4) {
			// Code 4 hides the content, input, footer and loading views and leaves only the error
			// view showing.
			activity.contentView.setVisibility(View.GONE);
			activity.inputView.setVisibility(View.GONE);
			activity.footerView.setVisibility(View.GONE);
			activity.errorView.setVisibility(View.VISIBLE);
			activity.loadingView.setVisibility(View.GONE);
		}

		if(msg.what == 5) {
			String msInfosStr = (String) msg.obj;
			// The list is emptied before parsing; on JSONException, entries parsed before the bad
			// one stay in messageList, the adapter is not notified again and the view visibilities
			// are left as they were.
			activity.messageList.clear();
			if(activity.messageAdapter != null) {
				activity.messageAdapter.notifyDataSetChanged();
			}

			try {
				JSONArray contentArray = new JSONArray(msInfosStr);
				while(i < contentArray.length()) {
					Map item = new HashMap<String, Object>();
					item.put("from", contentArray.getJSONObject(i).get("from"));
					// content, contenttype and time are cast to String, so each must be a JSON
					// string; from is stored as whatever type the JSON holds.
					item.put("content", (String) contentArray.getJSONObject(i).get("content"));
					item.put("contenttype", (String) contentArray.getJSONObject(i).get("contenttype"));
					item.put("time", (String) contentArray.getJSONObject(i).get("time"));
					activity.messageList.add(item);
					++i;
				}
				activity.messageAdapter.notifyDataSetChanged();
				activity.contentView.setVisibility(View.VISIBLE);
				activity.inputView.setVisibility(View.VISIBLE);
				activity.footerView.setVisibility(View.VISIBLE);
				activity.errorView.setVisibility(View.GONE);
				activity.loadingView.setVisibility(View.GONE);
				activity.messageListView.setSelection(activity.messageListView.getBottom());
				// historyLoaded gates code 6, so later bottom re-selections happen only after a
				// successful load.
				activity.historyLoaded = true;
				// The new Handler binds to the looper of the thread running handleMessage and runs
				// DelayedScrollRunnable 1500 ms later.
				new Handler().postDelayed(new DelayedScrollRunnable(this), 1500);
			}
			catch(JSONException e) {
				e.printStackTrace();
			}
		}

		if(msg.what == 6 && activity.historyLoaded) {
			activity.messageListView.setSelection(activity.messageListView.getBottom());
		}

	}
}
