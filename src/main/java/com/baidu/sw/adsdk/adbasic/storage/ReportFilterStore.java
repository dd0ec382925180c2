package com.baidu.sw.adsdk.adbasic.storage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportFilterStore {

    /**
     * A null or empty list leaves the stored filter untouched; clearReportFilter is the way to
     * remove it. Otherwise the whole "ReportFilter" array is replaced.
     */
    public static void saveReportFilter(List<String> packages) {
        if (packages == null || packages.isEmpty()) {
            return;
        }

        ConfigStore handle = ConfigStore.getInstance();
        handle.lock(false);

        JSONObject config = null;
        try {
            config = ConfigStore.getInstance().load();
            config.remove("ReportFilter");
            JSONArray array = new JSONArray();
            int count = packages.size();
            for (int i = 0; i < count; ++i) {
                array.put(packages.get(i));
            }
            config.put("ReportFilter", array);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                if (config != null) {
                    ConfigStore.getInstance().save(config.toString());
                }
            } finally {
                handle.unlock(false);
            }
        }
    }

    /**
     * Never returns null. The list is empty when "ReportFilter" is absent or unreadable.
     */
    public static List<String> loadReportFilter() {
        List<String> list = new ArrayList<>();
        ConfigStore handle = ConfigStore.getInstance();
        handle.lock(true);
        try {
            JSONObject config = ConfigStore.getInstance().load();
            try {
                JSONArray array = config.getJSONArray("ReportFilter");
                int count = array.length();
                for (int i = 0; i < count; ++i) {
                    try {
                        list.add(i, array.getString(i));
                    } catch (JSONException e) {
                    }
                }
            } catch (Exception e) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handle.unlock(true);

        return list;
    }

    /**
     * The config is saved even when no "ReportFilter" key was present.
     */
    public static void clearReportFilter() {
        ConfigStore handle = ConfigStore.getInstance();
        handle.lock(false);

        JSONObject config = null;
        try {
            config = ConfigStore.getInstance().load();
            config.remove("ReportFilter");
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            try {
                if (config != null) {
                    ConfigStore.getInstance().save(config.toString());
                }
            } finally {
                handle.unlock(false);
            }
        }
    }
}
