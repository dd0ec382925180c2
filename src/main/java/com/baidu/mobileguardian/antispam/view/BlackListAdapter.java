/*
 * Feeds the blacklist ListView. getCount reloads every blacklisted number from AntiSpamDataHelper,
 * and getView builds one row per record showing its number, label name, add time and label text,
 * with a delete button wired to BlackListDeleteListener. Because the list is refetched in
 * getCount, calling notifyDataSetChanged after a delete makes the rows follow the current stored
 * data.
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
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.engine.db.LabelRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class BlackListAdapter extends BaseAdapter {

	/**
	 * Snapshot of the blacklist, null until getCount first runs. getView indexes into it, so it
	 * relies on the list view calling getCount first.
	 */
	private ArrayList<LabelRecord> entries;
	private Context context;
	
	public BlackListAdapter(Context context) {
		this.context = context;
		// touches the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public int getCount() {
		entries = AntiSpamDataHelper.getInstance(context).getAllBlackNumbers();
		return entries.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		// The row position serves as the id, so ids shift when an entry above is deleted.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		LayoutInflater li = (LayoutInflater) 
				context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		arg1 = li.inflate(R.layout.antispamseting_fragment_black_listitem, null);
		TextView numberTextView = (TextView) arg1.findViewById(R.id.antispamsetingblacklistitemnumber);
		TextView labelTextView = (TextView) arg1.findViewById(R.id.antispamsetingblacklistitemlabel);
		TextView dateTextView = (TextView) arg1.findViewById(R.id.antispamsetingblacklistitemdate);
		TextView locationTextView = (TextView) arg1.findViewById(R.id.antispamsetingblacklistitemlocation);
		Button button = (Button) arg1.findViewById(R.id.antispamsetingblacklistitemdelete);
		// Each row gets its own listener holding this row's record, plus this adapter so the
		// listener can refresh the list after deleting.
		button.setOnClickListener(new BlackListDeleteListener(this, context, entries.get(arg0)));
		numberTextView.setText(entries.get(arg0).number);
		labelTextView.setText(PhoneLabelManager.getInstance(context).getLabelName(entries.get(arg0).type));
		// A time of zero or below leaves the date view as inflated. Otherwise the millisecond
		// timestamp is formatted as year-month-day hour:minute:second in the default time zone.
		if (entries.get(arg0).time > 0) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String string = format.format(entries.get(arg0).time);
			dateTextView.setText(string);
		}
		// The location view shows the record's label field. The record's type is what the label
		// view shows above, translated through PhoneLabelManager.
		locationTextView.setText(entries.get(arg0).label);
		return arg1;
	}

}
