/*
 * Handles taps on city rows of the region list. It flips the row's check box and copies the new
 * state into the fragment's per-city map and selection list, then reports the new selection size.
 * It then works out whether every city of that province is now checked and stores that in the
 * province map and in the province row, if that row is visible.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
	final RegionBlackFragment fragment;

	ChildClickListener(RegionBlackFragment fragment) {
		super();
		this.fragment = fragment;
		// references Hack
		Class<Hack> hackClass = Hack.class;
	}
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Rows for cities already on record are disabled by updateCheckState, so taps on them
		// change nothing, though the click is still reported as handled.
		if (v.isEnabled()) {
			CheckBox childBox = (CheckBox) v.findViewById(R.id.addBlack);
			childBox.setChecked(!childBox.isChecked());
			
			fragment.cityChecked.put(fragment.citiesByProvince.get(groupPosition).get(childPosition),
					childBox.isChecked());
			if (childBox.isChecked() == true) 
			{
				fragment.selectedCities.add(fragment.citiesByProvince.get(groupPosition)
						.get(childPosition));	
			} 
			else 
			{
				fragment.selectedCities.remove(fragment.citiesByProvince.get(groupPosition)
						.get(childPosition));
			}
			fragment.callback.onCountChanged(4, fragment.selectedCities.size());
			// With three cities of which two are checked, the loop stops at the unchecked one and
			// the province stays unchecked.
			boolean allchecked = true;
			for (int i = 0; i < fragment.citiesByProvince.get(groupPosition).size(); i++) {
				if (fragment.cityChecked.get(fragment.citiesByProvince.get(groupPosition).get(i)) == false) {
					allchecked = false;
					break;
				}
			}
			fragment.provinceChecked.put(fragment.provinces.get(groupPosition), allchecked);
			// Only rows currently attached to the list are searched; the first one whose location
			// text equals the province name is taken.
			for (int m = 0; m < parent.getChildCount(); m++) {
				View view = parent.getChildAt(m);
				if (((TextView) view.findViewById(R.id.location)).getText()
						.toString().equals(fragment.provinces.get(groupPosition))) {
					((CheckBox) view.findViewById(R.id.addBlack))
							.setChecked(allchecked);
					break;
				}
			}

		}

		return true;
	}
}
