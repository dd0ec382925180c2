/*
 * Builds the JSON bodies sent by both updaters; callers pass app id, app key, access key and
 * device id as sfid, sfver, la and spid. buildBaseRequest marks its body with cid "0".
 * buildCardsRequest marks its body with cid "1" and adds an ol array.
 */
package com.baidu.brain.cardupdate;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuilder {
    public static String KEY_CID = "cid";
    public static String KEY_SFID = "sfid";
    public static String KEY_SFVER = "sfver";
    public static String KEY_LA = "la";
    public static String KEY_SPID = "spid";
    public static String KEY_OL = "ol";

    /**
     * A JSONException is printed, and whatever was put so far is still returned. A null argument
     * leaves its key out, since org.json put removes a key given null.
     */
    public static String buildBaseRequest(String sfid,String sfver,String la,String spid){
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_CID, "0");
            json.put(KEY_SFID, sfid);
            json.put(KEY_SFVER, sfver);
            json.put(KEY_LA, la);
            json.put(KEY_SPID, spid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    public static String buildCardsRequest(String sfid, String sfver, String la, String spid, List<CardItem> list){
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_CID, "1");
            json.put(KEY_SFID, sfid);
            json.put(KEY_SFVER, sfver);
            json.put(KEY_LA, la);
            json.put(KEY_SPID, spid);
            JSONArray array = new JSONArray();
            int len = list.size();
            // Each CardItem becomes one ol entry: sid and oid keep their names, and start and end
            // go under s and e. An empty list still sends an empty ol array.
            for(int i=0;i<len;i++){
                JSONObject obj = new JSONObject();
                CardItem c = list.get(i);
                obj.put("sid", c.sid);
                obj.put("oid", c.oid);
                obj.put("s", c.start);
                obj.put("e", c.end);
                array.put(obj);
            }
            json.put(KEY_OL, array);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }
}
