/*
 * Click handler for a blacklist row's delete button: it removes the row's number from the
 * blacklist store, then has the adapter refresh.
 */
package com.baidu.mobileguardian.antispam.view;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.engine.db.LabelRecord;

public class BlackListDeleteListener implements View.OnClickListener {

	private Context context;
	private LabelRecord entry;
	BaseAdapter adapter;
	
	public BlackListDeleteListener(BaseAdapter adapter, Context context, LabelRecord entry) {
		this.adapter = adapter;
		this.context = context;
		this.entry = entry;
		// touches the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void onClick(View v) {
		AntiSpamDataHelper.getInstance(context).deleteBlackNumber(entry.number);
		// BlackListAdapter refetches its list in getCount, so this notify is what makes the
		// deleted row disappear.
		adapter.notifyDataSetChanged();
	}

}
