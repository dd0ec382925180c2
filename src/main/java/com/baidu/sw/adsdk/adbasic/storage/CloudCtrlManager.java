package com.baidu.sw.adsdk.adbasic.storage;

import com.baidu.sw.adutils.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudCtrlManager {

    /**
     * Returns null when "CloudCtrl" is absent or the config fails to load. Otherwise the list can
     * hold null entries, because parseCmdVersion returns null when cmdID is missing or negative.
     */
    public static List<CmdVersion> loadCmdList() {
        List<CmdVersion> cmdList = null;
        ConfigStore handle = ConfigStore.getInstance();
        // Read-only paths lock with true and saving paths with false, and each unlock passes the
        // same flag as its lock.
        handle.lock(true);
        try {
            JSONObject config = ConfigStore.getInstance().load();
            try {
                JSONArray arrayCloudCtrl = config.getJSONArray("CloudCtrl");
                cmdList = parseCmdList(arrayCloudCtrl);
            } catch (JSONException e) {
                // What if json is not exist.
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handle.unlock(true);

        return cmdList;
    }

    /**
     * Works as an upsert keyed by cmdId. An existing entry is removed and a new one appended, so
     * an updated command moves to the end of the array. Both ids are written as strings.
     */
    public static void saveCmdVersion(CmdVersion cmd) {
        if (cmd == null) {
            return;
        }
        ConfigStore handle = ConfigStore.getInstance();
        handle.lock(false);
        JSONObject config = null;

        try {
            config = ConfigStore.getInstance().load();
            JSONArray arrayCloudCtrl = null;
            try {
                arrayCloudCtrl = config.getJSONArray("CloudCtrl");
            } catch (JSONException e) {
                // What if json is not exist.
            }

            if (arrayCloudCtrl == null) {
                JSONArray newArrayCloudCtrl = new JSONArray();
                JSONObject objJsonCmd = new JSONObject();
                objJsonCmd.put("cmdID", String.valueOf(cmd.cmdId));
                objJsonCmd.put("versionID", String.valueOf(cmd.versionId));
                newArrayCloudCtrl.put(objJsonCmd);
                config.put("CloudCtrl", newArrayCloudCtrl);
            } else {

                int index = findCmdIndex(arrayCloudCtrl, cmd.cmdId);

                if (index >= 0) {
                    // The array returned by JsonUtils.remove is the one the append below writes
                    // into. Putting it back under "CloudCtrl" makes the appended entry part of
                    // what gets saved.
                    arrayCloudCtrl = JsonUtils.remove(arrayCloudCtrl, index);
                    config.remove("CloudCtrl");
                    config.put("CloudCtrl", arrayCloudCtrl);
                }
                JSONObject objJsonCmd = new JSONObject();
                objJsonCmd.put("cmdID", String.valueOf(cmd.cmdId));
                objJsonCmd.put("versionID", String.valueOf(cmd.versionId));
                arrayCloudCtrl.put(objJsonCmd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Saving in finally writes the config back even when building the entry threw a
            // JSONException.
            if (config != null) {
                ConfigStore.getInstance().save(config.toString());
            }
        }

        handle.unlock(false);
    }

    private static List<CmdVersion> parseCmdList(JSONArray array) {
        List<CmdVersion> list = new ArrayList<>();
        int count = array.length();

        for (int i = 0; i < count; i++) {
            try {
                list.add(parseCmdVersion(array.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Both values are stored as strings and parsed here. cmdId starts at -1, so an entry without
     * cmdID yields null. A missing or unparsable versionID leaves 0.
     */
    private static CmdVersion parseCmdVersion(JSONObject obj) {
        int cmdId = -1;
        int versionId = 0;

        for (Iterator<String> itor = obj.keys(); itor.hasNext(); ) {
            String key = itor.next();

            if (key.equals("cmdID")) {
                try {
                    String value = obj.getString(key);
                    cmdId = Integer.parseInt(value);
                } catch (Exception e) {
                }
            }

            if (key.equals("versionID")) {
                try {
                    String value = obj.getString(key);
                    versionId = Integer.parseInt(value);
                } catch (Exception e) {

                }
            }
        }

        CmdVersion cmdVerObj = null;
        if (cmdId >= 0) {
            cmdVerObj = new CmdVersion(cmdId, versionId);
        }
        return cmdVerObj;
    }

    /**
     * Returns the index of the first entry whose cmdID parses to cmdId, or -1. Entries that are
     * not objects are skipped.
     */
    private static int findCmdIndex(JSONArray array, int cmdId) {
        int count = array.length();
        int index = -1;

        for (int i = 0; i < count; ++i) {
            try {
                if (matchesCmdId(array.getJSONObject(i), cmdId)) {
                    index = i;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (index >= 0) {
                break;
            }
        }
        return index;
    }

    /**
     * Any failure, whether the key is missing or the value is not a number, counts as no match.
     */
    private static boolean matchesCmdId(JSONObject obj, int cmdId) {
        boolean ok = false;
        try {
            String value = obj.getString("cmdID");
            ok = Integer.parseInt(value) == cmdId;
        } catch (Exception e) {
        }
        return ok;
    }
}
