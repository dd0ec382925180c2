/*
 * Groups city entries under their provinces, using the province-to-district map from
 * PhoneLocationManager, and lists the cities of a single province. Both methods take a city's name
 * from element [1] of each district array in that map. splitCitiesByProvince writes into two
 * caller-supplied lists: one item for each province whose cities are all present, and one item for
 * each city left over.
 */
package com.baidu.mobileguardian.antispam.util;

import android.content.Context;

import com.baidu.mobileguardian.antispam.engine.a.PhoneLocationManager;
import com.baidu.mobileguardian.antispam.modules.view.BlockItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AreaUtil {

    /**
     * Reads city names from each input item's number field and appends to the output lists without
     * clearing them first, so the caller should pass them empty.
     */
    public static void splitCitiesByProvince(ArrayList<BlockItem> cities, ArrayList<BlockItem> provinceOfCities, ArrayList<BlockItem> citiesText, Context context) {
        Map<String, List<String[]>> provinceMap = PhoneLocationManager.getInstance(context).getDistrictsByProvince();
        Set<String> provinceSet  = provinceMap.keySet();
        List<String> citiesList = new ArrayList<String>();
        for (int i = 0; i < cities.size(); i++) {
            citiesList.add(cities.get(i).number);
        }
        // Example: if a province maps to cities A and B and the input holds A, B and C, a
        // "provice" item for that province goes into provinceOfCities and only C reaches
        // citiesText. A province with an empty city list also passes containsAll and is added.
        for (String key : provinceSet) {
            List<String[]> cityList = provinceMap.get(key); //城市列表
            ArrayList<String> listCities = new ArrayList<String>();
            for (int i = 0; i < cityList.size(); i++) {
                listCities.add(cityList.get(i)[1]);
            }
            if (citiesList.containsAll(listCities)) {
                BlockItem item = new BlockItem();
                item.type = 4;
                item.label = "provice";
                item.number = key;
                provinceOfCities.add(item);
                // removeAll drops every occurrence of each matched city, so duplicate input
                // entries for those cities disappear too.
                citiesList.removeAll(listCities);
            }
        }
        for (int i = 0; i < citiesList.size(); i++) {
            BlockItem item = new BlockItem();
            item.type = 4;
            item.label = "city";
            item.number = citiesList.get(i);
            citiesText.add(item);
        }

    }
    /**
     * If the province is not a key of the map, get returns null and cityList.size() throws
     * NullPointerException.
     */
    public static ArrayList<String> getCitiesOfProvince(String province, Context context) {
        Map<String, List<String[]>> provinceMap = PhoneLocationManager.getInstance(context).getDistrictsByProvince();
        List<String[]> cityList = provinceMap.get(province);
        ArrayList<String> listCities = new ArrayList<String>();
        for (int i = 0; i < cityList.size(); i++) {
            listCities.add(cityList.get(i)[1]);
        }
        return listCities;
    }
}
