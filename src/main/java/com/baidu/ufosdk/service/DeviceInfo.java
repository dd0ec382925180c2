package com.baidu.ufosdk.service;

import android.content.Context;
import android.os.Build;

import com.baidu.ufosdk.AppConfig;
import com.baidu.ufosdk.net.NetworkType;
import com.baidu.ufosdk.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The device facts and the calls to the feedback server at AppConfig.getBaseUrl(). Each call posts a
 * JSON object to baseUrl + its path and reads a JSON object back; a failed call returns null (or
 * leaves the id empty).
 */
public final class DeviceInfo {
	private DeviceInfo() {
	}

	/** Asks the server for the app id of this package, once. */
	public static void requestAppId(Context context) {
		if (AppConfig.appId.length() != 0) {
			return;
		}
		try {
			JSONObject req = new JSONObject();
			req.put("package", context.getPackageName());
			JSONObject resp = post("appid", req);
			if (resp != null && resp.optString("appid").length() != 0) {
				AppConfig.appId = resp.optString("appid");
			}
		} catch (Exception e) {
			Logger.debug("appid failed " + e);
		}
	}

	/** Asks the server for the client id of this device, once; needs the app id. */
	public static void fetchClientId(Context context) {
		if (AppConfig.clientId.length() != 0) {
			return;
		}
		requestAppId(context);
		if (AppConfig.appId.length() == 0) {
			return;
		}
		try {
			JSONObject req = new JSONObject(getSystemInfo(context));
			JSONObject resp = post("clientid", req);
			if (resp != null && resp.optString("clientid").length() != 0) {
				AppConfig.clientId = resp.optString("clientid");
			}
		} catch (Exception e) {
			Logger.debug("clientid failed " + e);
		}
	}

	/** The device and app facts sent with each feedback, as a JSON object string. */
	public static String getSystemInfo(Context context) {
		try {
			JSONObject info = new JSONObject();
			info.put("appid", AppConfig.appId);
			info.put("clientid", AppConfig.clientId);
			info.put("package", context.getPackageName());
			info.put("appversion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
			info.put("model", Build.MODEL);
			info.put("osversion", Build.VERSION.RELEASE);
			info.put("nettype", NetworkType.getNetworkType(context));
			return info.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/** The messages of one feedback as a JSON array string: from, content, contenttype, time. */
	public static String fetchMessages(Context context, String msgId) {
		JSONObject resp = call(context, "messages", "msgid", msgId);
		JSONArray msgs = resp == null ? null : resp.optJSONArray("msgs");
		return msgs == null ? null : msgs.toString();
	}

	/** The FAQ ("hot") content of this app. */
	public static String fetchHotContent(Context context) {
		JSONObject resp = call(context, "hot", "appid", AppConfig.appId);
		return resp == null ? null : resp.optString("content", null);
	}

	/** The user's feedback list as a JSON array string: msgid, content, time. */
	public static String fetchFeedbackList(Context context) {
		JSONObject resp = call(context, "list", "clientid", AppConfig.clientId);
		JSONArray list = resp == null ? null : resp.optJSONArray("list");
		return list == null ? null : list.toString();
	}

	/**
	 * Sends one feedback text (msgId null starts a new feedback). Returns the feedback's msgid, or
	 * null when sending failed.
	 */
	public static String sendMessage(Context context, String msgId, String content, String contact) {
		try {
			JSONObject req = new JSONObject(getSystemInfo(context));
			req.put("msgid", msgId == null ? "" : msgId);
			req.put("content", content);
			req.put("contact", contact == null ? "" : contact);
			JSONObject resp = post("send", req);
			if (resp == null || resp.optString("msgid").length() == 0) {
				return null;
			}
			return resp.optString("msgid");
		} catch (Exception e) {
			return null;
		}
	}

	/** The URL of the FAQ page that the screens show. */
	public static String getHotPageUrl() {
		return AppConfig.getBaseUrl() + "hotpage?appid=" + AppConfig.appId + "&clientid=" + AppConfig.clientId;
	}

	private static JSONObject call(Context context, String path, String key, String value) {
		try {
			JSONObject req = new JSONObject();
			req.put("appid", AppConfig.appId);
			req.put("clientid", AppConfig.clientId);
			req.put(key, value);
			return post(path, req);
		} catch (Exception e) {
			return null;
		}
	}

	private static JSONObject post(String path, JSONObject body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(AppConfig.getBaseUrl() + path).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != 200) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) > 0) {
				buf.write(b, 0, n);
			}
			in.close();
			return new JSONObject(buf.toString("UTF-8"));
		} catch (Exception e) {
			Logger.debug(path + " failed " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
