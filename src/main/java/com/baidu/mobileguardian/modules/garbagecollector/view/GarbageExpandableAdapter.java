/*
 * Feeds a two-level trash list. Each group (a TrashItem) holds rows (TrashGroupItem), and a row
 * shows its TrashCategory sub-items inline when its visible flag is set. Child positions are
 * therefore flat, and findChildPosition turns them back into a row index and a sub-item index.
 * Views keep a holder in their tag, which shared listeners read to find their item. Check changes
 * go to ConfigureManager as white-list entries keyed by a clean type chosen from the group index.
 * Actions reach the screen as Messages with what codes 3 to 7, sent to the callback given to
 * setCallback.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.engine.configure.ConfigureType;
import com.baidu.mobileguardian.engine.configure.ConfigureManager;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashCategory;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashExpandableAdapter;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashItem;
import com.baidu.mobileguardian.modules.garbagecollector.view.swipe.SwipeTouchHandler;

import java.util.ArrayList;

public class GarbageExpandableAdapter extends TrashExpandableAdapter {  
  
	private int itemType;
	protected Context context;
	/**
	 * A group's index in this list is also its index into children, and it picks the group's clean
	 * type and icon size.
	 */
	protected ArrayList<TrashItem> groups;
	/**
	 * children.get(g) holds the rows of group g; each row's own children list holds its
	 * TrashCategory sub-items.
	 */
	protected ArrayList<ArrayList<TrashGroupItem>> children;
	private ConfigureManager trashManager;
	/**
	 * Indexed by group kind; its length is the group type count. Pinned headers always use entry
	 * 0.
	 */
	protected int[] groupLayouts;
	
	/**
	 * Index 0 is the row layout and index 1 the sub-item layout, matching getChildType.
	 */
	protected int[] childLayouts;
	/**
	 * Must be set through setCallback before any click. Every listener, both toggles and
	 * isGroupClickConsumed call it directly.
	 */
	OnMessageClickListener callback;
	/**
	 * Replaced on each bind of a group-3 row, so it holds the swipe handler of the last such row
	 * bound. DeleteItemListener uses it to slide the open row shut.
	 */
	SwipeTouchHandler checkAnimator;
	private Object lastTag = null;
    /**
     * One shared instance of each listener serves every row; each finds its row through the holder
     * tag on the clicked view.
     */
    private OnClickListener itemCheckListener = new ItemCheckListener(this);
	private OnClickListener childClickListener = new ChildActionListener(this);
	private OnClickListener dispatchClickListener = new ItemDispatchListener(this);
	private OnClickListener detailClickListener = new ShowDetailListener(this);
	private OnClickListener deleteClickListener = new DeleteItemListener(this);
    
	public GarbageExpandableAdapter(Context context, int[] groupLayouts, int[] childLayouts,
			int itemType, ArrayList<TrashItem> groupList, ArrayList<ArrayList<TrashGroupItem>> childList) {
		this.context = context;
		// The white-list store that toggleItem and toggleGroupItem write to.
		trashManager = ConfigureManager.getInstance(this.context);
		this.groupLayouts = groupLayouts;
		this.childLayouts = childLayouts;
		this.groups = groupList;
		this.children = childList;
		this.itemType = itemType;
		Class<Hack> hackClass = Hack.class;
	}
  
	/** Header View */
	@Override  
    public int getPinnedHeaderCount() {   
        return groups.size();  
    }  
  
    /** Header View */
    @Override  
    public View bindPinnedHeader(int groupPosition, int pinnedState, View header, 
    		ViewGroup parent) {  
    	GroupViewHolder groupHolder;
    	// The header is built from groupLayouts[0] whatever the group's kind. A reused header
    	// keeps its holder and is only refilled.
    	if (header == null) {
            header = LayoutInflater.from(context).inflate(groupLayouts[0], null);
            groupHolder = new GroupViewHolder(this);
            groupHolder.type = getGroupType(groupPosition);
            groupHolder.icon = (ImageView) header.findViewById(R.id.group_img);
            groupHolder.title = (TextView) header.findViewById(R.id.group_title);
            groupHolder.subtitle = (TextView) header.findViewById(
            		R.id.group_subtitle);
            groupHolder.detail = (TextView) header.findViewById(R.id.group_size);
            groupHolder.count = (TextView) header.findViewById(R.id.group_unit);
            groupHolder.arrow = (ImageView) header.findViewById(
            		R.id.image_indicator);
            groupHolder.divider = header.findViewById(R.id.group_divider);
            header.setTag(groupHolder);
        } else {  
            groupHolder = (GroupViewHolder) header.getTag();
        }
    	TrashItem groupItem = (TrashItem) getGroup(groupPosition);
    	groupHolder.position = groupPosition;
    	// Records this group in the inherited expandedGroup field.
    	expandedGroup = groupPosition;
    	groupHolder.icon.setImageResource(groupItem.level);  
    	groupHolder.title.setText(groupItem.name);
    	groupHolder.subtitle.setText(groupItem.path);
    	groupHolder.detail.setText(groupItem.sizeText);
    	groupHolder.count.setText(groupItem.unitText);
        groupHolder.divider.setVisibility(View.GONE);
        // An empty group hides its arrow but keeps its space, because it uses INVISIBLE and not
        // GONE.
        groupHolder.arrow.setVisibility(groupItem.size == 0 ? View.INVISIBLE 
        		: View.VISIBLE);
        groupHolder.arrow.setBackgroundResource(groupItem.selected ? 
        		R.drawable.arrow_up_bg : R.drawable.arrow_down_bg);
        return header;    
    }  
    
    @Override  
    public boolean isPinnedHeaderPosition(int groupPosition, int childPos) {  
    	// Pinned at a group's last flat child, or at -1 when the group has no children. For
    	// example, with 4 flat children, position 3 is pinned.
    	return (childPos == getChildrenCount(groupPosition) - 1) || (childPos == -1 
    			&& getChildrenCount(groupPosition) == 0);
    }  
  
    @Override  
	public boolean isGroupClickConsumed(int groupPosition) {
    	// The what=6 message goes out for every group click, before the emptiness check, with the
    	// group's size boxed in obj.
    	Message msg = new Message();
    	msg.what = 6;
    	msg.arg1 = groupPosition;
    	msg.obj = groups.get(groupPosition).size;
    	callback.onClick(msg);
    	// A group with no children or a size of 0 is not consumed, so false leaves it to default
    	// handling.
    	if(getChildrenCount(groupPosition) == 0 || groups.get(groupPosition).size 
    			== 0) {
    		return false;
    	}
		// Otherwise the click flips selected, which drives the arrow, and the list redraws.
		groups.get(groupPosition).selected = !groups.get(groupPosition).selected;
		notifyDataSetChanged();
		return true;
	}
    
    @Override  
	public boolean isChildClickConsumed(int groupPosition, int childPosition) {
    	// Only a row entry (sub index -1) that has sub-items is handled. Flipping its visible flag
    	// inserts its sub-items into the flat positions or removes them.
    	int[] pos = findChildPosition(groupPosition, childPosition);
    	if (pos[1] != -1 || children.get(groupPosition).get(pos[0]).children.size() == 0) {
    		return false;
    	}
		children.get(groupPosition).get(pos[0]).visible = !children
				.get(groupPosition).get(pos[0]).visible;
		notifyDataSetChanged();
		return true;
	}
    
    @Override  
	public int getGroupTypeCount() {
		return groupLayouts.length;
	}
    
    @Override  
	public int getGroupType(int groupPosition){
		return groups.get(groupPosition).kind;
	}
    
    @Override
    public int getChildTypeCount() {
        return childLayouts.length;
    }
    
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Rows are type 0 and sub-items are type 1.
        return (findChildPosition(groupPosition, childPosition)[1] == -1 ? 0 : 1);
    }
    
    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }
    
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the TrashGroupItem for a row entry or the TrashCategory for a sub-item, so
		// callers check the type before casting.
		int[] temp = findChildPosition(groupPosition, childPosition);
		return temp[1] == -1 ? children.get(groupPosition).get(temp[0])
				: children.get(groupPosition).get(temp[0]).children
						.get(temp[1]);
	}
     
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are flat positions, so they shift whenever a row above expands or collapses.
        return childPosition;
    } 
    
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    
	@Override
	protected int getGroupCountForType(int groupType) {
		// All groups but one count as type 0, and any other type counts as one group; for example,
		// 5 groups give 4 for type 0.
		return groupType == 0 ? groups.size() - 1 : 1;
	}
	
	@Override
	protected int getChildCountForType(int groupType, int childType) {
		int retVal = 0;
		// Group type 4 reports no children at all.
		if(groupType == 4) {
			return retVal;
		}
		// Rows are counted in children at the index passed as groupType.
		if(childType == 0) {
			return children.get(groupType).size();
		}
		// Sub-items count only under expanded rows. For example, rows with 2 (visible) and 3
		// (hidden) sub-items give 2.
		for(TrashGroupItem item : children.get(groupType)) {
			retVal = item.visible ? retVal + item.children.size() : retVal;
		}
		return retVal;
	}
	
	@Override
	protected View getGroupViewForType(int groupPosition, int groupType,
			boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder groupHolder;
		// Non-zero kinds are inflated once and returned without any data binding.
		if (groupType != 0) {
			if (null == convertView) {
				convertView = LayoutInflater.from(context).inflate(
						groupLayouts[groupType], null);
			}
		} else {
			if (convertView == null || ((GroupViewHolder)convertView.getTag())
					.type != groupType) { // 解决ListView Item 复用问题
				convertView = LayoutInflater.from(context).inflate(
						groupLayouts[groupType], null);
				groupHolder = new GroupViewHolder(this);
				groupHolder.type = getGroupType(groupPosition);
				groupHolder.icon = (ImageView) convertView.findViewById(
						R.id.group_img);
				groupHolder.title = (TextView) convertView.findViewById(
						R.id.group_title);
				groupHolder.subtitle = (TextView) convertView.findViewById(
						R.id.group_subtitle);
				groupHolder.detail = (TextView) convertView.findViewById(
						R.id.group_size);
				groupHolder.count = (TextView) convertView.findViewById(
						R.id.group_unit);
				groupHolder.arrow = (ImageView) convertView.findViewById(
						R.id.image_indicator);
				groupHolder.divider = convertView.findViewById(
						R.id.group_divider);
				groupHolder.footer = convertView.findViewById(
						R.id.root_footer);
				convertView.setTag(groupHolder);
			} else {
				groupHolder = (GroupViewHolder) convertView.getTag();
			}
			TrashItem groupItem = (TrashItem) getGroup(groupPosition);
			groupHolder.icon.setImageResource(groupItem.level);
			groupHolder.title.setText(groupItem.name);
			groupHolder.subtitle.setText(groupItem.path);
			groupHolder.detail.setText(groupItem.sizeText);
			groupHolder.count.setText(groupItem.unitText);
			// Copies the list's expansion state into the model, so the arrow and later group
			// clicks match what is shown.
			groupItem.selected = isExpanded;
			groupHolder.arrow.setVisibility(groupItem.size == 0 ? 
					View.INVISIBLE : View.VISIBLE);
			groupHolder.arrow.setBackgroundResource(groupItem.selected ? 
					R.drawable.arrow_up_bg : R.drawable.arrow_down_bg);
			groupHolder.divider.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	@Override
	protected View getChildViewForType(int groupPosition, int childPosition,
			int childType, boolean isLast, View convertView, ViewGroup parent) {
		ChildViewHolder childViewHolder;
		// childType 0 binds a TrashGroupItem row and childType 1 a TrashCategory sub-item. Each
		// branch builds its own holder from its own layout.
		if(childType == 0) {
			if (convertView == null || ((ChildViewHolder)convertView
					.getTag()).viewType != childType) { // 解决ListView Item 复用问题
				convertView = LayoutInflater.from(context).inflate(
						childLayouts[childType], null);
				childViewHolder = new ChildViewHolder();
				childViewHolder.viewType = childType;
				childViewHolder.icon = (ImageView) convertView
						.findViewById(R.id.expend_child_img);
				childViewHolder.name = (TextView) convertView
						.findViewById(R.id.group_title);
				childViewHolder.size = (TextView) convertView
						.findViewById(R.id.group_size);
				childViewHolder.count = (TextView) convertView
						.findViewById(R.id.group_unit);
				childViewHolder.expandButton = (ImageButton) convertView
						.findViewById(R.id.image_indicator);
				// The arrow only shows state; the row's listeners do the expanding.
				childViewHolder.expandButton.setClickable(false);
				childViewHolder.checkBox = (CheckBox) convertView
						.findViewById(R.id.group_checkbox);
				childViewHolder.container = convertView
						.findViewById(R.id.child_item_container);
				childViewHolder.divider = convertView
						.findViewById(R.id.group_divider);
				childViewHolder.footer = convertView
						.findViewById(R.id.root_footer);
				childViewHolder.touchArea = convertView
						.findViewById(R.id.container);
				childViewHolder.actionArea = convertView
						.findViewById(R.id.action_container);
				childViewHolder.actionButton = (Button) convertView
						.findViewById(R.id.delete);
				// For group-3 rows this tag is overwritten below with the flat position.
				childViewHolder.actionButton.setTag(childViewHolder);
				convertView.setTag(childViewHolder);
			} else {
				childViewHolder = (ChildViewHolder) convertView.getTag();
			}
			// Positions are rewritten on every bind because a recycled holder still carries its
			// previous row's positions.
			childViewHolder.groupPos = groupPosition;
			childViewHolder.childPos = childPosition;
			TrashGroupItem item = (TrashGroupItem) getChild(groupPosition,
					childPosition);
			// Uses the item's drawable when present; otherwise item.position is passed as an image
			// resource id.
			if (item.icon != null) {
				childViewHolder.icon.setImageDrawable(item.icon);
			} else {
				childViewHolder.icon.setImageResource(item.position);
			}
			childViewHolder.name.setText(item.name);
			childViewHolder.size.setText(item.sizeText);
			childViewHolder.count.setText(item.unitText);
			childViewHolder.expandButton.setBackgroundResource(item.visible ? 
					R.drawable.arrow_up_bg : R.drawable.arrow_down_bg);
			childViewHolder.checkBox.setChecked(item.clickable);
			// The checkbox only mirrors item.clickable. Taps go to the container, whose listener
			// flips the model and the box together.
			childViewHolder.checkBox.setClickable(false);
			childViewHolder.checkBox.setTag(childViewHolder);
			// The first row of a group hides its divider.
			childViewHolder.divider.setVisibility(childPosition == 0 ? 
					View.GONE : View.VISIBLE);
			childViewHolder.footer.setVisibility(View.GONE);
			// Groups 1 and 2 use the primary icon size and every other group the large one. Height
			// is set equal to width, which keeps the icon square.
			if(groupPosition == 1 || groupPosition == 2) {
				ViewGroup.LayoutParams layoutParams = 
						childViewHolder.icon.getLayoutParams();
				layoutParams.width = context.getResources().
						getDimensionPixelSize(
								R.dimen.category_sub_item_icon_size_primary);
				layoutParams.height = layoutParams.width;
				childViewHolder.icon.setLayoutParams(layoutParams);
			} else {
				ViewGroup.LayoutParams layoutParams = 
						childViewHolder.icon.getLayoutParams();
				layoutParams.width = context.getResources().
						getDimensionPixelSize(
								R.dimen.category_sub_item_icon_size_large);
				layoutParams.height = layoutParams.width;
				childViewHolder.icon.setLayoutParams(layoutParams);
			}
			// A new listener is made on each bind; returning false leaves touches to the view's
			// own handling.
			NoopTouchListener noopTouchListener = new NoopTouchListener(this);
			childViewHolder.touchArea.setOnTouchListener(noopTouchListener);
			// Group 3 rows can be swiped open to a delete button. The button's tag becomes the
			// flat position that DeleteItemListener reads.
			if(groupPosition == 3) {
				checkAnimator = new SwipeTouchHandler(childViewHolder.touchArea, 
						context);
				childViewHolder.actionButton.setTag(childViewHolder.childPos);
				childViewHolder.actionButton.
				    setOnClickListener(deleteClickListener);
			} else {
				convertView.setOnLongClickListener(null);
			}
			// Removable rows show a checkbox toggled through the container, and only group 2 also
			// reports whole-row taps. Other rows show the expand arrow and expand on a tap on
			// either the row or the container.
			if(item.removable) {
				childViewHolder.expandButton.setVisibility(View.GONE);
				childViewHolder.checkBox.setVisibility(View.VISIBLE);
				convertView.setOnClickListener(null);
				childViewHolder.container.setOnClickListener(
						dispatchClickListener);
				childViewHolder.container.setTag(childViewHolder);
				convertView.setBackgroundResource(R.drawable.bg_list_item_normal);
				if(groupPosition == 2) {
		    		convertView.setOnClickListener(childClickListener);
		    	}
			} else {
				childViewHolder.expandButton.setVisibility(View.VISIBLE);
				childViewHolder.checkBox.setVisibility(View.GONE);
				convertView.setOnClickListener(itemCheckListener);
				childViewHolder.container.setOnClickListener(itemCheckListener);
				childViewHolder.container.setTag(childViewHolder);
				convertView.setBackgroundResource(R.drawable.bg_list_item_pressed);
			}
		} else {
			if (convertView == null || ((ChildViewHolder)convertView
					.getTag()).viewType != childType) { // 解决ListView Item 复用问题
				convertView = LayoutInflater.from(context).inflate(
						childLayouts[childType], null);
				childViewHolder = new ChildViewHolder();
				childViewHolder.viewType = childType;
				childViewHolder.name = (TextView) convertView
						.findViewById(R.id.group_title);
				childViewHolder.size = (TextView) convertView
						.findViewById(R.id.group_size);
				childViewHolder.count = (TextView) convertView
						.findViewById(R.id.group_unit);
				childViewHolder.checkBox = (CheckBox) convertView
						.findViewById(R.id.group_checkbox);
				childViewHolder.childContainer = (LinearLayout) convertView
						.findViewById(R.id.child_item_container);
				convertView.setTag(childViewHolder);
			} else {
				childViewHolder = (ChildViewHolder) convertView.getTag();
			}
			childViewHolder.groupPos = groupPosition;
			childViewHolder.childPos = childPosition;
			// On a sub-item, a tap on the container toggles its check; a tap elsewhere on the row
			// opens its detail.
			TrashCategory childItem = (TrashCategory) getChild(groupPosition,
					childPosition);
			childViewHolder.name.setText(childItem.title);
			childViewHolder.size.setText(childItem.sizeText);
			childViewHolder.count.setText(childItem.unitText);
			childViewHolder.checkBox.setChecked(childItem.checked);
			childViewHolder.childContainer.setTag(childViewHolder);
			childViewHolder.childContainer.
				setOnClickListener(dispatchClickListener);
			convertView.setOnClickListener(detailClickListener);
		}

		return convertView;
	}
	
	// Maps a flat child position to {item index, sub-item index or -1}
	final int[] findChildPosition(int groupPos, int childPos) {
		// Each row takes one position, followed by its sub-items if visible. With rows A (visible,
		// 2 sub-items) and B: 0→{0,-1}, 1→{0,0}, 2→{0,1}, 3→{1,-1}. A position past the end falls
		// through to {0,0}.
		int[] retVal = new int[] { 0, 0 };
		for (int i = 0; i < children.get(groupPos).size(); i++) {
			childPos--;
			if (childPos == -1) {
				retVal[0] = i;
				retVal[1] = -1;
				break;
			}
			if (children.get(groupPos).get(i).visible) {
				childPos -= children.get(groupPos).get(i).children.size();
				if (childPos < 0) {
					retVal[0] = i;
					// childPos is now minus the distance back from the end of this row's
					// sub-items, so size plus childPos gives the sub index. For example, with size
					// 2 and -2, the result is 0.
					retVal[1] = children.get(groupPos).get(i).children.size()
							+ childPos;
					break;
				}
			}
		}
		return retVal;
	}

	public void setCallback(OnMessageClickListener callback) {
		this.callback = callback;
	}
	
	/**
	 * Flips one category's check. An unchecked category is white-listed in trashManager under its
	 * subtitle and the group's clean type, so the next scan leaves it unchecked; checking it again
	 * removes it. It then reports what=4 with the row index (not the flat position).
	 */
	void toggleItem(ChildViewHolder holder, TrashCategory clickChild) {
		clickChild.checked = !clickChild.checked; // Switch
		if (!clickChild.checked) {
			trashManager.addConfigure(clickChild.subtitle, getCleanType(holder.groupPos));
		} else {
			trashManager.removeConfigure(clickChild.subtitle, getCleanType(holder.groupPos));
		}
		
		// The holder may lack a checkbox; the model and the white list change either way.
		if(holder.checkBox != null) {
		    holder.checkBox.setChecked(clickChild.checked);
		}
		Message msg = new Message();
		msg.what = 4;
		msg.arg1 = holder.groupPos;
		msg.arg2 = findChildPosition(holder.groupPos, holder.childPos)[0]; // for map
		msg.obj = clickChild;
		callback.onClick(msg);
	}
	
	/**
	 * Flips a whole row. Unchecked, the row name and every data item's showWording are added to
	 * the white list together under the same clean type; checked, they are removed.
	 */
	void toggleGroupItem(ChildViewHolder holder, TrashGroupItem clickGroup) {
		clickGroup.clickable = !clickGroup.clickable;
		if (!clickGroup.clickable) {
			trashManager.addConfigure(clickGroup.name, getCleanType(holder.groupPos));
			// Each data item's showWording is written as well, so a row makes one store call for
			// every item in all its categories.
			for(TrashCategory child : clickGroup.children) {
				for(BaseTrashData data : child.items) {
					trashManager.addConfigure(data.showWording, getCleanType(holder.groupPos));
				}
			}
		} else {
			trashManager.removeConfigure(clickGroup.name, getCleanType(holder.groupPos));
			for(TrashCategory child : clickGroup.children) {
				for(BaseTrashData data : child.items) {
					trashManager.removeConfigure(data.showWording, getCleanType(holder.groupPos));
				}
			}
		}
		
		if(holder.checkBox != null) {
			holder.checkBox.setChecked(clickGroup.clickable);
	    }
		// Same what=4 shape as toggleItem: the group in arg1, the row index in arg2 and the row
		// itself in obj.
		Message msg = new Message();
		msg.what = 4;
		msg.obj = clickGroup;
		msg.arg1 = holder.groupPos;
		msg.arg2 = findChildPosition(holder.groupPos, holder.childPos)[0]; // for map
		callback.onClick(msg);
	}
	
	private ConfigureType getCleanType(int groupPos) {
		// Groups 0, 1 and 2 map to eType1, eType2 and eType3; any other index, 3 included, maps to
		// eType4.
		if(groupPos == 0) {
			return ConfigureType.eType1;
		} else if(groupPos == 1) {
			return ConfigureType.eType2;
		}else if(groupPos == 2) {
			return ConfigureType.eType3;
		}
		return ConfigureType.eType4;
	}
	
}
