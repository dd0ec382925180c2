/*
 * Feeds the stranger list. getCount refetches both the blacklist and the stranger numbers from
 * AntiSpamDataHelper. getView renders one stranger per row with its number, local label name, call
 * type, time and label text. Each row has an add button wired to StrangerAddListener, and the
 * button is hidden when the number already appears in the blacklist.
 */
package com.baidu.mobileguardian.antispam.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.controller.ViewLogicManager;
import com.baidu.mobileguardian.antispam.engine.LabelInfo;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.engine.db.LabelRecord;
import com.baidu.mobileguardian.antispam.engine.db.MarkRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class StrangerListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Both lists are replaced on every getCount call and are null before the first one. getView
	 * reads them by index.
	 */
	private ArrayList<MarkRecord> strangerEntries; 
	private ArrayList<LabelRecord> blackEntries; 
	
	public StrangerListAdapter(Context context) {
		this.context = context;
		// touches the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public int getCount() {
		blackEntries = AntiSpamDataHelper.getInstance(context).getAllBlackNumbers();
		strangerEntries = AntiSpamDataHelper.getInstance(context).getStrangeNumbers();
		// Only strangers count as rows. The blacklist is loaded just for the button check in
		// getView.
		return strangerEntries.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		LayoutInflater li = (LayoutInflater) 
				context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		arg1 = li.inflate(R.layout.antispamseting_fragment_stranger_listitem, null);
		TextView numberTextView = (TextView) arg1.findViewById(R.id.antispamsetingstrangerlistitemnumber);
		TextView labelTextView = (TextView) arg1.findViewById(R.id.antispamsetingstrangerlistitemlabel);
		TextView calltypeTextView = (TextView) arg1.findViewById(R.id.antispamsetingstrangerlistitemcalltype);
		TextView dateTextView = (TextView) arg1.findViewById(R.id.antispamsetingstrangerlistitemdate);
		TextView locationTextView = (TextView) arg1.findViewById(R.id.antispamsetingstrangerlistitemlocation);
		Button button = (Button) arg1.findViewById(R.id.antispamsetingstrangerlistitemadd);
		// Each row's listener carries its own MarkRecord and this adapter.
		button.setOnClickListener(new StrangerAddListener(this, context, strangerEntries.get(arg0)));
		// This scans the whole blacklist for each row, comparing numbers without regard to case. A
		// match hides the add button but keeps its space in the layout.
		for (int i = 0; i < blackEntries.size(); i++) {
			if (strangerEntries.get(arg0).number.compareToIgnoreCase(blackEntries.get(i).number) == 0) {
				button.setVisibility(View.INVISIBLE);
			}
		}
		numberTextView.setText(strangerEntries.get(arg0).number);
		// The label name comes from a local lookup by number. With no local info, the label view
		// keeps its layout default.
		LabelInfo callInfo = PhoneLabelManager.getInstance(context).queryLocalLabelInfo(strangerEntries.get(arg0).number);
		if (callInfo != null)
			labelTextView.setText(PhoneLabelManager.getInstance(context).getLabelName(callInfo.labelId));
		// ViewLogicManager turns the call type code into display text, using the application
		// context.
		calltypeTextView.setText(ViewLogicManager.getCallTypeText(strangerEntries.get(arg0).type, context.getApplicationContext()));
		if (strangerEntries.get(arg0).time > 0) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String string = format.format(strangerEntries.get(arg0).time);
			dateTextView.setText(string);
		}
		locationTextView.setText(strangerEntries.get(arg0).label);
		return arg1;
	}

}
