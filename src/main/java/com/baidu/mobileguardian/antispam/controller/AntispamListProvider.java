/*
 * Builds the list of spam label keywords: nine fixed labels from string resources plus the labels
 * stored in the antispam database. getKeywordsByFrequency reads a per-keyword count from the
 * antispam_settings shared preferences and returns the keywords ordered from highest to lowest
 * count.
 */
package com.baidu.mobileguardian.antispam.controller;

import android.content.Context;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AntispamListProvider {

    /**
     * Returns a new list on every call, always holding the same nine labels in this order, so
     * callers may modify it freely.
     */
    public static List<String> getAntispamTypes(Context context) {
        List<String> types = new ArrayList<String>();
        types.add(context.getString(R.string.antispam_advert));
        types.add(context.getString(R.string.antispam_delivery));
        types.add(context.getString(R.string.antispam_agency));
        types.add(context.getString(R.string.antispam_other_mark_financial));
        types.add(context.getString(R.string.antispam_swindle));
        types.add(context.getString(R.string.antispam_hunter));
        types.add(context.getString(R.string.antispam_takeout));
        types.add(context.getString(R.string.antispam_harry));
        types.add(context.getString(R.string.antispam_insurance));
        return types;
    }

    public static List<String> getDbEntries(Context context) {
        return AntiSpamDataHelper.getInstance(context).getAllLabels();
    }

    public static List<String> getKeywordsByFrequency(Context context) {
        List<String> currentKeywords = new ArrayList<String>();
        List<String> finalKeywords = new ArrayList<String>();

        List<String> traditionalKeywords = getAntispamTypes(context.getApplicationContext());
        List<String> dbKeywords = getDbEntries(context);

        currentKeywords.addAll(traditionalKeywords);
        currentKeywords.addAll(dbKeywords);
        // The TreeMap keeps one entry per label text, merging duplicates between fixed and
        // database labels, and orders keys in natural String order before the count sort.
        Map<String, Integer> frequencyMap = new TreeMap<String, Integer>();
        
        for (int i = 0; i < currentKeywords.size(); i++) {
            // Keywords with no stored count default to 0, so they sort after every keyword that
            // has a positive count.
            int count = SharedPrefsManager.getInstance().getInt(context,
                    "antispam_settings", currentKeywords.get(i), 0);
            frequencyMap.put(currentKeywords.get(i), count);
        }
        List<Map.Entry<String, Integer>> entry_list = new ArrayList<Map.Entry<String, Integer>>(
                frequencyMap.entrySet());
        // Collections.sort is stable, so equal counts keep the TreeMap key order; e.g. {advert:3,
        // agency:0, delivery:3} yields advert, delivery, agency.
        Collections.sort(entry_list, new EntryValueComparator());
        for (Map.Entry<String, Integer> entry : entry_list) {
            finalKeywords.add(entry.getKey());
        }
        return finalKeywords;
    }
}
