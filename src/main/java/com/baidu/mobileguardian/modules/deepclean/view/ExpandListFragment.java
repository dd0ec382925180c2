/*
 * Shows app-data trash as an expandable list of app groups through ExpandListAdapter. onCreateView
 * builds the list view, and onActivityCreated then looks up the content item and attaches the
 * adapter; only after that does bindModule pass scan groups on to the adapter. Group clicks toggle
 * each group's selection and open or close it. The set of closed groups and the first visible row
 * are written to shared preferences. The adapter reads the edit and detached flags to block or
 * skip clicks.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.result.AppItemGroup;
import com.baidu.mobileguardian.modules.deepclean.trash.result.CleanResultBase;
import com.baidu.mobileguardian.modules.deepclean.trash.result.GroupedScanResult;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.AppTrashGroup;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;

import java.util.ArrayList;
import java.util.List;

public class ExpandListFragment extends DCContentFragment implements AbsListView.OnScrollListener,
	ExpandableListView.OnGroupClickListener {
	/**
	 * Fixed module and content type, used to find this screen's data in the scan handler and to
	 * read and change item selection.
	 */
	int moduleType = 528;
	int contentType = 16;
	AppTrashGroup contentItem = null;

	ExpandableListView listView;
	private ExpandListAdapter adapter;
	boolean groupClickEnabled = true;
	/**
	 * Set in onDetach and checked by the adapter before it opens a dialog.
	 */
	boolean detached = false;
	/**
	 * Positions of the groups the user has closed, saved after each group click.
	 */
	List<Integer> collapsedGroups = new ArrayList<Integer>();

	public ExpandListFragment() {
		Class<Hack> c = Hack.class;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_expandable_list, container, false);
		listView = (ExpandableListView) v.findViewById(R.id.expandable_list);
		listView.setOnScrollListener(this);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// If the scan presenter has no handler for this module, contentItem stays null.
		CategoryItem category = DeepCleanManager.getScanPresenter(getActivity()).getHandler(moduleType);
		if (category != null) {
			contentItem = (AppTrashGroup) category.findCategory(contentType);
		}
		// The adapter exists only from here on, so any earlier bindModule or refreshContent call
		// does nothing.
		adapter = new ExpandListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnGroupClickListener(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		detached = true;
	}

	@Override
	public void refreshContent() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void bindModule(CleanResultBase result) {
		if (result != null && result instanceof GroupedScanResult) {
			GroupedScanResult cResult = (GroupedScanResult) result;
			if (adapter != null) {
				adapter.setGroups(cResult.getGroups());
			}
		}
	}

	@Override
	public void setEditable(boolean editable) {
		// Edit mode turns off both the group clicks here and the child clicks in the adapter.
		this.groupClickEnabled = !editable;
	}

	@Override
	public void onContentChanged() {
	}

	@Override
	public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
		boolean processed = false;
		if (this.groupClickEnabled) {
			Object obj = adapter.getGroup(i);
			if (obj != null && obj instanceof AppItemGroup) {
				AppItemGroup item = (AppItemGroup) obj;
				// Expansion follows the toggled selection. remove is given an Integer, so it drops
				// the position value rather than the element at that index.
				item.setSelected(!item.isSelected());
				if (item.isSelected()) {
					listView.expandGroup(i);
					collapsedGroups.remove(Integer.valueOf(i));
				} else {
					listView.collapseGroup(i);
					collapsedGroups.add(i);
				}
				DeepCleanReporter.reportFileClose();
			}
			
			// Saves the closed positions as a plus-terminated string: closed groups 2 and 5 are
			// saved as "2+5+".
			String str = "";
			for (int k = 0; k < collapsedGroups.size(); k++) {
				Log.d("DCExpandListFrag", "collapse group " + collapsedGroups.get(k));
				str = str + collapsedGroups.get(k).toString() + "+";
			}
			SharedPrefsManager.getInstance().putString(ApplicationUtils.getApplicationContext(),
					"history_opt_anchor_file", "app_data_collapse_groups", str);
			String [] cnf = str.split("\\+");
			Log.d("DCExpandListFrag", "str cfg is " + str);
			// Returning true stops the list from doing its own expand or collapse, since this
			// method has already done it. A footer click changes nothing but still saves and
			// returns true. In edit mode, false lets the default behavior run.
			processed = true;
		}
		return processed;
	}

	private void saveListAnchor() {
		// Called on every scroll state change, not only when scrolling stops.
		int first = listView.getFirstVisiblePosition();
		SharedPrefsManager.getInstance().putInt(ApplicationUtils.getApplicationContext(),
				"history_opt_anchor_file", "app_data_list_anchor", first);
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int i) {
		saveListAnchor();
	}

	@Override
	public void onScroll(AbsListView absListView, int i, int i2, int i3) {
	}
}
