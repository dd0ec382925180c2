/*
 * Caches the contact and number TextViews of one black list row so BlockListAdapter can rebind
 * recycled views without looking them up again.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.R;

class BlockListHolder {
	
    final BlockListAdapter adapter;
    
    TextView contactText;
    TextView numberText;
	
	public BlockListHolder(BlockListAdapter adapter,View converView){
		this.adapter = adapter;
		this.contactText = (TextView) converView.findViewById(R.id.contact);
		this.numberText = (TextView) converView.findViewById(R.id.numberorother);
	}
	
}
