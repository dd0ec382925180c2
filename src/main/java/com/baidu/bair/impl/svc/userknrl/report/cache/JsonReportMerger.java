/*
 * Combines JSON report strings into one JSONObject whose keys map to arrays of reports, stamping
 * each incoming report with the current time in milliseconds. Strings are fed in with merge, and
 * toJson returns the combined result.
 */
package com.baidu.bair.impl.svc.userknrl.report.cache;

import com.baidu.bairInject.Hack;

import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//合并数据
public class JsonReportMerger {
	private JSONObject merged = new JSONObject();

	public JsonReportMerger() {
		Class<Hack> hackClass = Hack.class;
	}

	public void merge(String tmp) {
		JSONObject measureData = null;
		try {
			measureData = new JSONObject(tmp);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A string that does not parse is printed and ignored, leaving merged unchanged.
		if (null == measureData) {
			return;
		}

		// 为第一个key对应JSONArray中的第一条report添加上报时间
		Iterator<String> it = measureData.keys();
		if (it.hasNext()) {
			String key = it.next();

			JSONArray reports = measureData.optJSONArray(key);
			if (reports != null && reports.length() > 0) {
				JSONObject report = reports.optJSONObject(0);
				if (report != null) {
					try {
						report.put("report_t", new Date().getTime());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}

		// The first successful merge adopts the whole parsed object, every key included. Later
		// merges take only the first report of the first key returned by keys().
		if (merged.length() == 0) {
			merged = measureData;
		} else {
			// 将第一个key的第一条report合并到已有数据中，key不存在时加入整个数组
			Iterator<String> it1 = measureData.keys();
			if (it1.hasNext()) {
				String key = it1.next();
				JSONArray reports = measureData.optJSONArray(key);
				if (reports != null && reports.length() > 0) {
					JSONObject report = reports.optJSONObject(0);
					if (report != null) {
						boolean done = false;

						Iterator<String> iterator = merged.keys();
						while (iterator.hasNext()) {
							String k = iterator.next();
							if (k.equals(key)) {
								JSONArray array = merged.optJSONArray(k);
								if (array != null) {
									array.put(report);
									done = true;
								}
								break;
							}
						}
						// If the key is missing, or present but not holding an array, the whole
						// incoming array is stored under it, replacing any earlier value.
						if (!done) {
							try {
								merged.put(key, reports);
							} catch (JSONException e) {
							}
						}
					}
				}
			}
		}
	}

	public String toJson() {
		return merged.toString();
	}
}
