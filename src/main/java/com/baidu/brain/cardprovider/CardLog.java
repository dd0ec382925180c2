/*
 * Sends tagged error, debug and info lines to the BairFacade tracker, and prints any object as a
 * dashed banner at debug level. When the object's text parses as JSON it is printed with two-space
 * indentation.
 */
package com.baidu.brain.cardprovider;

import android.os.Build;

import com.baidu.bair.ext.svc.BairFacade;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardLog {


    public static String TAG = "cardprovider:";

    public static void logError(String log) {
        BairFacade.getInstance().getTracker().error(TAG, log);
    }

    public static void logDebug(String log) {
        BairFacade.getInstance().getTracker().debug(TAG, log);
    }

    public static void logInfo(String log) {
        BairFacade.getInstance().getTracker().info(TAG, log);
    }

    /**
     * Tries to turn the data into JSON; a JSONObject or JSONArray is printed indented, and
     * anything else, including null or a toString(2) failure, is printed through its plain string
     * form.
     */
    public static void logObject(Object data) {
        Object data2 = null;
        data2 = toJsonOrNull(data);

        if (data2 != null) {
            try {
                if (data2 instanceof JSONObject) {
                    logBanner(((JSONObject) data2).toString(2));
                } else if (data2 instanceof JSONArray) {
                    logBanner(((JSONArray) data2).toString(2));
                } else {
                    logBanner(data);
                }
            } catch (JSONException e) {
                logBanner(data);
            }
        } else {
            logBanner(data);
        }
    }



    // Helper methods

    private static void logMessage(String s) {

                logDebug(s);

    }

    /**
     * Builds a run of n hyphens; n of zero or less gives an empty string.
     */
    private static String dashes(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append("-");
        }
        return sb.toString();
    }

    /**
     * Both rule lines derive from header's length, so they match in width: with TAG
     * "cardprovider:" the header is 15 characters, the top line is 50+15+50=115 and the bottom is
     * dashes(15+100)=115.
     */
    private static void logBanner(Object message) {
        String header = " " + TAG + " ";
        logMessage(" ");
        logMessage(dashes(50) + header + dashes(50));
        logMessage(message + "");
        logMessage(dashes(header.length() + 100));
        logMessage(" ");
    }

    /**
     * Tries the object's text as a JSONObject first; null input returns null without any parsing.
     */
    private static Object toJsonOrNull(Object data) {
        if (data == null) {
            return null;
        }
        try {
            return new JSONObject(data.toString());
        } catch (JSONException e) {
            try {
                // The JSONArray fallback uses the Object constructor, which only exists from
                // KITKAT on; on older levels the method returns null.
                return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? new JSONArray(data) : null;
            } catch (JSONException e1) {
                return null;
            }
        }
    }
}
