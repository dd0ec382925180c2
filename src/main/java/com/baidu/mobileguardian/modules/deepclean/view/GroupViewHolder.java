package com.baidu.mobileguardian.modules.deepclean.view;

import android.widget.GridView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;

/* package */ class GroupViewHolder {
	/**
	 * Views of one group row. gridAdapter is filled lazily by DCGroupAdapter and survives
	 * recycling.
	 */
	public TextView titleView;
	public GridView gridView;
	public PhotoGridAdapter gridAdapter = null;
	final DCGroupAdapter owner;
	
	private GroupViewHolder(final DCGroupAdapter owner) {
		this.owner = owner;
		// reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Package-visible entry point; the marker argument is not used.
	 */
	GroupViewHolder(DCGroupAdapter owner, SyntheticAdapterArgs args) {
		this(owner);
		// reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
}
