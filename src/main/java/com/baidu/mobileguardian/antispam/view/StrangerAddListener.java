package com.baidu.mobileguardian.antispam.view;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.engine.LabelInfo;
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
		// A number without local label info is stored with noLabelId. The mark's label goes into
		// the third argument, where EndCallClickListener passes a location.
		LabelInfo info = PhoneLabelManager.getInstance(context).queryLocalLabelInfo(entry.number);
		AntiSpamDataHelper.getInstance(context).
				addBlackNumber(entry.number, System.currentTimeMillis(), 
				entry.label, 
				info != null ? info.labelId : PhoneLabelManager.noLabelId);
	}

}
