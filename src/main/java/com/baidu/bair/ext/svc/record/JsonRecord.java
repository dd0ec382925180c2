/*
 * Gathers key-value pairs into one JSON object that is the only element of an array keyed by the
 * category, and serializes the whole structure on demand.
 */
package com.baidu.bair.ext.svc.record;

import com.baidu.bairInject.Hack;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRecord {
    private JSONObject pairs = new JSONObject();
    private JSONObject extras = new JSONObject();

    private int category;
    public JsonRecord(int category){
        this.category = category;
        try{
        JSONArray  array = new JSONArray();
        pairs.put(String.valueOf(category), array);
        // extras enters the array before its first field is set; the array and object are held by
        // reference, so every later put shows up in toJsonString.
        array.put(extras);
        // Creation time in milliseconds under key "T"; a put with key "T" overwrites it.
        extras.put("T", new Date().getTime());
        }catch(JSONException e){
            e.printStackTrace();
        }
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Integer keys become decimal strings, so put(5, v) and put("5", v) write the same entry.
     */
    public void put(int k, String v){
        try{extras.put(String.valueOf(k), v);}
        catch(JSONException e){e.printStackTrace();}
    }

    public void put(String k, String v){
            try{extras.put(k, v);}
            catch(JSONException e){e.printStackTrace();}
    }

    /**
     * Stores a JSON number rather than a string, unlike the other overloads.
     */
    public void put(String k, int v){
            try{extras.put(k, v);}
            catch(JSONException e){e.printStackTrace();}
    }

    protected void putValue(String k, String v){
        try{extras.put(k, v);}
        catch(JSONException e){e.printStackTrace();}
    }

    public String toJsonString(){
        // For category 100 this gives a shape such as {"100":[{"T":1234,"tag":"7"}]}.
        return pairs.toString();
    }
}
