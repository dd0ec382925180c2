package com.baidu.mobileguardian.modules.garbagecollector.view.customview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.baidu.bairInject.Hack;

/**
 * Groups and children are split into view types. Counts sum across all types, and the subclass
 * builds the views for each type. Also supplies the pinned-header state read by
 * PinnedHeaderExpandableListView.
 */
public abstract class TrashExpandableAdapter extends BaseExpandableListAdapter
{
    public static final int PINNED_HEADER_HIDDEN = 0;
    public static final int PINNED_HEADER_VISIBLE = 1;
    public static final int PINNED_HEADER_PUSHED_UP = 2;

    /**
     * The group toggled when the pinned header is tapped; 0 until a subclass changes it.
     */
    protected int expandedGroup = 0;

    public TrashExpandableAdapter()
    {
        Class<Hack> hackClass = Hack.class; // reference to the injected Hack class
    }

    public int getPinnedState(int groupPosition, int childPosition, ExpandableListView listView)
    {
        // Order matters. A pushed-up position wins even over a collapsed group row. A collapsed
        // group row (child -1) hides the header, and anything else shows it.
        if(isPinnedHeaderPosition(groupPosition, childPosition))
        {
            return PINNED_HEADER_PUSHED_UP;
        }
        else if(childPosition == -1 && !listView.isGroupExpanded(groupPosition))
        {
            return PINNED_HEADER_HIDDEN;
        }

        return PINNED_HEADER_VISIBLE;
    }

    /**
     * Whether the pinned header is pushed up at this position
     *
     * @param groupPosition: the position of the group
     * @param childPosition: the position of the child for current group
     * @return true if the header is pushed up
     */
    public abstract boolean isPinnedHeaderPosition(int groupPosition, int childPosition);

    /**
     * get pinned header count
     *
     * @return the number of pinned headers
     */
    public abstract int getPinnedHeaderCount();

    /**Binds the pinned header to the given position*/
    public void configurePinnedHeader(View header, int groupPosition, int childPosition, ViewGroup parent)
    {
        // The returned view is discarded, so rebinding must update the given header in place.
        bindPinnedHeader(groupPosition, childPosition, header, parent);
    }

    /**
    * Creates or rebinds the pinned header view for the given position
    */
    public abstract View bindPinnedHeader(int groupPosition, int childPosition, View header, ViewGroup parent);

    public int getExpandedGroup()
    {
        return expandedGroup;
    }

    /**
    * A virtual interface for class to determine if we receive click event for group
    */
    public abstract boolean isGroupClickConsumed(int groupPosition);

    /**
     * A virtual interface for class to determine if we receive click event for child
    */
    public abstract boolean isChildClickConsumed(int groupPosition, int childPosition);

    /**
     * The subclass's ids must stay tied to the same item across data changes.
     */
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public abstract int getGroupType(int groupPosition);

    @Override
    public abstract int getGroupTypeCount();

    @Override
    public abstract int getChildType(int groupPosition, int childPosition);

    @Override
    public abstract int getChildTypeCount();

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        return getGroupViewForType(groupPosition, getGroupType(groupPosition), isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        return getChildViewForType(groupPosition, childPosition, getChildType(groupPosition, childPosition), isLastChild, convertView, parent);
    }

    protected abstract View getGroupViewForType(int groupPosition, int groupType, boolean isExpanded, View convertView, ViewGroup parent);

    protected abstract View getChildViewForType(int groupPosition, int childPosition, int childType, boolean isLastChild, View convertView, ViewGroup parent);

    protected abstract int getGroupCountForType(int groupType);

    protected abstract int getChildCountForType(int groupPosition, int childType);

    @Override
    public int getGroupCount()
    {
        int count = 0;
        // Sums every type: two group types with 3 and 5 groups give 8. Recomputed on each call.
        for (int i = 0; i < getGroupTypeCount(); i++)
        {
            count += getGroupCountForType(i);
        }
        return count;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        int count = 0;
        for (int i = 0; i < getChildTypeCount(); i++)
        {
            count += getChildCountForType(groupPosition, i);
        }
        return count;
    }
}
