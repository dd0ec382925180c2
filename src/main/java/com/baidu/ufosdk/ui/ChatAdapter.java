package com.baidu.ufosdk.ui;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Rows of the chat: the user's texts and pictures on the right, the replies on the left.
 */
final class ChatAdapter extends BaseAdapter {
	private static final int USER_TEXT = 0;
	private static final int REPLY_TEXT = 1;
	private static final int USER_IMAGE = 2;
	private static final int REPLY_IMAGE = 3;

	final FeedbackActivity activity;

	ChatAdapter(FeedbackActivity feedbackActivity) {
		activity = feedbackActivity;
	}

	@Override
	public int getCount() {
		return activity.messageList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.messageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		Map<String, Object> item = activity.messageList.get(position);
		boolean reply = "1".equals(String.valueOf(item.get("from")));
		boolean image = "2".equals(item.get("contenttype")) && item.get("content") instanceof Bitmap;
		if (image) {
			return reply ? REPLY_IMAGE : USER_IMAGE;
		}
		return reply ? REPLY_TEXT : USER_TEXT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Map<String, Object> item = activity.messageList.get(position);
		int type = getItemViewType(position);
		boolean reply = type == REPLY_TEXT || type == REPLY_IMAGE;
		View row = convertView;
		if (row == null) {
			row = newRow(type, reply);
		}
		String time = formatTime(item.get("time"));
		Object content = item.get("content");
		switch (type) {
			case USER_TEXT: {
				TextViewHolder holder = (TextViewHolder) row.getTag();
				holder.textView.setText(time);
				holder.contentView.setText(String.valueOf(content));
				break;
			}
			case REPLY_TEXT: {
				ListItemViewHolder holder = (ListItemViewHolder) row.getTag();
				holder.textView.setText(time);
				holder.contentView.setText(Html.fromHtml(String.valueOf(content), new UrlImageGetter(activity), null));
				break;
			}
			case USER_IMAGE: {
				ImageViewHolder holder = (ImageViewHolder) row.getTag();
				holder.textView.setText(time);
				holder.imageView.setImageBitmap((Bitmap) content);
				break;
			}
			default: {
				ThumbViewHolder holder = (ThumbViewHolder) row.getTag();
				holder.textView.setText(time);
				holder.imageView.setImageBitmap((Bitmap) content);
				break;
			}
		}
		return row;
	}

	private View newRow(int type, boolean reply) {
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.VERTICAL);
		row.setPadding(20, 10, 20, 10);
		TextView timeView = new TextView(activity);
		timeView.setGravity(Gravity.CENTER);
		timeView.setTextColor(0xFF999999);
		row.addView(timeView, new LinearLayout.LayoutParams(-1, -2));
		RelativeLayout layout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
		lp.addRule(reply ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
		row.addView(layout, new LinearLayout.LayoutParams(-1, -2));
		if (type == USER_TEXT || type == REPLY_TEXT) {
			TextView bubble = new TextView(activity);
			bubble.setPadding(20, 15, 20, 15);
			bubble.setBackgroundColor(reply ? 0xFFFFFFFF : 0xFFCFE6FB);
			bubble.setTextColor(0xFF333333);
			layout.addView(bubble, lp);
			if (type == USER_TEXT) {
				TextViewHolder holder = new TextViewHolder();
				holder.textView = timeView;
				holder.contentView = bubble;
				holder.layout = layout;
				bubble.setOnClickListener(new ChatHighlightClickListener(this));
				bubble.setOnLongClickListener(new ChatLongClickListener(this));
				row.setTag(holder);
			} else {
				ListItemViewHolder holder = new ListItemViewHolder();
				holder.textView = timeView;
				holder.contentView = bubble;
				holder.layout = layout;
				bubble.setOnClickListener(new ItemHighlightClickListener(this));
				bubble.setOnLongClickListener(new ReplyLongClickListener(this));
				row.setTag(holder);
			}
		} else {
			ImageView image = new RoundCornerImageView(activity);
			image.setAdjustViewBounds(true);
			image.setMaxWidth(400);
			image.setMaxHeight(400);
			layout.addView(image, lp);
			if (type == USER_IMAGE) {
				ImageViewHolder holder = new ImageViewHolder();
				holder.textView = timeView;
				holder.imageView = image;
				holder.layout = layout;
				layout.setOnClickListener(new ImageHighlightClickListener(this));
				image.setOnClickListener(new ChatImageClickListener(this));
				row.setTag(holder);
			} else {
				ThumbViewHolder holder = new ThumbViewHolder();
				holder.textView = timeView;
				holder.imageView = image;
				holder.layout = layout;
				layout.setOnClickListener(new ReplyHighlightClickListener(this));
				image.setOnClickListener(new ReplyImageClickListener(this));
				row.setTag(holder);
			}
		}
		return row;
	}

	private static String formatTime(Object time) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(String.valueOf(time))));
		} catch (NumberFormatException e) {
			return String.valueOf(time);
		}
	}
}
