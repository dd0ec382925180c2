/*
 * Shows provinces as groups and their cities as children of an expandable list, reading all data
 * from RegionBlackFragment. The constructor fills the fragment's per-city and per-province checked
 * maps with false, so the fragment's province and city lists must already be built, and each new
 * adapter resets every check. Group rows show the stored province state and install a
 * GroupClickListener, while child rows show the stored city state. Both kinds of row go through
 * the fragment's updateCheckState to grey out entries already on record.
 */
package com.baidu.mobileguardian.antispam.modules.view;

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
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class RegionAdapter extends BaseExpandableListAdapter {
	final RegionBlackFragment fragment;
    private LayoutInflater inflater;
    public RegionAdapter(RegionBlackFragment fragment, Context context) {
		super();
		this.fragment = fragment;
		inflater = LayoutInflater.from(context);
		// New maps replace any earlier ones, and a city name appearing under two provinces shares
		// one entry.
		fragment.cityChecked = new HashMap<String, Boolean>();
		fragment.provinceChecked = new HashMap<String,Boolean>();
		for(int i=0;i<fragment.provinces.size();i++)
		{
			fragment.provinceChecked.put(fragment.provinces.get(i), false);
			for(int j=0;j<fragment.citiesByProvince.get(i).size();j++)
			{
				fragment.cityChecked.put(fragment.citiesByProvince.get(i).get(j), false);
			
			}
		}
		// references Hack
		Class<Hack> hackClass = Hack.class;
	}
	@Override
	public int getGroupCount() {
		// One group past the end of provinces is reported and drawn as a hidden 84dp placeholder
		// row.
		return fragment.provinces.size()+1;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return fragment.citiesByProvince.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		if(groupPosition==fragment.provinces.size())
		{
			return null;
		}
		return fragment.provinces.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return fragment.citiesByProvince.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		LinearLayout ll;
		CheckBox v;
		// Only newly inflated views are set up here; recycled ones are rebound below.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.antispam_add_location_group_item, parent, false);
			ll = (LinearLayout) convertView.findViewById(R.id.groupAddBtn);
			v = (CheckBox) convertView.findViewById(R.id.addBlack);
		}

		if(groupPosition==fragment.provinces.size())
		{
			ViewGroup.LayoutParams params = convertView.getLayoutParams();
			params.height = DensityUtil.dpToPx(fragment.context, 84);
			convertView.setLayoutParams(params);
			convertView.setVisibility(View.GONE);
		}
		else
		{
			ViewGroup.LayoutParams params = convertView.getLayoutParams();
			params.height = DensityUtil.dpToPx(fragment.context, 66);
			convertView.setLayoutParams(params);
			convertView.setVisibility(View.VISIBLE);
			TextView textGroup = (TextView) convertView
					.findViewById(R.id.location);
			ll = (LinearLayout) convertView.findViewById(R.id.groupAddBtn);
			v = (CheckBox) convertView.findViewById(R.id.addBlack);
			
			v.setChecked(fragment.provinceChecked.get(fragment.provinces.get(groupPosition)));
			ImageView im = (ImageView) convertView.findViewById(R.id.downAndUp);
			textGroup.setText(fragment.provinces.get(groupPosition));
			
			ArrayList<String> child = fragment.citiesByProvince.get(groupPosition);
			// A new listener is set on each bind, so the listener always matches the position the
			// view now shows.
			ll.setOnClickListener(new GroupClickListener(this, groupPosition, child));
			// Provinces with no cities, including those whose single city was dropped while the
			// data was built, show no expand arrow. Otherwise the arrow points up when the group
			// is expanded and down when it is collapsed.
			if (fragment.citiesByProvince.get(groupPosition).size() == 0) {
				im.setVisibility(View.INVISIBLE);
			} else {
				im.setVisibility(View.VISIBLE);
				if (isExpanded == true) {
					im.setImageDrawable(fragment.getResources().getDrawable(
							R.drawable.common_btn_dropdown_up_gray_18));
				} else {
					im.setImageDrawable(fragment.getResources().getDrawable(
							R.drawable.common_btn_dropdown_down_gray_18));
				}
			}
			fragment.updateCheckState(convertView, fragment.provinces.get(groupPosition), null, ll, textGroup);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		CheckBox check;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.antispam_add_location_child_item, parent, false);
			check = (CheckBox) convertView.findViewById(R.id.addBlack);
			// The box is made non-clickable so that a tap reaches the row and ChildClickListener
			// does the toggling; recycled views keep this setting.
			check.setClickable(false);
		}
		// The state comes from cityChecked, which the click listeners keep current.
		boolean res = fragment.cityChecked.get(fragment.citiesByProvince.get(groupPosition)
				.get(childPosition));
		check = (CheckBox) convertView.findViewById(R.id.addBlack);
		check.setChecked(res);
		TextView childTxt = (TextView) convertView.findViewById(R.id.location);
		childTxt.setText(fragment.citiesByProvince.get(groupPosition).get(childPosition));
		// The province name is passed along so that a city under a province already on record is
		// greyed as well.
		fragment.updateCheckState(convertView, fragment.provinces.get(groupPosition), fragment.citiesByProvince.get(groupPosition)
				.get(childPosition), null, childTxt);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
