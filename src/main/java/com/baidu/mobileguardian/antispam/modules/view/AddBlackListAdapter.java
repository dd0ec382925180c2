/*
 * Backs the call-record list in the number picker and toggles picks on tap. getView inflates or
 * reuses a row and hides the trailing extra row, while bindItem fills the icon, number, date,
 * district and label views from a RecordItem. Rows whose number is in the owner's blockItems or
 * whiteItems are disabled and greyed, and onItemClick ignores them. A tap adds or removes the
 * record in owner.recordItems and reports the new count to owner.countListener; updateCheckBox
 * reads that same list, so recycled rows show the right tick.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.modules.markapi.RecordItem;
import com.baidu.mobileguardian.antispam.util.DensityUtil;
import com.baidu.mobileguardian.antispam.util.TimeUtils2;

/**
 * Adapter and click handler for the call-record picker. It reads records, selectedItems and the
 * cached black and white lists from the owning StrangeCallFragment, so all of them must be filled
 * before the list is drawn.
 */
public class AddBlackListAdapter extends BaseAdapter implements OnItemClickListener{
	/**
	 * Fragment that owns every list this adapter reads or writes: pendingItems for rows,
	 * recordItems for picks, and blockItems and whiteItems for disabled numbers.
	 */
	final StrangeCallFragment owner;
	private LayoutInflater mInflater;
	
	public AddBlackListAdapter(StrangeCallFragment fragment, Context context) {
		owner = fragment;
		mInflater = LayoutInflater.from(context);
		Class<Hack> hackClass = Hack.class;
	}

	
	/**
	 * Example: 5 records give a count of 6, where positions 0 to 4 are records and 5 is the hidden
	 * row.
	 */
	@Override
	public int getCount() {
		// one extra hidden row after the records
		return owner.pendingItems.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		if (position == owner.pendingItems.size()) {
			return null;
		}
		return owner.pendingItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		// A view without a tag has no holder, so it is inflated fresh; otherwise the cached holder
		// saves looking the child views up again.
		if (convertView == null || convertView.getTag() == null) {
			convertView = mInflater.inflate(
					R.layout.antispam_add_phonecall_view_item, parent, false);
			holder = new ItemViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// Views are recycled, so the record branch must reset the height to 66dp and the
		// visibility to VISIBLE, or a reused extra row would stay 84dp and hidden.
		if (position == owner.pendingItems.size() ) {
			android.view.ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
			layoutParams.height=DensityUtil.dip2px(owner.appContext, 84.0f);
			convertView.setLayoutParams(layoutParams);
			convertView.setVisibility(View.GONE);
		}else {
			
			android.view.ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
			layoutParams.height=DensityUtil.dip2px(owner.appContext, 66.0f);
			convertView.setLayoutParams(layoutParams);
			
			convertView.setVisibility(View.VISIBLE);
			bindItem(position, holder,convertView);
		}
		return convertView;
	}
	
	private void bindItem(int position, ItemViewHolder holder,
			View rootView) {
		Object itemObj = getItem(position);
		RecordItem item = null;
		if (itemObj instanceof RecordItem) {
			item = (RecordItem) itemObj;
		} else {
			item = null;
		}
		
		// The getName value is used both for the displayed number and for matching the cached
		// lists, so greying follows it even when a branch below replaces the displayed text.
		String phoneNum = item.getName();
		updateItemState(rootView,phoneNum,holder.number);
		int inOutState = item.count;
		// 1 incoming, 2 outgoing, otherwise missed
		switch (inOutState) {
		case 1:
			holder.icon
					.setImageResource(R.drawable.antispam_icon_callin_success_24);
			break;
		case 2:
			holder.icon
					.setImageResource(R.drawable.antispam_icon_callout_success_24);
			break;
		default:
			holder.icon
					.setImageResource(R.drawable.antispam_icon_callin_fail_24);
		}

		holder.number.setText(phoneNum);
		holder.date.setText(TimeUtils2.formatRelativeTime(item.getTime(),
				owner.appContext.getApplicationContext()));

		// getNumber feeds the district line, which is hidden when it is null or empty.
		String district = item.getNumber();

		if (!TextUtils.isEmpty(district)) {
			holder.district.setVisibility(View.VISIBLE);
			holder.district.setText(district);
		} else {
			holder.district.setVisibility(View.GONE);
		}
		
		// The branches are tried in order, so a non-empty extra wins over marked, and marked wins
		// over checked; each branch sets the visibility of the tag, reason and user-mark views
		// because rows are recycled.
		if (item.extra != null && item.extra.length() > 0) {
			holder.number.setText(item.extra);
			holder.blockReason.setVisibility(View.GONE);
			holder.tag.setVisibility(View.GONE);
			holder.markByUser.setVisibility(View.GONE);
		} else if (item.marked) {
			holder.number.setText(item.content);
			holder.blockReason.setVisibility(View.GONE);
			holder.markByUser.setVisibility(View.GONE);
			holder.tag.setText(owner.getString(R.string.antispam_poi_number_company));
			holder.tag.setVisibility(View.VISIBLE);
			holder.tag.setBackgroundColor(owner.getResources().getColor(R.color.antispam_inout_window_green));
		} else if (item.checked) {
			// The tag is red when remark equals the black-number or ring-once string or
			// classifyLabel returns 1, and blue otherwise; remark must be non-null here because
			// equals is called on it.
			int custom = PhoneLabelManager.getInstance(owner.appContext).classifyLabel(item.remark);
			if (item.remark.equals(owner.getString(R.string.antispam_black_number))
					|| item.remark.equals(owner.getString(R.string.antispam_ringonce_number))||custom == 1) {
				holder.tag.setBackgroundColor(owner.getResources().getColor(R.color.antispam_inout_window_red));
			} else {
				holder.tag.setBackgroundColor(owner.getResources().getColor(R.color.antispam_inout_window_blue));
			}
			
			// Inside checked, selected wins over a black-number remark, which wins over a non-zero
			// type; type is prefixed to the block-time or mark-time string, e.g. type 3 gives "3"
			// followed by that string.
			if (item.selected) {
				holder.markByUser.setText(owner.getString(R.string.antispam_mark_by_user));
				holder.markByUser.setVisibility(View.VISIBLE);
				holder.blockReason.setVisibility(View.GONE);
				holder.tag.setText(item.remark);
				holder.tag.setVisibility(View.VISIBLE);
			} else if (item.remark.equals(owner.getString(R.string.antispam_black_number))) {
				if (item.extra != null && item.extra.length() > 0) {
					holder.number.setText(item.extra);
				}
				holder.markByUser.setVisibility(View.GONE);
				holder.blockReason.setText(item.type
						+ owner.getString(R.string.antispam_block_time));
				holder.blockReason.setVisibility(View.VISIBLE);
				holder.tag.setText(item.remark);
				holder.tag.setVisibility(View.VISIBLE);
			} else if (item.type != 0) {
				holder.markByUser.setVisibility(View.GONE);
				holder.blockReason.setText(item.type
						+ owner.getString(R.string.antispam_mark_time));
				holder.blockReason.setVisibility(View.VISIBLE);
				holder.tag.setText(item.remark);
				holder.tag.setVisibility(View.VISIBLE);
			} else {
				holder.markByUser.setVisibility(View.GONE);
				holder.blockReason.setVisibility(View.GONE);
				holder.tag.setText(item.remark);
				holder.tag.setVisibility(View.VISIBLE);
			}

		} else {
			holder.markByUser.setVisibility(View.GONE);
			holder.blockReason.setVisibility(View.GONE);
			holder.tag.setText(owner.getString(R.string.antispam_unkonwn_number));
			holder.tag.setVisibility(View.GONE);
		}

		// This runs after the in/out switch, so a hidden record shows the call-log icon instead.
		if (item.hidden) {
			holder.icon
					.setImageResource(R.drawable.antispam_icon_antispam_calllog_24);
		}
		
		updateCheckBox(holder.addBlack, item);
	}
	
	/**
	 * The checked state comes from membership in owner.recordItems, tested with equals, not from
	 * the view, so a recycled row never keeps another record's tick.
	 */
	public void updateCheckBox(CheckBox addBlack, RecordItem item) {
		if (owner.recordItems.contains(item)) {
			addBlack.setChecked(true);
		} else {
			addBlack.setChecked(false);
		}
	}
	
	// Numbers already in one of the cached lists are shown greyed out and cannot be picked
	public void updateItemState(View rootView,String phoneNum, TextView number) {
		boolean isInMarkedBlack = false;
		// Matching uses exact string equality, so the same number written another way is not
		// greyed. A match in blockItems returns at once, and the white list is searched only
		// otherwise.
		for (int i =0 ;i<owner.blockItems.size();i++) {
			if (((BlockItem) owner.blockItems.get(i)).number.equals(phoneNum)) {
				rootView.setEnabled(false);
				number.setTextColor(owner.getResources().getColor(R.color.common_grey));
				isInMarkedBlack = true;
				break;
			}
		}
		if (isInMarkedBlack) {
			return;
		}else {
			boolean isInWhiteList = false;
			for (int i =0 ;i<owner.whiteItems.size();i++) {
				if (((WhiteListItem) owner.whiteItems.get(i)).number.equals(phoneNum)) {
					rootView.setEnabled(false);
					number.setTextColor(owner.getResources().getColor(R.color.common_grey));
					isInMarkedBlack = true;
					isInWhiteList = true;
					break;
				}
			}
			// With no match in either list, the row is re-enabled and set black, clearing any
			// state a recycled row carried.
			if (!isInWhiteList) {
				rootView.setEnabled(true);
				number.setTextColor(owner.getResources().getColor(R.color.common_black));
			}
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> list, View v, int position, long id) {
		if (!v.isEnabled() ) {
            return ;
		}
		CheckBox addBlack = (CheckBox) v.findViewById(R.id.addBlack);
		// The checkbox is flipped first, and its new state decides whether the record is added or
		// removed.
		addBlack.setChecked(!addBlack.isChecked());
		if (addBlack.isChecked()) {
			owner.recordItems.add((RecordItem) getItem(position));
		}else {
			owner.recordItems.remove((RecordItem) getItem(position));
		}
		// With AddStylerController as listener, three picks produce the confirm text followed by 3
		// and the call-record suffix, and the button is enabled.
		owner.countListener.onCountChanged(1, owner.recordItems.size());
		
	}
	
}
