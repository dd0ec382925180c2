/*
 * Feeds the label list of LabelBlackFragment. Each row shows one BlockItem's number text with a
 * check box. Rows whose number already appears in the fragment's existing records are greyed and
 * disabled. Taps toggle the item in the fragment's selectedItems and report the new size through
 * the fragment's callback. One extra row past the end of items2 is always produced and hidden.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.util.DensityUtil;

public class LabelAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	final LabelBlackFragment fragment;
    private LayoutInflater inflater;

	public LabelAdapter(LabelBlackFragment fragment, Context context) {
		super();
		this.fragment = fragment;
		inflater = LayoutInflater.from(context);
		// references Hack
		Class<Hack> hackClass = Hack.class;
	}
	@Override
	public int getCount() {
		// The extra position maps to a null item and is drawn as a hidden 84dp row.
		return fragment.items2.size()+1;
	}

	@Override
	public Object getItem(int position) {
		if(position==fragment.items2.size())
		{
			return null;
		}
		return fragment.items2.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LabelViewHolder2 holder = null;
		// A reused view is kept only when it carries a LabelViewHolder2 tag; any other view is
		// replaced by a freshly inflated one.
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(
					R.layout.antispam_add_label_black_item, parent, false);
			holder = new LabelViewHolder2(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (LabelViewHolder2) convertView.getTag();
		}
		if(position==fragment.items2.size())
		{
			ViewGroup.LayoutParams params = convertView.getLayoutParams();
			params.height = DensityUtil.dpToPx(fragment.appContext, 84);
			convertView.setLayoutParams(params);
			convertView.setVisibility(View.GONE);
		}
		else
		{
			ViewGroup.LayoutParams params = convertView.getLayoutParams();
			params.height = DensityUtil.dpToPx(fragment.appContext, 66);
			convertView.setLayoutParams(params);
			convertView.setVisibility(View.VISIBLE);
			bindItem(position, holder, convertView);
		}
		

		return convertView;
	}

	private void bindItem(int position, LabelViewHolder2 holder, View convertView) {
		BlockItem item = null;
		Object tag = getItem(position);
		if (tag instanceof BlockItem) {
			item = (BlockItem) tag;
		}
		// This runs on every bind because it both disables and re-enables, so state left on a
		// recycled view is overwritten.
		updateItemState(convertView, item.number, holder.label);
		holder.label.setText(item.number);
		if(fragment.selectedItems.contains(item))
		{
			holder.checkBox.setChecked(true);
		}
		else
		{
			holder.checkBox.setChecked(false);
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
			// Rows disabled by updateItemState ignore taps.
			if(view.isEnabled())
			{
				CheckBox cb = (CheckBox) view
						.findViewById(R.id.addBlack);
				cb.setChecked(!cb.isChecked());
				if (cb.isChecked()) {
					// The item at the tapped position is added or removed using the list's own
					// equality, then the count goes out with 3 and the new size.
					fragment.selectedItems.add((BlockItem) (getItem(position)));
				} else {
					fragment.selectedItems.remove((BlockItem) (getItem(position)));
				}
				fragment.callback.onCountChanged(3,fragment.selectedItems.size());
			}
	}
	/**
	 * Compares selectNum with the number of each existing record. A match greys the text and
	 * disables the row; no match restores black text and enables it.
	 */
	public void updateItemState(View v, String selectNum, TextView tv) {
		boolean unselected = true;
		for (int j = 0; j < fragment.existingItems.size(); j++) {
			if (fragment.existingItems.get(j).number.equals(selectNum)) {
				v.setEnabled(false);
				tv.setTextColor(fragment.getResources().getColor(R.color.common_grey));
				unselected = false;
				break;
			}
		}

		if (unselected) {
			tv.setTextColor(fragment.getResources().getColor(R.color.common_black));
			v.setEnabled(true);
		}
	}
}
