/*
 * Shows the AntispamMarkDetailCallLogs page's mAllCallLogs as a ListView of BlockRule rows,
 * reading the page's list on each call. getView reuses a CallLogHolder kept in the view tag, and
 * bindView fills it. The rule's type picks the icon, the caption and whether the duration is
 * visible, and the rule's two times fill the duration and date texts.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.engine.db.BlockRule;
import com.baidu.mobileguardian.antispam.util.TimeUtils2;

public class CallLogAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final AntispamMarkDetailCallLogs page;
	
	public CallLogAdapter(AntispamMarkDetailCallLogs callLog, Context context) {
		this.page = callLog;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		
		return page.mAllCallLogs.size();
	}

	@Override
	public Object getItem(int position) {
		return page.mAllCallLogs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CallLogHolder holder;
		if (convertView != null && convertView.getTag() != null) {
			holder = (CallLogHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(
					R.layout.antispam_detail_page_calllog_item, parent, false);
			holder = new CallLogHolder(this, convertView);
			convertView.setTag(holder);
		}
		bindView(position, holder);
		return convertView;
	}

	private void bindView(int position, CallLogHolder holder) {
		Object object = getItem(position);
		BlockRule item = null;
		if (object instanceof BlockRule) {
			item = (BlockRule) object;
		}

		// Types 1 and 2 are incoming and outgoing calls and show the duration. Type 5 is
		// ring-once, and any other type is shown as missed; both hide the duration. Visibility is
		// set in every case because holders are reused across rows of different types.
		switch (item.type) {
		case 1:
			holder.icon.setImageResource(R.drawable.antispam_icon_callin_success_24);
			holder.callTypeText.setText(page
					.getString(R.string.antispam_incoming_call));
			holder.callTimeText.setVisibility(View.VISIBLE);
			break;
		case 2:
			holder.icon.setImageResource(R.drawable.antispam_icon_callout_success_24);
			holder.callTypeText.setText(page
					.getString(R.string.antispam_outgoing_call));
			holder.callTimeText.setVisibility(View.VISIBLE);
			break;
			
		case 5:
			holder.icon.setImageResource(R.drawable.antispam_icon_callin_fail_24);
			holder.callTypeText.setText(page
					.getString(R.string.antispam_ringonce_call));
			holder.callTimeText.setVisibility(View.GONE);
			break;
		default:
			holder.icon.setImageResource(R.drawable.antispam_icon_callin_fail_24);
			holder.callTypeText.setText(page
					.getString(R.string.antispam_missed_call));
			holder.callTimeText.setVisibility(View.GONE);
		}
		
		// createTime is narrowed to int and formatted as a duration, and updateTime is formatted
		// as a relative date. The duration text is set even when it is hidden.
		String callTime = TimeUtils2.formatDuration((int)item.createTime, page.getApplicationContext());
		holder.callTimeText.setText(callTime);
		holder.dateText.setText(TimeUtils2.formatRelativeTime(item.updateTime, page.getApplicationContext()));
	}

}
