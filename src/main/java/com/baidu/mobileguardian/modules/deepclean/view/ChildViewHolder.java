/*
 * Holds the views of one child row in the expandable trash list, plus the id of the item that row
 * shows, so click handlers can find that item.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;

class ChildViewHolder {
	TextView nameText;
	TextView sizeText;
	TextView countText;
	CheckBox checkBox;
	LinearLayout checkArea;
	View detailButton;
	long itemId;

	private ChildViewHolder() {
		Class<Hack> c = Hack.class;
	}

	ChildViewHolder(HolderMarker marker) {
		this();
		Class<Hack> c = Hack.class;
	}

}
