/*
 * Runs the region page of the block-list picker. It builds a sorted list of provinces with their
 * cities, shows them through a RegionAdapter and a ChildClickListener, and greys out regions
 * already in the block cache. The user's picks become type-4 BlockItems. onCreate must run before
 * onCreateView, which uses the context and cached records that onCreate stores.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.engine.a.PhoneLocationManager;
import com.baidu.mobileguardian.antispam.modules.markapi.CountListener;
import com.baidu.mobileguardian.antispam.modules.usermark.BlockCache;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class RegionBlackFragment extends Fragment {
	private ExpandableListView listView;
	Context context;
	private Activity activity;
	RegionAdapter adapter;
	
	HashMap<String, Boolean> cityChecked ;
	HashMap<String, Boolean> provinceChecked ;
	/**
	 * Holds city names, plus province names for provinces shown without cities.
	 */
	ArrayList<String> selectedCities = new ArrayList<String>();
	ArrayList<String> provinces = new ArrayList<String>();
	ArrayList<ArrayList<String>> citiesByProvince = new ArrayList<ArrayList<String>>();
	private ArrayList<BlockItem> existingItems = new ArrayList<BlockItem>();

	CountListener callback;

	public RegionBlackFragment() {
		// references Hack
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		context = activity.getApplicationContext();
		BlockCache cache = BlockCache.getInstance();
		existingItems = cache.getRecords();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

	
		View view = null;
		view = inflater.inflate(R.layout.antispam_add_location_black_item,
				container, false);

		// The region data must be built before the adapter, because the adapter's constructor
		// fills the checked maps from these lists.
		buildRegionData(context);
		listView = (ExpandableListView) view.findViewById(R.id.expandList);
		listView.setGroupIndicator(null);
		adapter = new RegionAdapter(this, context);
		listView.setAdapter(adapter);
		listView.setOnChildClickListener(new ChildClickListener(
				this));

		return view;
	}

	public void setCallback(CountListener callback) {
		this.callback = callback;
	}

	/**
	 * Greys and disables a row when its province is on record with the label provice, or, for a
	 * city row, when that city is on record with the label city. Otherwise it re-enables the row
	 * and restores black text. city is null for a province row, and then ll must be non-null,
	 * since the add button follows the row's state. For example, a record labelled provice for one
	 * province greys that province's row and every one of its city rows.
	 */
	public void updateCheckState(View v, String province, String city,
			LinearLayout ll, TextView tv) {
		boolean procviceDisabled = false;
		for (int i = 0; i < existingItems.size(); i++) {
			if (existingItems.get(i).label != null
					&& existingItems.get(i).label.equals("provice")
					&& existingItems.get(i).number.equals(province)) {
				v.setEnabled(false);
				tv.setTextColor(getResources().getColor(
						R.color.common_grey));
				procviceDisabled = true;
				break;
			}
		}
		if (city == null && procviceDisabled) {
			ll.setEnabled(false);
		}
		if (city != null && !procviceDisabled) {
			for (int i = 0; i < existingItems.size(); i++) {
				if (existingItems.get(i).label != null
						&& existingItems.get(i).label.equals("city")
						&& existingItems.get(i).number.equals(city)) {
					v.setEnabled(false);
					tv.setTextColor(getResources().getColor(
							R.color.common_grey));
					procviceDisabled = true;
					break;
				}
			}
		}
		if (!procviceDisabled && city != null) {

			v.setEnabled(true);
			tv.setTextColor(getResources().getColor(
					R.color.common_black));
		} else if (!procviceDisabled && city == null) {
			ll.setEnabled(true);
			v.setEnabled(true);
			tv.setTextColor(getResources().getColor(
					R.color.common_black));
		}

	}

	/**
	 * Fills provinces and citiesByProvince from the location map, sorting both with Chinese
	 * collation. Element 1 of each district array is used as the city name.
	 */
	public void buildRegionData(Context context) {
		provinces.clear();
		citiesByProvince.clear();
		Map<String, List<String[]>> map = PhoneLocationManager.getInstance(
				context).getDistrictsByProvince();
		Collator clt = Collator.getInstance(Locale.CHINA);
		Set<String> provinceSets = map.keySet();

		List<String> provinceList = new ArrayList<String>();
		provinceList.addAll(provinceSets);
        // The cq string is swapped for its replacement before sorting and restored afterwards, so
        // that entry is ordered as if it were the replacement. The same swap is applied to that
        // province's cities, where the cq string must appear.
        if(provinceList.contains(getString(R.string.antispam_provice_cq)))
        {
        	provinceList.set(provinceList.indexOf(getString(R.string.antispam_provice_cq)), getString(R.string.antispam_provice_cq_replace));
        }
		Collections.sort(provinceList,clt);
		if(provinceList.contains(getString(R.string.antispam_provice_cq_replace)))
        {
        	provinceList.set(provinceList.indexOf(getString(R.string.antispam_provice_cq_replace)), getString(R.string.antispam_provice_cq));
        }
		for (String province : provinceList) {
			provinces.add(province);
			List<String[]> cityInfos = map.get(province);
			ArrayList<String> cities = new ArrayList<String>();
			for (int j = 0; j < cityInfos.size(); j++) {
				cities.add(cityInfos.get(j)[1]);
			}
			if(province.equals(getString(R.string.antispam_provice_cq)))
	        {
	        	cities.set(cities.indexOf(getString(R.string.antispam_provice_cq)), getString(R.string.antispam_provice_cq_replace));
	        }
			Collections.sort(cities, clt); // 排序
			if(province.equals(getString(R.string.antispam_provice_cq)))
	        {
	        	cities.set(cities.indexOf(getString(R.string.antispam_provice_cq_replace)), getString(R.string.antispam_provice_cq));
	        }
			// A province with a single city other than the hk string gets an empty city list and
			// is shown as a province alone.
			if(cities.size()==1&&!cities.get(0).equals(getString(R.string.antispam_provice_hk)))
			{
				cities.clear();
			}
			citiesByProvince.add(cities);

			
		}

	}

	/**
	 * Adapter position of a row view of a RecyclerView.
	 */
	public static int getViewPosition(View view) {
		// Throws ClassCastException when the parent is not a RecyclerView.
		return ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
	}

	/**
	 * Every selected name becomes a type-4 BlockItem. Then one statistics report is sent per fully
	 * checked province, whose cities are removed from the count, and one more per remaining name.
	 * Example: province A fully checked with cities a1 and a2, plus city b1, gives three items,
	 * one province report and one city report. The selection list is cleared, but the checked maps
	 * stay as they are.
	 */
	public ArrayList<BlockItem> drainSelectedItems() {
		ArrayList<BlockItem> removed = new ArrayList<BlockItem>();
		// 加入选中的市级单位
		for (int i = 0; i < selectedCities.size(); i++) {
			BlockItem item = new BlockItem();
			item.type = 4;
			item.label = null;
			item.number = selectedCities.get(i);
			removed.add(item);
		}
		for (int n = 0; n < provinces.size(); n++) {
			if (provinceChecked.get(provinces.get(n))) {
				StatisticsReporter
						.reportCommand(7005, 1, "11", "1");
				selectedCities.removeAll(citiesByProvince.get(n));
			}
		}

		for (int a = 0; a < selectedCities.size(); a++) {
			StatisticsReporter
					.reportCommand(7005, 1, "11", "2");
		}
		selectedCities.clear();
		return removed;
	}
}
