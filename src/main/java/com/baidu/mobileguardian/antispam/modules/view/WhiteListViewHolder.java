/*
 * Caches a white-list row's two text views so WhiteListAdapter can rebind recycled rows; the
 * number view is shown or hidden for each entry.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

class WhiteListViewHolder {
	final WhiteListAdapter adapter;
	TextView nameView;
	TextView numberView;

	public WhiteListViewHolder(WhiteListAdapter adapter, View view)
	{
		this.adapter = adapter;
		this.nameView = (TextView) view.findViewById(R.id.contact);
		this.numberView = (TextView) view.findViewById(R.id.numberorother);
		Class<Hack> hack = Hack.class;
	}
}
