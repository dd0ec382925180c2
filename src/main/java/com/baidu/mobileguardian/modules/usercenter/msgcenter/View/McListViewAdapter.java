/*
 * List adapter for message center cards, holding its own copy of the card list taken from the
 * shared card manager. getView binds each row's title and asks the image loader for the thumbnail,
 * with this adapter as listener. onLoadingComplete crops the loaded bitmap and hands a
 * BitmapDisplayTask to the UiThreadRunner supplied by the activity. refreshData replaces the copy
 * and notifies the list only when the manager's cards differ.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.View;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.brain.CardItem;
import com.baidu.brain.cachecontroller.image.ImageLoader;
import com.baidu.brain.cachecontroller.image.ImageLoadingListener;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.CardManager;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.MsgCenterCardManager;

import java.util.ArrayList;
import java.util.List;

public class McListViewAdapter extends BaseAdapter implements
		ImageLoadingListener {
	String tag = "mc_adapter--";
	/**
	 * Local snapshot; getCount, getItem and getView read rows from this, not from the manager's
	 * list.
	 */
	private List<CardItem> items = new ArrayList<CardItem>();
	CardManager presenter;
	private LayoutInflater inflater;
	private UiThreadRunner uiRunner;

	public McListViewAdapter(LayoutInflater inflater, UiThreadRunner r) {
		super();
		LogUtils2.logDebug(tag, "construct");
		this.inflater = inflater;
		presenter = MsgCenterCardManager.getInstance();
		uiRunner = r;
		// Fills the snapshot before the adapter is attached to a list, so no change notification
		// is sent here.
		loadData();
	}

	public void loadData() {
		LogUtils2.logDebug(tag, "into load data");
		List<CardItem> list = presenter.getCards();
		// A null list from the manager leaves the current snapshot untouched.
		if (list == null) {
			return;
		}
		LogUtils2.logDebug(tag,
				String.format("load list in list size %d", list.size()));
		items.clear();
		items.addAll(list);
		LogUtils2.logDebug(tag,
				String.format("load list size %d", items.size()));
	}

	public void refreshData() {
		LogUtils2.logDebug(tag, "into refresh data");
		List<CardItem> list = presenter.getCards();
		if (list == null) {
			return;
		}
		if (items.isEmpty() && list.isEmpty()) {
			LogUtils2.logDebug(tag, "my list and new list all empty");
			return;
		}

		// Mutual containsAll compares contents ignoring order and duplicate counts: [A,B] against
		// [B,A], or [A,A,B] against [A,B], counts as unchanged, so nothing is redrawn.
		if (list.containsAll(items) && items.containsAll(list)) {
			LogUtils2.logDebug(tag, "same list data. no need refresh");
			return;
		}

		LogUtils2.logDebug(tag,
				String.format("load list in list size %d", list.size()));
		items.clear();
		items.addAll(list);
		LogUtils2.logDebug(tag,
				String.format("load list size %d", items.size()));
		LogUtils2.logDebug(tag, "notify data set changed");
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		LogUtils2.logDebug(tag,
				String.format("into get count %d", items.size()));
		return items.size() == 0 ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they do not follow a card when a refresh reorders the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogUtils2.logDebug(tag, "into get view");
		ViewHolder holder;
		if (convertView == null) {
			LogUtils2.logDebug(tag, "get view first get");
			convertView = inflater.inflate(R.layout.mg_mc_item, parent, false);
			holder = new ViewHolder();
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.thumbnail);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			LogUtils2.logDebug(tag, "get view get cache view");
			holder = (ViewHolder) convertView.getTag();
			// Clears the recycled thumbnail so the previous row's picture does not show while the
			// new image loads.
			holder.thumbnail.setImageDrawable(null);
		}

		// bind data
		holder.title.setText(items.get(position).getData().getTitle());
		LogUtils2.logDebug(tag, "img url " + items.get(position).getData().getImageUrl());
		LogUtils2.logDebug(tag, String.format("item positon %d", position));
		// Registers this adapter as the loading listener, so successful loads reach
		// onLoadingComplete below.
		ImageLoader.getInstance(ApplicationUtils.getApplicationContext())
				.displayImageWithCache(items.get(position).getData().getImageUrl(),
						holder.thumbnail, this, true);

		// bindView gets the same thumbnail view and the card manager singleton after the image
		// request is issued.
		items.get(position).bindView(ApplicationUtils.getApplicationContext(),
				holder.thumbnail, MsgCenterCardManager.getInstance());
		return convertView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, String failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// The crop below uses integer arithmetic: a 500-pixel-tall image gives y = 200 and height
		// 200, keeping rows 200 to 399 at full width; a 7-pixel image gives y = 2 and height 2.
		LogUtils2.logDebug(tag, "load suc url " + imageUri);
		// keep a strip of 2/5 of the height, starting at 2/5 from the top
		Bitmap croppedBitmap = Bitmap.createBitmap(loadedImage, 0,
				loadedImage.getHeight() * 2 / 5, loadedImage.getWidth(),
				loadedImage.getHeight() * 2 / 5);

		// Setting the image is handed to uiRunner so the view is touched on the UI thread; the
		// crop itself happens on whichever thread calls this method.
		uiRunner.doWorkOnUiThread(new BitmapDisplayTask(McListViewAdapter.this,
				croppedBitmap, view));
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
