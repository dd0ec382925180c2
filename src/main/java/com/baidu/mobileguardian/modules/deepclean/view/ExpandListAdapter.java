/*
 * Feeds an expandable list of deep-clean trash in which each group is an app header and its
 * children are that app's file trash entries. The fragment hands groups in through setGroups, and
 * the list view pulls counts, rows and ids through the standard adapter calls. One extra group
 * after the last real one is drawn as a button footer. Child rows send their clicks back to this
 * adapter, which either toggles an item's selection through DeepCleanManager and redraws, or opens
 * a detail dialog in the host activity. These paths read the owning fragment's content type, click
 * flag, detached flag and list view.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.modules.deepclean.trash.result.AppItemGroup;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.AppTrashGroup2;
import com.baidu.mobileguardian.modules.deepclean.trash.AppTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.FileTrash;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

import java.util.LinkedList;
import java.util.List;

public class ExpandListAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
	/**
	 * Owning fragment; it supplies the activity used for inflation, the content type, the click
	 * and detached flags and the list view.
	 */
	final ExpandListFragment owner;
	private List<AppItemGroup> groups = new LinkedList<AppItemGroup>();

	public ExpandListAdapter(ExpandListFragment owner) {
		this.owner = owner;
		Class<Hack> c = Hack.class;
	}

	/**
	 * Copies the given list into this adapter's own list, so adding to or removing from the
	 * caller's list later does not change the rows; a null list keeps the current groups.
	 */
	public void setGroups(List<AppItemGroup> groups) {
		if (groups != null) {
			this.groups.clear();
			this.groups.addAll(groups);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getGroupCount() {
		// One more than the real group count, so the last index is the footer: with 3 groups this
		// returns 4 and index 3 is the footer. An empty list shows no footer at all.
		if (groups.size() != 0) {
			return groups.size() + 1;
		} else {
			return 0;
		}
	}

	@Override
	public int getChildrenCount(int i) {
		Object obj = getGroup(i);
		// The footer index has no group behind it, so it reports zero children.
		return obj != null ? ((AppItemGroup) obj).getCount() : 0;
	}

	@Override
	public Object getGroup(int i) {
		// Any index past the real groups, which means the footer, gives null.
		if (i < groups.size()) {
			return groups.get(i);
		} else {
			return null;
		}
	}

	@Override
	public Object getChild(int i, int i2) {
		Object obj = null;
		// Bounds the child index by the group's count, so an out-of-range index or the footer
		// gives null.
		if (this.getChildrenCount(i) > i2) {
			obj = groups.get(i).getItem(i2);
		}
		return obj;
	}

	@Override
	public long getGroupId(int i) {
		return i;
	}

	@Override
	public long getChildId(int i, int i2) {
		Object obj = getGroup(i);
		if (obj != null) {
			List<Long> keys = ((AppItemGroup) obj).getKeys();
			// A child id is the group's key at the same position, and -1 marks a missing key or
			// the footer. onClick later uses these ids to reach the item.
			return i2 < keys.size() ? keys.get(i2).longValue() : -1;
		} else {
			return -1;
		}
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
		// the extra last group shows a footer view
		if (i == this.getGroupCount() - 1) {
			// The footer is inflated fresh on each call and never gets a tag. If it is later
			// handed back for a real group, the tag check below inflates a new group row instead
			// of casting it.
			LayoutInflater inflater = LayoutInflater.from(owner.getActivity().getApplicationContext());
			view = inflater.inflate(R.layout.item_dc_list_app_button, null);

		} else {
			GroupViewHolder2 holder = null;
			// Reuses the holder kept in a recycled row's tag; an untagged view is not reused.
			if (view != null && view.getTag() != null) {
				holder = (GroupViewHolder2) view.getTag();
			} else {

				Context context = owner.getActivity().getApplicationContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				view = inflater.inflate(R.layout.item_dc_group2, null);

				holder = new GroupViewHolder2(null);
				holder.icon = (ImageView) view.findViewById(R.id.dc_item_group2_icon);
				holder.titleText = (TextView) view.findViewById(R.id.dc_item_group2_title);
				holder.subtitleText = (TextView) view.findViewById(R.id.dc_item_group2_subtitle);
				holder.primarySizeText = (TextView) view.findViewById(R.id.dc_item_group2_primary_size);
				holder.secondarySizeText = (TextView) view.findViewById(R.id.dc_item_group2_secondary_size);
				holder.expandIndicator = (ImageView) view.findViewById(R.id.dc_item_group2_expand_indicator);
				view.setTag(holder);
			}

			Object obj = getGroup(i);
			if (obj != null && obj instanceof AppItemGroup) {
				AppItemGroup item = (AppItemGroup) obj;
				AppTrashItem trashItem = item.getCategory();
				if (trashItem != null) {
					if (trashItem.getAppIcon() != null) {
						holder.icon.setImageDrawable(trashItem.getAppIcon());
					} else {
						holder.icon.setImageResource(trashItem.getIconResId());
					}
					holder.titleText.setText(trashItem.getName());
					holder.subtitleText.setText(trashItem.getVersionText());
				}
				// getPaths must give at least two strings: the first fills the primary size text
				// and the second the secondary one.
				String[] sizes = item.getPaths();
				holder.primarySizeText.setText(sizes[0]);
				holder.secondarySizeText.setText(sizes[1]);

				// The indicator icon follows the group's selection flag.
				holder.expandIndicator.setImageResource(item.isSelected() ? R.drawable.ic_expand : R.drawable.ic_collapse);

				// Expanding while binding keeps the list's open groups matching their selection
				// flags whenever rows are redrawn.
				if (item.isSelected() && owner.listView != null) {
					owner.listView.expandGroup(i);
				}
			}
		}
		return view;
	}

	@Override
	public View getChildView(int i, int i2, boolean b, View view, ViewGroup viewGroup) {
		ChildViewHolder holder = null;
		// Listeners are attached once, when the row is inflated; this adapter handles both kinds
		// of click.
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(owner.getActivity().getApplicationContext());
			view = inflater.inflate(R.layout.item_dc_child_trash, null);

			holder = new ChildViewHolder(null);
			holder.nameText = (TextView) view.findViewById(R.id.dc_item_child_trash_name);
			holder.sizeText = (TextView) view.findViewById(R.id.dc_item_child_trash_size);
			holder.countText = (TextView) view.findViewById(R.id.dc_item_child_trash_count);
			holder.checkBox = (CheckBox) view.findViewById(R.id.dc_item_child_trash_size_checkbox);
			holder.checkArea = (LinearLayout) view.findViewById(R.id.dc_item_child_trash_check_area);
			holder.detailButton = view.findViewById(R.id.dc_item_child_trash_detail_button);
			holder.checkArea.setOnClickListener(this);
			holder.detailButton.setOnClickListener(this);
			view.setTag(holder);

		} else {
			holder = (ChildViewHolder) view.getTag();
		}

		FileTrash item = (FileTrash) getChild(i, i2);
		if (item != null) {
			holder.nameText.setText(item.getShowDescription());
			// formatSize gives two strings: the first goes to the size text and the second to the
			// count text.
			String[] sizes = SizeFormatter.formatSize(item.getSize());
			holder.sizeText.setText(sizes[0]);
			holder.countText.setText(sizes[1]);
			// Checked state is read from the item for the fragment's content type, so the redraw
			// after a toggle shows the new state.
			holder.checkBox.setChecked(item.isSelected(owner.contentType));

			// Stores the child id and hangs the holder on both clickable areas, so onClick can
			// tell which item was tapped.
			holder.itemId = getChildId(i, i2);
			holder.checkArea.setTag(holder);
			holder.detailButton.setTag(holder);
		}
		return view;
	}

	@Override
	public boolean isChildSelectable(int i, int i2) {
		// Rows themselves can't be selected; interaction goes through the check area and the
		// detail button.
		return false;
	}

	@Override
	public void onClick(View view) {
		// Clicks do nothing in edit mode, because setEditable clears this flag.
		if (owner.groupClickEnabled) {
			switch (view.getId()) {
				case R.id.dc_item_child_trash_check_area: {
					ChildViewHolder holder = (ChildViewHolder) view.getTag();
					// Asks DeepCleanManager to set the item's selection to the opposite of what
					// the checkbox shows. The checkbox itself is not touched here; it changes only
					// through the redraw when a change is reported.
					boolean changed = DeepCleanManager.getInstance().updateItemSize(owner.moduleType,
							owner.contentType, holder.itemId, !holder.checkBox.isChecked());
					if (changed) {
						notifyDataSetChanged();
					}
					break;
				}
				case R.id.dc_item_child_trash_detail_button: {
					ChildViewHolder holder = (ChildViewHolder) view.getTag();
					// The same child id first finds the app group in the fragment's content item,
					// then the file entry inside that group.
					AppTrashGroup2 group = (AppTrashGroup2) owner.contentItem.getEntry(holder.itemId);
					// No dialog is opened once the fragment has detached from its activity.
					if (group != null && !owner.detached) {
						DCContentActivity activity = (DCContentActivity) owner.getActivity();
						activity.popupDataCacheDialog((FileTrash) group.getEntry(holder.itemId));
					}
					break;
				}
			}
		}
	}
}
