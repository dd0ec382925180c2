/*
 * Shows the fragment's call records one row per record, plus one trailing blank row, and opens a
 * details screen when a record row is tapped. getView reuses a recycled row through its
 * CallLogViewHolder tag or inflates a new one, and bindItem then fills the row from the RecordItem
 * at that position. The adapter keeps no list of its own: every call reads the owner fragment's
 * items list directly, so a change to that list shows only after notifyDataSetChanged. A click
 * stores the position in the fragment's static selection fields, reports a statistic chosen by the
 * record's label class and starts the details activity with the record attached.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.modules.markapi.RecordItem;
import com.baidu.mobileguardian.antispam.util.TimeUtils2;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

/**
 * 加载陌生电话adapter
 * 
 */
public class CallLogAdapter2 extends BaseAdapter implements AdapterView.OnItemClickListener {
	private LayoutInflater inflater;
	/**
	 * Fragment whose items list backs this adapter; it also supplies resources, strings,
	 * appContext and the activity used to start the details screen.
	 */
	final StrangerCallLogFragment owner;

	public CallLogAdapter2(StrangerCallLogFragment owner, Context context) {

		this.owner = owner;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The extra slot is the trailing blank row: with 3 records the count is 4, and position 3
		// is the blank.
		return this.owner.items.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The position one past the last record is the blank row, so it yields null instead of
		// reading past the end of the list.
		if (position == owner.items.size())
			return null;
		return owner.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CallLogViewHolder holder;
		View callItemView;

		// A view with no tag was not built here, so it is not reused and a fresh row is inflated
		// instead.
		if (convertView != null && convertView.getTag() != null) {
			holder = (CallLogViewHolder) convertView.getTag();
			callItemView = convertView;
		} else {
			// attachToRoot is false because the list view adds the returned row to the parent
			// itself.
			callItemView = inflater.inflate(R.layout.antispam_call_item, parent,
					false);
			holder = new CallLogViewHolder(this, callItemView);
			callItemView.setTag(holder);
		}

		if (position == owner.items.size()) {
			// INVISIBLE keeps the row's height in the layout, so the blank row leaves empty space
			// below the last record.
			callItemView.setVisibility(View.INVISIBLE);
			callItemView.setEnabled(false);
		} else {
			// Visibility and enabled state are set again because a recycled view may have been the
			// blank row last time.
			callItemView.setVisibility(View.VISIBLE);
			callItemView.setEnabled(true);
			bindItem(position, holder);
		}

		return (callItemView);
	}

	private void bindItem(int position, CallLogViewHolder holder) {
		RecordItem rec = null;

		Object item = getItem(position);
		if (item instanceof RecordItem) {
			rec = (RecordItem) item;
		}
		String name = rec.getName();
		// count picks the direction icon: 1 gives the incoming icon, 2 the outgoing icon, and any
		// other value the failed-incoming icon.
		int type = rec.count;

		if (type == 1) {
			holder.inoutImage.setImageResource(R.drawable.antispam_icon_callin_success_24);
		} else if (type == 2) {
			holder.inoutImage.setImageResource(R.drawable.antispam_icon_callout_success_24);
		} else {
			holder.inoutImage.setImageResource(R.drawable.antispam_icon_callin_fail_24);
		}
		holder.numberText.setText(name);
		// The record time is shown as relative text, formatted with the application context.
		holder.dateText.setText(TimeUtils2.formatRelativeTime(rec.getTime(),
				this.owner.appContext.getApplicationContext()));

		String district = rec.getNumber();
		// The value from getNumber goes into the district field; when it is empty the field is
		// GONE so it takes no space in the row.
		if (!TextUtils.isEmpty(district)) {
			holder.districtText.setVisibility(View.VISIBLE);
			holder.districtText.setText(district);
		} else {
			holder.districtText.setVisibility(View.GONE);
		}

		// The branches run in priority order: a non-empty tag first, then marked, then checked
		// with a remark, and only then the no-mark case.
		if (rec.tag != null && rec.tag.length() > 0) {
			holder.tagText.setBackgroundColor(owner.getResources().getColor(
					R.color.antispam_inout_window_red));
			if (rec.tag
					.equals(owner.getString(R.string.antispam_black_number))) {
				// For a blocked number the number line shows extra when it is non-empty, otherwise
				// content when the record is marked, otherwise it keeps the name set above.
				if (rec.extra != null && rec.extra.length() > 0) {
					holder.numberText.setText(rec.extra);
				} else if (rec.marked) {
					holder.numberText.setText(rec.content);
				}
				holder.markText.setVisibility(View.GONE);
				// The block reason is status followed by the block-time string, so a status of 3
				// shows "3" followed by that text.
				holder.blockReasonText.setText(rec.status
						+ owner.getString(R.string.antispam_block_time));
				holder.blockReasonText.setVisibility(View.VISIBLE);
				holder.tagText.setText(rec.tag);
				holder.tagText.setVisibility(View.VISIBLE);
			} else if (rec.tag.equals(owner
					.getString(R.string.antispam_ringonce_number))) {
				holder.markText.setVisibility(View.GONE);
				holder.blockReasonText.setVisibility(View.GONE);
				holder.tagText.setText(rec.tag);
				holder.tagText.setVisibility(View.VISIBLE);
			}

		}
		else if (rec.marked) {
			holder.numberText.setText(rec.content);
			holder.blockReasonText.setVisibility(View.GONE);
			holder.markText.setVisibility(View.GONE);
			holder.tagText.setText(owner
					.getString(R.string.antispam_poi_number_company));
			holder.tagText.setVisibility(View.VISIBLE);
			holder.tagText.setBackgroundColor(owner.getResources().getColor(
					R.color.antispam_inout_window_green));
		}
		// 有备注时按标签类型显示为红色或者蓝色
		else if (rec.checked) {
			// A classifyLabel result of 1 gets the red background; every other result gets blue.
			int labelType = PhoneLabelManager.getInstance(
					this.owner.appContext).classifyLabel(rec.remark);
			if (labelType == 1) {
				holder.tagText.setBackgroundColor(owner.getResources().getColor(
						R.color.antispam_inout_window_red));
			} else {
				holder.tagText.setBackgroundColor(owner.getResources().getColor(
						R.color.antispam_inout_window_blue));
			}
			// A user-set mark shows the marked-by-user caption; failing that, a nonzero type shows
			// that number followed by the mark-time string; otherwise only the remark is shown.
			if (rec.selected) {
				holder.markText.setText(owner
						.getString(R.string.antispam_mark_by_user));
				holder.markText.setVisibility(View.VISIBLE);
				holder.blockReasonText.setVisibility(View.GONE);
				holder.tagText.setText(rec.remark);
				holder.tagText.setVisibility(View.VISIBLE);
			} else if (rec.type != 0) {
				holder.markText.setVisibility(View.GONE);
				holder.blockReasonText.setText(rec.type
						+ owner.getString(R.string.antispam_mark_time));
				holder.blockReasonText.setVisibility(View.VISIBLE);
				holder.tagText.setText(rec.remark);
				holder.tagText.setVisibility(View.VISIBLE);
			} else {
				holder.markText.setVisibility(View.GONE);
				holder.blockReasonText.setVisibility(View.GONE);
				holder.tagText.setText(rec.remark);
				holder.tagText.setVisibility(View.VISIBLE);
			}
		}
		// 如果上面都不成立，那么都表示无标记
		else {
			holder.markText.setVisibility(View.GONE);
			holder.blockReasonText.setVisibility(View.GONE);
			holder.tagText.setText(owner
					.getString(R.string.antispam_unkonwn_number));
			holder.tagText.setVisibility(View.GONE);
		}

		// 通讯记录图片显示特殊图片.
		if (rec.hidden) {
			// hidden overrides the direction icon chosen earlier, so this check has to stay after
			// the count switch.
			holder.inoutImage.setImageResource(R.drawable.antispam_icon_antispam_calllog_24);
		}
		// The repeat count shows only above 1, in brackets: a level of 3 shows "(3)", while 0 or 1
		// hides the field.
		if (rec.level > 1) {
			String numberTimes;
			numberTimes = "(" + String.valueOf(rec.level) + ")";
			holder.timesText.setText(numberTimes);
			holder.timesText.setVisibility(View.VISIBLE);
		} else {
			holder.timesText.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// selectedItem is cleared so that updateSelectedItem in the fragment does not apply an
		// item left over from an earlier tap.
		StrangerCallLogFragment.selectedIndex = position;
		StrangerCallLogFragment.selectedItem = null;
		RecordItem item = null;
		Object entity = getItem(position);
		// The blank row gives null from getItem, so it fails this test and a tap on it does
		// nothing beyond updating the selection fields.
		if (entity instanceof RecordItem) {
			item = (RecordItem) entity;
			// Label class 1, 2 and any other value are reported as "1", "2" and "3".
			int labelType = PhoneLabelManager.getInstance(this.owner.appContext).classifyLabel(
					item.remark);
			if (labelType == 1) {
				StatisticsReporter.reportCommand(
						7003, 1, "6", "1");
			} else if (labelType == 2) {
				StatisticsReporter.reportCommand(
						7003, 1, "6", "2");
			} else {
				StatisticsReporter.reportCommand(
						7003, 1, "6", "3");
			}
			openMarkDetails(this.owner.appContext, item, position);
		}

	}

	public void openMarkDetails(Context context, RecordItem item, int position) {
		// The details screen is reached by an action string; putExtra can take the record only
		// because RecordItem is Serializable or Parcelable.
		Intent intent = new Intent(
				"com.baidu.mobileguardian.antispam.modules.view.AntispamMarkDetailsPage");
		intent.putExtra("infoList", item);
		intent.putExtra("position", position);
		this.owner.activity.startActivity(intent);
	}
}
