/*
 * Adapts the fragment's pendingItems for the white list, plus one extra trailing row that is never
 * bound. That last position returns a null item and becomes an invisible 84dp spacer, while real
 * rows are 66dp, visible and bound. Height and visibility are set on every getView call, so a
 * recycled spacer becomes a normal row again and a normal row can become the spacer.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.util.DensityUtil;

public class WhiteListAdapter extends BaseAdapter {

	final WhiteListFragment fragment;
	private Context context;
	private LayoutInflater inflater;

	public WhiteListAdapter(WhiteListFragment fragment, Context context)
	{
		super();
		this.fragment = fragment;
		this.context = context;
		this.inflater = (LayoutInflater) (this.context.getSystemService("layout_inflater"));
		Class<Hack> hack = Hack.class;
	}

	@Override
	public int getCount()
	{
		return 1 + this.fragment.pendingItems.size();
	}

	@Override
	public Object getItem(int position)
	{
		return position == this.fragment.pendingItems.size() ? null : this.fragment.pendingItems.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		WhiteListViewHolder viewHolder;

		if (view != null && view.getTag() != null)
		{
			viewHolder = (WhiteListViewHolder) view.getTag();
		}
		else
		{
			view = this.inflater.inflate(R.layout.antispam_black_list_item, parent, false);
			viewHolder = new WhiteListViewHolder(this, view);
			view.setTag(viewHolder);
		}

		// For example, with 3 items the count is 4 and position 3 is the spacer.
		if (position == this.fragment.pendingItems.size())
		{
			ViewGroup.LayoutParams parameters = view.getLayoutParams();
			// dip2px converts the dp value to pixels for the current screen density.
			parameters.height = DensityUtil.dip2px(this.context, 84.0f);

			view.setLayoutParams(parameters);
			view.setVisibility(View.INVISIBLE);
		}
		else
		{
			ViewGroup.LayoutParams parameters = view.getLayoutParams();
			parameters.height = DensityUtil.dip2px(this.context, 66.0f);

			view.setLayoutParams(parameters);
			view.setVisibility(View.VISIBLE);
			this.bindView(position, viewHolder);
		}

		return view;
	}

	public void bindView(int idx, WhiteListViewHolder viewHolder)
	{
		Object item = this.getItem(idx);
		WhiteListItem whiteListItem = null;

		if (item instanceof WhiteListItem)
			whiteListItem = (WhiteListItem) item;

		// An entry with a name shows its name and number on two lines; an entry without one uses a
		// single line and hides the number view.
		if (whiteListItem.name != null && whiteListItem.name.length() > 0)
		{
			viewHolder.nameView.setText(whiteListItem.name);
			viewHolder.numberView.setText(whiteListItem.number);
			viewHolder.numberView.setVisibility(View.VISIBLE);
		}
		else
		{
			// Type 6 entries wrap the number between two string resources, and other unnamed
			// entries show the bare number.
			if (whiteListItem.type == 6)
				viewHolder.nameView.setText(this.fragment.getString(R.string.antispam_black_begin_word)
						+ whiteListItem.number + this.fragment.getString(R.string.antispam_black_section_end));
			else
				viewHolder.nameView.setText(whiteListItem.number);
			viewHolder.numberView.setVisibility(View.GONE);
		}
	}
}
