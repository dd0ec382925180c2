/*
 * Feeds a list with one row per group of similar photos, each row holding a title and a grid of
 * that group's photos. A single trailing footer row is added once any group exists. Rows reuse
 * their holder and its grid adapter. Every grid adapter made is kept, so the fragment can toggle
 * their selectability or release them together. setGroups replaces the data and triggers a redraw.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.result.ItemList;

import java.util.LinkedList;
import java.util.List;

/* package */ class DCGroupAdapter extends BaseAdapter {
	/**
	 * Every PhotoGridAdapter made by getView, so setSelectable and releaseAdapters also reach
	 * grids in recycled or off-screen rows.
	 */
	private List<PhotoGridAdapter> gridAdapters = new LinkedList<PhotoGridAdapter>();
	private List<ItemList<PhotoTrashItem>> groups = new LinkedList<ItemList<PhotoTrashItem>>();
	final SimilarPhotoFragment owner;

	private DCGroupAdapter(SimilarPhotoFragment owner) {
		this.owner = owner;
		// reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	DCGroupAdapter(SimilarPhotoFragment owner, SyntheticAdapterArgs args) {
		this(owner);
		// reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	/**
	 * Copies the given groups into the adapter's own list, so later adds or removes on newGroups
	 * do not show until setGroups is called again.
	 */
	public void setGroups(List<ItemList<PhotoTrashItem>> newGroups) {
		groups.clear();
		groups.addAll(newGroups);
		
		notifyDataSetChanged();
	}
	
	/**
	 * Releases and forgets every grid adapter; holders still pointing at one keep the released
	 * instance.
	 */
	public void releaseAdapters() {
		for (PhotoGridAdapter gridAdapter : gridAdapters) {
			gridAdapter.release();
		}
		gridAdapters.clear();
	}
	
	/**
	 * Reaches only grid adapters already made; a grid adapter created later by getView is not
	 * touched here.
	 */
	public void setSelectable(boolean clickable) {
		for (PhotoGridAdapter gridAdapter : gridAdapters) {
			gridAdapter.setClickEnabled(clickable);
		}
	}
	
	@Override
	public int getCount() {
		int count = groups.size();
		// Example: 3 groups give 4 rows, positions 0 to 2 for groups and 3 for the footer; with no
		// groups there is no footer either.
		if (count == 0)
			return 0;
		// 尾部留一个空条目
		return (count + 1);
	}

	@Override
	public Object getItem(int position) {
		// Valid only for group positions; getView never calls it for the footer position, which
		// lies past the end of groups.
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The last position is the footer row; every other position is a group row.
		if (position != getCount() - 1) {
			GroupViewHolder holder;

			// The footer is never tagged, so a missing tag means the recycled view cannot serve as
			// a group row and one is inflated afresh.
			if (convertView == null || convertView.getTag() == null) {
				convertView = LayoutInflater.from(owner.getActivity()).inflate(
						R.layout.dc_photo_grid_group_item, null);

				holder = new GroupViewHolder(this, null);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.grid_group_title);
				holder.gridView = (GridView) convertView
						.findViewById(R.id.grid_view);
				convertView.setTag(holder);

			} else {
				holder = (GroupViewHolder) convertView.getTag();
			}

			Object object = getItem(position);
			if (object != null) {
				if (object instanceof ItemList<?>) {
					@SuppressWarnings("unchecked")
					ItemList<PhotoTrashItem> atl = (ItemList<PhotoTrashItem>) object;
					// Shows at most the first 10 characters of the group name.
					String groupName = atl.getName();
					holder.titleView.setText(groupName.substring(0, Math.min(10, groupName.length())));
					
					// The grid adapter is made once per holder and then reused for whichever group
					// the recycled row shows next; setItems below swaps its content.
					if (holder.gridAdapter == null) {
						holder.gridAdapter = new PhotoGridAdapter(
										owner
									.columnWidth,
										owner.getActivity(),
										131340,
										8,
										owner.fromAction);
						gridAdapters.add(holder.gridAdapter);
					}
					
					holder.gridView.setAdapter(holder.gridAdapter);
					holder.gridAdapter.setItems(atl.getItems(), atl.getKeys());
				}
			}
		} else {
			// The footer is inflated fresh on each call and left untagged, which is what makes the
			// group branch skip it when it comes back as convertView.
			convertView =  LayoutInflater.from(owner
					.getActivity().getApplicationContext())
					.inflate(R.layout.dc_content_grid_fothe_item, null);
		}
		return convertView;
	}
}
