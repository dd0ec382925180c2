package com.baidu.mobileguardian.modules.deepclean.view;

import android.widget.TextView;

import com.baidu.bairInject.Hack;

/* package */ class ItemViewHolder {
	/**
	 * Plain view holder, built through the SyntheticHolderArgs constructor.
	 */
	public TextView nameView, sizeView, pathView, dateView, countView;
	
	private ItemViewHolder() {
		// reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	ItemViewHolder(SyntheticHolderArgs args) {
		this();
		// reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
}
