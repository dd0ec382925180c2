package com.baidu.mobileguardian.antispam.view;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.engine.db.MarkRecord;

/**
 * Adds a stranger number to the black list. The stored time is the time of the click.
 */
public class StrangerAddListener implements View.OnClickListener {

	private MarkRecord entry;
	private Context context;
	private BaseAdapter adapter;
	
	public StrangerAddListener(BaseAdapter adapter, Context context, MarkRecord entry) {
		this.adapter = adapter;
		this.context = context;
		this.entry = entry;
		// touches the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View v) {
		adapter.notifyDataSetChanged();
		// Local label info must exist for the number, because its labelId is read without a null
		// check. The mark's label goes into the third argument, where EndCallClickListener passes
		// a location.
		AntiSpamDataHelper.getInstance(context).
				addBlackNumber(entry.number, System.currentTimeMillis(), 
				entry.label, 
				PhoneLabelManager.getInstance(context).queryLocalLabelInfo(entry.number).labelId);
	}

}
