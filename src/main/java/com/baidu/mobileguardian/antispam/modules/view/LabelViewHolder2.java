/*
 * Caches the label text view and check box of one label row, so LabelAdapter can rebind a recycled
 * view without searching it again.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

class LabelViewHolder2{
	final LabelAdapter adapter;
    TextView label ;
    CheckBox checkBox;
	public LabelViewHolder2(LabelAdapter adapter, View convertView) {
		super();
		this.adapter = adapter;
		label = (TextView) convertView.findViewById(R.id.label);
		checkBox = (CheckBox) convertView.findViewById(R.id.addBlack);
		// references Hack
		Class<Hack> hackClass = Hack.class;
	}
}
