/*
 * Supplies the label page of the block-list picker to its base fragment through a LabelAdapter and
 * a LabelLoadTask. The task fills items2 from buildLabelItems and existingItems from the block
 * cache. The adapter reads those lists and records picks in selectedItems, and drainSelectedItems
 * hands the picks out and empties the selection.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.controller.AntispamListProvider;
import com.baidu.mobileguardian.antispam.modules.markapi.CountListener;

import java.util.ArrayList;
import java.util.List;

public class LabelBlackFragment extends BaseStrangeCallFragment{
	/**
	 * items2 holds the rows shown. loadedItems only carries results from the background load to
	 * the UI thread. existingItems marks numbers already on record.
	 */
	protected ArrayList<BlockItem> items2 = new ArrayList<BlockItem>();
	ArrayList<BlockItem> selectedItems = new ArrayList<BlockItem>();
    ArrayList<BlockItem> loadedItems = null;
    ArrayList<BlockItem> existingItems = new ArrayList<BlockItem>();
    
	CountListener callback;

	public LabelBlackFragment() {
		// references Hack
		Class<Hack> hackClass = Hack.class;
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	public void setCallback(CountListener callback) {
		this.callback = callback;
	}
	@Override
	public void onClick(View v) {
	}

	public ArrayList<BlockItem> buildLabelItems(Context context) {
		ArrayList<BlockItem> items = new ArrayList<BlockItem>();
		List<String> labels = null;
		// Database entries are appended to the list returned by getAntispamTypes. Each string then
		// becomes a BlockItem of type 3 whose number field holds the text.
		labels = AntispamListProvider.getAntispamTypes(context.getApplicationContext());
		labels.addAll(AntispamListProvider.getDbEntries(context));
		for (int i = 0; i < labels.size(); i++) {
			BlockItem item = new BlockItem();
			item.type = 3;
			item.label = null;
			item.number = labels.get(i);
			items.add(item);
		}
		labels.clear();
		return items;
	}

	@Override
	protected BaseAdapter createAdapter(Context context) {
		return new LabelAdapter(this, context);
	}

	@Override
	protected AsyncTask<Void, Void, Void> createLoadTask(Activity activity,
			BaseAdapter adapter) {
		return new LabelLoadTask(this, activity.getApplicationContext(), adapter);
	}

	@Override
	protected AsyncTask<Void, Void, Void> createRefreshTask(Activity activity,
			BaseAdapter adapter) 
	{
		// No refresh task is supplied for this page.
		return null;
	}
	
	/**
	 * Returns a copy of the selection and clears the original, so a second call straight after
	 * returns an empty list.
	 */
	public ArrayList<BlockItem> drainSelectedItems() {
		ArrayList<BlockItem> removed = new ArrayList<BlockItem>();
		for (int i = 0; i < selectedItems.size(); i++) {
			removed.add(selectedItems.get(i));
		}
		selectedItems.clear();
		return removed;
	}
}
