package com.baidu.sw.adsdk.adbasic.storage;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {

    /**
     * All values are stored as strings. PackageList is left out when empty, and loading then keeps
     * the empty list from ReportState. The intervals are stored under separate keys, not here.
     */
    private static JSONObject toJson(ReportState state) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("IsReport", String.valueOf(state.isReport));
            obj.put("AllTimestamp", String.valueOf(state.allTimestamp));
            obj.put("ChangedTimestamp", String.valueOf(state.changedTimestamp));
            if (!state.packageList.isEmpty()) {
                JSONArray array = new JSONArray();
                int count = state.packageList.size();
                for (int i = 0; i < count; ++i) {
                    array.put(state.packageList.get(i));
                }
                obj.put("PackageList", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Starts from a fresh ReportState, so missing or unparsable keys keep the reset defaults:
     * isReport false and both timestamps set to now. Boolean.parseBoolean gives false for anything
     * other than "true" ignoring case. ChangedTimestamp is matched ignoring case; the other keys
     * must match exactly.
     */
    private static ReportState fromJson(JSONObject obj) {
        ReportState status = new ReportState();

        for (Iterator<String> itor = obj.keys(); itor.hasNext(); ) {
            String key = itor.next();

            if (key.equals("IsReport")) {
                try {
                    String value = obj.getString(key);
                    try {
                        status.isReport = Boolean.parseBoolean(value);
                    } catch (Exception e) {
                        status.isReport = false;
                    }
                } catch (JSONException e) {
                }
            }

            if (key.equals("AllTimestamp")) {
                try {
                    String value = obj.getString(key);
                    try {
                        status.allTimestamp = Long.parseLong(value);
                    } catch (Exception e) {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (key.equalsIgnoreCase("ChangedTimestamp")) {
                try {
                    String value = obj.getString(key);
                    try {
                        status.changedTimestamp = Long.parseLong(value);
                    } catch (Exception e) {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (key.equals("PackageList")) {
                try {
                    JSONArray array = obj.getJSONArray(key);
                    int count = array.length();
                    for (int i = 0; i < count; ++i) {
                        // The list starts empty, so adding at index i appends in stored order. A
                        // failure partway keeps the packages read so far.
                        status.packageList.add(i, array.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return status;
    }

    /**
     * Replaces the whole "Report" object. A null state is ignored.
     */
    public static void saveReportState(ReportState state) {
        if (state != null) {
            ConfigStore handle = ConfigStore.getInstance();
            handle.lock(false);
            JSONObject config = null;
            try {
                config = ConfigStore.getInstance().load();
                config.remove("Report");
                JSONObject obj = toJson(state);
                config.put("Report", obj);
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (config != null) {
                    ConfigStore.getInstance().save(config.toString());
                }
                handle.unlock(false);
            }
        }
    }

    /**
     * Never returns null. A missing or unreadable "Report" yields a fresh state with timestamps
     * set to now. The intervals are always re-read from their own keys.
     */
    public static ReportState loadReportState() {
        ReportState reportState = null;
        ConfigStore handle = ConfigStore.getInstance();
        handle.lock(true);
        try {
            JSONObject config = ConfigStore.getInstance().load();
            try {
                reportState = fromJson(config.getJSONObject("Report"));
            } catch (Exception e) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handle.unlock(true);

        if (reportState == null) {
            reportState = new ReportState();
        }

        reportState.allInterval = getAllInterval();
        reportState.changedInterval = getChangedInterval();

        return reportState;
    }

    /**
     * The value is in minutes, since ReportState multiplies it by 60 * 1000. The default is 10080
     * minutes, which is 7 days. It is used when the key is absent or not an integer.
     */
    public static int getAllInterval() {
        int defaultInterval = 10080;
        String value = ConfigStore.getInstance().getValue("ReportAllInterval");
        if (value != null) {
            try {
                defaultInterval = Integer.parseInt(value);
            } catch (Exception e) {
            }
        }
        return defaultInterval;
    }

    public static int getChangedInterval() {
        // The default is 720 minutes, which is 12 hours.
        int defaultInterval = 720;
        String value = ConfigStore.getInstance().getValue("ChangedInterval");

        if (value != null) {
            try {
                defaultInterval = Integer.parseInt(value);
            } catch (Exception e) {
            }
        }

        return defaultInterval;
    }

    /**
     * Zero or an unparsable string stores the default, so setAllInterval("0") stores "10080". A
     * negative value is stored as given.
     */
    public static void setAllInterval(String interval) {
        int defaultInterval = 10080;
        try {
            int value = Integer.parseInt(interval);
            if (value != 0) {
                defaultInterval = value;
            }
        } catch (Exception e) {
        }

        ConfigStore.getInstance().setValue("ReportAllInterval", String.valueOf(defaultInterval));
    }

    /**
     * Same rule as setAllInterval, with 720 as the default.
     */
    public static void setChangedInterval(String interval) {
        int defaultInterval = 720;
        try {
            int value = Integer.parseInt(interval);
            if (value != 0) {
                defaultInterval = value;
            }
        } catch (Exception e) {
        }

        ConfigStore.getInstance().setValue("ChangedInterval", String.valueOf(defaultInterval));
    }
}
