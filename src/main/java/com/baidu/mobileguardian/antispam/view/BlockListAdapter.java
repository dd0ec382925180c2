/*
 * Feeds the block-record list. The constructor loads every record from
 * AntiSpamDataHelper.getAllNumbers once, and getView renders each record's number, label name,
 * time and label text into a freshly inflated row. The list is not refetched later, so the rows
 * reflect the data as it was when the adapter was built.
 */
package com.baidu.mobileguardian.antispam.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.engine.db.NumberRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class BlockListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<NumberRecord> entries;
	
	public BlockListAdapter(Context context) {
		this.context = context;
		// The data is loaded eagerly here, so getCount and getView can be called in any order.
		entries = AntiSpamDataHelper.getInstance(this.context).getAllNumbers();
		// touches the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		// The row position doubles as the item id.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		LayoutInflater li = (LayoutInflater) 
				context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		arg1 = li.inflate(R.layout.antispamseting_fragment_block_listitem, null);
		TextView numberTextView = (TextView) arg1.findViewById(R.id.antispamsetingblocklistitemnumber);
		TextView labelTextView = (TextView) arg1.findViewById(R.id.antispamsetingblocklistitemlabel);
		TextView dateTextView = (TextView) arg1.findViewById(R.id.antispamsetingblocklistitemdate);
		TextView locationTextView = (TextView) arg1.findViewById(R.id.antispamsetingblocklistitemlocation);
		numberTextView.setText(entries.get(arg0).number);
		labelTextView.setText(PhoneLabelManager.getInstance(context).getLabelName(entries.get(arg0).type));
		// Records with a time of zero or less keep the date view's layout default. Others are
		// formatted as yyyy-MM-dd HH:mm:ss in the default time zone.
		if (entries.get(arg0).time > 0) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String string = format.format(entries.get(arg0).time);
			dateTextView.setText(string);
		}
		// The location view is filled from the record's label field.
		locationTextView.setText(entries.get(arg0).label);
		return arg1;
	}

}
