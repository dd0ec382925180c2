/*
 * Turns JSON text or a JSONObject into a flat map of string keys and values, and builds copies of
 * JSON arrays with one entry dropped. parseKeyAndValueToMap parses the text and hands the object
 * to parseKeyAndValue, which reads each key through getString with an empty default and stores it
 * with MapUtils.putMapNotEmptyKey. Empty or malformed input gives null instead of an exception.
 */
package com.baidu.sw.adutils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	private JsonUtils() {
		// Throwing here stops instantiation even through reflection.
		throw new AssertionError();
	}

	/*
	 * 解析json中所有的key和value到map中
	 * @param json
	 * 
	 * @return
	 */
	public static Map<String, String> parseKeyAndValueToMap(String json) {
		if (!StringUtils.isEmpty(json)) {
			try {
				JSONObject obj = new JSONObject(json);
				return JsonUtils.parseKeyAndValue(obj);
			} catch (JSONException e) {
				e.printStackTrace();
				// Callers must check for null, which covers both empty and malformed text.
				return null;
			}
		}
		return null;
	}

	/*
	 * 解析jsonObject中所有的key和value到map中
	 * @param jsonObj
	 * 
	 * @return
	 */
	public static Map<String, String> parseKeyAndValue(JSONObject jsonObj) {
		if (null == jsonObj) {
			return null;
		} else {
			Map<String, String> map = new HashMap<String, String>();
			Iterator<String> keys = jsonObj.keys();
			String key;
			while (keys.hasNext()) {
				key = keys.next();
				// A failed lookup gives "" for that key instead of aborting the whole map.
				String value = getString(jsonObj, key, "");
				MapUtils.putMapNotEmptyKey(map, key, value);
			}
			return map;
		}
	}

	/*
	 * 根据key获取json中的value
	 * @param jsonObj
	 * 
	 * @param key
	 * 
	 * @param defaultValue
	 * 
	 * @return
	 */
	public static String getString(JSONObject jsonObj, String key,
			String defaultValue) {
		if (jsonObj != null && !StringUtils.isEmpty(key)) {
			try {
				return jsonObj.getString(key);
			} catch (JSONException e) {
			}
		}
		return defaultValue;
	}
	
	/*
	 * 根据索引删除JsonArray中的某一项
	 * @param jsonArray
	 * @param index
	 */
	public static JSONArray remove(JSONArray jsonArray, int index) {
		// The input array is never changed; an out-of-range index gives an empty array, not a
		// copy.
		JSONArray newJsonArray = new JSONArray();
		if (index < 0 || jsonArray.length() == 0
				|| index >= jsonArray.length()) {
			return newJsonArray;
		}
		int n = jsonArray.length();
		// For example, length 3 and index 1 copies entries 0 and 2.
		for (int i = 0; i < n; i++) {
			if (i != index) {
				try {
					newJsonArray.put(jsonArray.get(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return newJsonArray;
	}
}
