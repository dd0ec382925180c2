/*
 * Caches the label text and check box of one label row so LabelListAdapter can rebind and toggle a
 * recycled row from its view tag.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.R;

class LabelItemHolder {
	
    final LabelListAdapter adapter;
    
    TextView labelText;
    CheckBox checkBox;
	
	public LabelItemHolder(LabelListAdapter adapter,View converView){
		this.adapter = adapter;
		this.labelText = (TextView) converView.findViewById(R.id.label);
		this.checkBox = (CheckBox)converView.findViewById(R.id.addBlack);
	}
	
}
