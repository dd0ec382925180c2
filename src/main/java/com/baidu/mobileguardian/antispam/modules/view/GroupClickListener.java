/*
 * Handles taps on a province row's add button. It flips the stored province state and applies it
 * to every city of that province, or to the province name itself when the province has no cities.
 * It keeps the fragment's selection list, per-city map and province map in step, then reports the
 * new selection size.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;
import android.widget.CheckBox;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

import java.util.ArrayList;

class GroupClickListener implements View.OnClickListener {
	final RegionAdapter adapter;
	final int groupIndex ;
	final ArrayList child;
	GroupClickListener(RegionAdapter adapter, int groupIndex,
			ArrayList child) {
		super();
		this.adapter = adapter;
		this.groupIndex = groupIndex;
		this.child = child;
		// references Hack
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View v) {
		String group = adapter.fragment.provinces.get(groupIndex);
		// The toggle starts from the provinceChecked map rather than from the check box, so the
		// map decides the new state.
		boolean checked = adapter.fragment.provinceChecked.get(group);
		CheckBox groupCheck = (CheckBox) v.findViewById(R.id.addBlack);
		groupCheck.setChecked(!checked);
		checked = groupCheck.isChecked();
		if(child.size()==0)
		{
			if (checked == true) {
				if(!adapter.fragment.selectedCities.contains(group))
				{
					adapter.fragment.selectedCities.add(group);
				}
				
			} else {
				if(adapter.fragment.selectedCities.contains(group))
				{
					adapter.fragment.selectedCities.remove(group);
				}
			}
		}
		for (int j = 0; j < child.size(); j++) {
			if (checked == true) {
				// The contains guard keeps each name in the list at most once: with three cities
				// of which one is already selected, checking the province adds only the other two.
				if(!adapter.fragment.selectedCities.contains(child.get(j)))
				{
					adapter.fragment.selectedCities.add((String) child.get(j));
				}
				
			} else {
				if(adapter.fragment.selectedCities.contains(child.get(j)))
				{
					adapter.fragment.selectedCities.remove((String) child.get(j));
				}
			}
			boolean childIsLastChild;
			if (j == child.size() - 1) {
				childIsLastChild = false;
			} else {
				childIsLastChild = true;
			}

			View childView = adapter.getChildView(groupIndex, j, childIsLastChild, null,
					null);
			CheckBox childCheck = ((CheckBox) childView
					.findViewById(R.id.addBlack));
			childCheck.setChecked(checked);

			adapter.fragment.cityChecked.put(adapter.fragment.citiesByProvince.get(groupIndex).get(j),
					checked);
			adapter.notifyDataSetChanged();
		}
		adapter.fragment.provinceChecked.put(adapter.fragment.provinces.get(groupIndex), checked);
		adapter.fragment.callback.onCountChanged(4, adapter.fragment.selectedCities.size());
	}
}
