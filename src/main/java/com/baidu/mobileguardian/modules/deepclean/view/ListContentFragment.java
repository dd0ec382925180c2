/*
 * Shows deep-clean results as a flat list and picks the adapter by module type: module 7168 gets a
 * FileItemAdapter for file items, and any other module gets a CleanItemAdapter. The list view is
 * found in onCreateView. Module and content type then come from the hosting DCContentActivity in
 * onActivityCreated. bindModule passes items only to the adapter that exists, and only for the
 * matching result type. It then restores the saved first visible position, which is stored in
 * shared preferences whenever the scroll state changes.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.result.CleanResultBase;
import com.baidu.mobileguardian.modules.deepclean.trash.result.ItemResult;
import com.baidu.mobileguardian.modules.deepclean.trash.result.TypedItemResult;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;

public class ListContentFragment extends DCContentFragment implements AbsListView.OnScrollListener {
	private ListView listView;
	private int moduleType = -1;
	private int contentType = -1;

	private TrashCategory trashCategory = null;

	/**
	 * Only one of these two adapters is created, chosen in loadContent; the other stays null.
	 */
	private FileItemAdapter fileAdapter = null;
	private CleanItemAdapter cleanAdapter = null;

	public ListContentFragment() {
		Class<Hack> c = Hack.class;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_list, container, false);
		initList(v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadContent();
	}

	private void initList(View view) {
		listView = (ListView) view.findViewById(R.id.dc_list);
		listView.setOnScrollListener(this);
	}

	private void loadContent() {
		DCContentActivity activity = (DCContentActivity) getActivity();
		moduleType = activity.getModuleType();
		contentType = activity.getContentType();

		CategoryItem category = DeepCleanManager.getScanPresenter(getActivity()).getHandler(moduleType);
		if (category != null) {
			trashCategory = category.findCategory(contentType);
		}

		// The same module test picks the preference key in loadAnchor and saveAnchor, so file
		// lists and other lists keep separate anchors.
		if (moduleType == 7168) {
			fileAdapter = new FileItemAdapter(getActivity(), contentType);
			listView.setAdapter(fileAdapter);
		} else {
			cleanAdapter = new CleanItemAdapter(getActivity());
			listView.setAdapter(cleanAdapter);
		}
	}

	@Override
	public void refreshContent() {
	}

	@Override
	public void bindModule(CleanResultBase result) {
		// A result of the wrong type for the adapter that was created is ignored, but the anchor
		// is still restored.
		if (fileAdapter != null) {
			if (result instanceof TypedItemResult) {
				TypedItemResult cResult = (TypedItemResult) result;
				fileAdapter.setItems(cResult.getItems(), cResult.getKeys());
			}
		}
		if (cleanAdapter != null) {
			if (result instanceof ItemResult) {
				ItemResult cResult = (ItemResult) result;
				cleanAdapter.setItems(cResult.getItems(), cResult.getKeys());
			}
		}
		restoreAnchor();
	}

	@Override
	public void setEditable(boolean editable) {
		if (fileAdapter != null) {
			fileAdapter.setClickEnabled(!editable);
		}
		if (cleanAdapter != null) {
			cleanAdapter.setClickEnabled(!editable);
		}
	}

	@Override
	public void onContentChanged() {
	}

	private void restoreAnchor() {
		DCContentActivity activity = (DCContentActivity) this.getActivity();
		// With no activity, or an activity that does not ask for the last position, the list stays
		// where it is.
		if (activity != null && activity.isUseLastAnchor()) {
			listView.setSelection(loadAnchor());
		}
	}

	private int loadAnchor() {
		// Uses the same preferences file as the other content fragments, with 0 as the default.
		return SharedPrefsManager.getInstance().getInt(ApplicationUtils.getApplicationContext(),
				"history_opt_anchor_file", moduleType == 7168 ?
				"file_list_anchor" : "app_uninstall_list_anchor", 0);
	}

	private void saveAnchor() {
		int first = listView.getFirstVisiblePosition();
		SharedPrefsManager.getInstance().putInt(ApplicationUtils.getApplicationContext(),
				"history_opt_anchor_file", moduleType == 7168 ?
				"file_list_anchor" : "app_uninstall_list_anchor", first);
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int i) {
		Log.d("DCListFrag", "on scroll state changed first visible item " + listView.getFirstVisiblePosition());
		saveAnchor();
	}

	@Override
	public void onScroll(AbsListView absListView, int i, int i2, int i3) {
	}
}
