/*
 * Shows photo results in a three-column grid through PhotoGridAdapter and remembers the scroll
 * position separately for each photo content type. onActivityCreated sizes the columns from the
 * screen width, reads the module type, content type and source action from the hosting
 * DCContentActivity, and creates the adapter. bindModule relies on that having run, because it
 * hands the result items to the adapter and then restores the saved position using the stored
 * activity. The position is saved to shared preferences again whenever scrolling comes to rest.
 * onDestroyView releases the adapter and drops the activity reference.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.GridView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.DensityUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.deepclean.trash.result.CleanResultBase;
import com.baidu.mobileguardian.modules.deepclean.trash.result.FlaggedItemResult;
import com.baidu.mobileguardian.modules.deepclean.trash.result.LargeImageResult;

public class GridContentFragment extends DCContentFragment implements AbsListView.OnScrollListener {
	private GridView gridView;
	private int moduleType = -1;
	private int contentType = -1;
	private String fromAction;
	private PhotoGridAdapter adapter;
	private DCContentActivity activity;
	/**
	 * Width in pixels of each grid column; it stays -1 until computeColumnWidth runs.
	 */
	private int columnWidth = -1;

	public GridContentFragment() {
		Class<Hack> c = Hack.class;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_photo_grid_list, container, false);
		gridView = (GridView) v.findViewById(R.id.photo_grid_list);
		gridView.setOnScrollListener(this);
		gridView.smoothScrollToPosition(9);
		Log.d("DCGridContentFragment", "on create view");
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Log.d("DCGridContentFragment", "activity created");
		super.onActivityCreated(savedInstanceState);
		computeColumnWidth();
		activity = (DCContentActivity) getActivity();
		moduleType = activity.getModuleType();
		contentType = activity.getContentType();
		fromAction = activity.getFromAction();

		adapter = new PhotoGridAdapter(columnWidth, getActivity(), moduleType, contentType, fromAction);
		gridView.setColumnWidth(columnWidth);
		gridView.setAdapter(adapter);
	}

	private void restoreAnchor() {
		// The saved position is restored only when the activity asks for it.
		if (activity.isUseLastAnchor()) {
			int key = loadAnchor();
			Log.d("DCGridContentFragment", "last anchor is " + key + " item count is " + adapter.getCount());
			// A saved position past the item count is dropped and the stored anchor reset to 0.
			// With 20 items, a saved 25 is reset, while a saved 20 is still passed to
			// setSelection.
			if (key <= adapter.getCount()) {
				this.gridView.setSelection(key);
			} else {
				saveAnchor(0);
			}
		} else {
			Log.d("DCGridContentFragment", "not use last anchor");
		}
	}

	/**
	 * Content types 131072, 4 and 8 each get their own preference key; any other type matches no
	 * case and keeps the initial empty key.
	 */
	private String anchorKey() {
		String key = "";
		switch (contentType) {
			case 131072:
				key = "all_photo_anchor";
				break;
			case 4:
				key = "compress_photo_anchor";
				break;
			case 8:
				key = "similar_photo_anchor";
				break;
		}
		return key;
	}

	private int loadAnchor() {
		// Defaults to position 0 when nothing has been saved under this key.
		return SharedPrefsManager.getInstance().getInt(ApplicationUtils.getApplicationContext(),
				"history_opt_anchor_file", anchorKey(), 0);
	}

	private void saveAnchor(int key) {
		SharedPrefsManager.getInstance().putInt(ApplicationUtils.getApplicationContext(),
				"history_opt_anchor_file", anchorKey(), key);
	}

	@Override
	public void onDestroyView() {
		LogUtils2.logDebug("memTrace", "dc gride content fragment destroy view");
		super.onDestroyView();
		// Releases the adapter along with the view and clears the activity reference set in
		// onActivityCreated.
		adapter.release();
		activity = null;
	}

	@Override
	public void refreshContent() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void bindModule(CleanResultBase result) {
		// Only FlaggedItemResult and LargeImageResult carry items for the grid; any other non-null
		// result still triggers restoreAnchor.
		if (result != null) {
			if (result instanceof FlaggedItemResult) {
				FlaggedItemResult cResult = (FlaggedItemResult) result;
				if (adapter != null) {
					adapter.setItems(cResult.getItems(), cResult.getKeys());
				}
			} else if (result instanceof LargeImageResult) {
				LargeImageResult cResult = (LargeImageResult) result;
				if (adapter != null) {
					adapter.setItems(cResult.getItems(), cResult.getKeys());
				}
			}
			// Runs after setItems so that the bounds check in restoreAnchor sees the new item
			// count.
			restoreAnchor();
		}
	}

	@Override
	public void setEditable(boolean editable) {
		if (adapter != null) {
			// Item clicks are off while editing.
			adapter.setClickEnabled(!editable);
		}
	}

	@Override
	public void onContentChanged() {
	}

	private void computeColumnWidth() {
		WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);

		// Fits three columns with four 4dp gaps, two at the edges and two between columns. On a
		// 1080 px wide screen where 4dp is 12 px, (1080 - 48) / 3 gives 344 px.
		columnWidth = (size.x - DensityUtils.dipToPx(getActivity(), 4.0F) * 4)/3;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int i) {
		Log.d("DCGridContentFragment", "on scroll state changed first visible position "
				+ gridView.getFirstVisiblePosition() + " scroll y " + gridView.getScrollY());
		// Saves only when scrolling stops, so a fling writes one anchor rather than one per state
		// change.
		if (i == SCROLL_STATE_IDLE) {
			saveAnchor(gridView.getFirstVisiblePosition());
		}
	}

	@Override
	public void onScroll(AbsListView absListView, int i, int i2, int i3) {
	}
}
