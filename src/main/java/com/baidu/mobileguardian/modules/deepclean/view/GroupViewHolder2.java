/*
 * Holds the views of one app group header row in the expandable trash list; the adapter keeps it
 * in the row's tag so the row can be reused.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;

class GroupViewHolder2 {
	public ImageView icon;
	public TextView titleText;
	public TextView subtitleText;
	public TextView primarySizeText;
	public TextView secondarySizeText;
	public ImageView expandIndicator;

	private GroupViewHolder2() {
		Class<Hack> c = Hack.class;
	}

	GroupViewHolder2(HolderMarker marker) {
		this();
		Class<Hack> c = Hack.class;
	}

}
