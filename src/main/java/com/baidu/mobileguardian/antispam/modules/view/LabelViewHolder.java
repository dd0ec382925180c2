/*
 * Caches the three child views of one label row, so the adapter can rebind a recycled row without
 * looking them up again.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

class LabelViewHolder {
	LinearLayout container;
    TextView nameView;
    ImageView iconView;
    final LabelListAdapter2 adapter;
    public LabelViewHolder(LabelListAdapter2 adapter,View view)
    {
    	this.adapter = adapter;
        // The container is the row's click target; the adapter attaches a new listener to it on
        // each bind.
        container = (LinearLayout) view.findViewById(R.id.labelUseDefine);
        nameView = (TextView) view.findViewById(R.id.labelName);
        iconView = (ImageView) view.findViewById(R.id.useOrSpam);
        Class<Hack> hack = Hack.class;
    }
}
