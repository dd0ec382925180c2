/*
 * Builds the JSON body of an update-check request and parses the server's JSON reply into a map of
 * ModuleInfo keyed by package id. encodeRequest reads the app identity from ServiceFramework and
 * the last tid saved in ConfigManager under appName. parseResponse saves the reply's tid under the
 * same key, so the next request echoes it. parseResponse also clears and refills the caller's map,
 * writes the highest header version into the ProtocolResult and the tid and time into the
 * ReportInfo. It returns 2 when an update was found, 4 for no update, 3 when the error flag is
 * set, 5 for empty or undecodable content and 1 for malformed JSON.
 */
package com.baidu.bair.impl.svc.c.f.protocol;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.common.util.Base64Util;
import com.baidu.bair.impl.svc.config.ConfigManager;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.userknrl.report2.ReportInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 协议的编解码器
 */
public class ProtocolCodec {
    /**
     * 构造请求数据
     * 
     * @param appName
     * @param type
     * @param param_str
     * @return
     */
    public static byte[] encodeRequest(String appName, int type, String param_str) {
        // Created outside the try, so if a put throws, the fields added so far are still
        // serialized and returned.
        JSONObject body = new JSONObject();

        try {
            AppInfo2 info = ServiceFramework.getInstance().getAppInfo();

            JSONObject header = new JSONObject();
            // parseInt throws NumberFormatException for a non-numeric id, and the JSONException
            // handler does not catch it, so it reaches the caller.
            header.put("id", Integer.parseInt(info.getId()));
            header.put("sid", info.getSid());
            header.put("ver", info.getVersion());
            header.put("al", info.getAppAlias());

            body.put("h", header);
            body.put("t", 0);
            body.put("s", type);

            // Falls back to 0 when parseResponse has never saved a tid for this appName.
            int tid = ConfigManager.getInstance().getInt(appName, 0);
            UpdateLog.info("make body tid:" + tid);
            body.put("tid", tid);
            body.put("ex0", param_str);

            UpdateLog.info("protocol module request body :" + body.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The bytes use the platform default charset.
        return body.toString().getBytes();
    }

    /**
     * 解析数据
     * 
     * @param appName
     * @param response
     * @param result
     * @return
     */
    public static int parseResponse(String appName, String response, ProtocolResult result,
                                    HashMap<Integer, ModuleInfo> data, ReportInfo errInfo) {
        // Cleared first, so on every early return the map holds nothing from an earlier call.
        data.clear();

        try {
            JSONObject rspJobj = new JSONObject(response);
            if (rspJobj == null) {
                // 失败
                UpdateLog.error("protocol parser,response error,response json object is null,response:" + response);
                return 3;
            }

            // A missing "r", "e", "s", "tid" or "h" key throws JSONException, which ends in the
            // catch below and returns 1.
            JSONObject rrsp = rspJobj.getJSONObject("r");
            if (rrsp.getInt("e") != 0) {
                UpdateLog.info("protocol parser,response error msg");
                return 3;
            }

            // An "s" of 0 returns before the tid is read, so the stored tid stays unchanged when
            // no update is needed.
            if (rrsp.getInt("s") == 0) {
                UpdateLog.info("protocol parser,do not need update");
                return 4;
            }

            int tid = rrsp.getInt("tid");
            UpdateLog.info("protocol parser,tid:" + tid);

            // The report's channel and osVersion fields carry the tid and the current time in
            // milliseconds for the later dispatch.
            errInfo.channel = Integer.toString(tid);
            errInfo.osVersion = Long.toString(System.currentTimeMillis());

            // 保存TID
            ConfigManager.getInstance().putInt(appName, tid);

            // 开始解析响应内容
            JSONArray hs = rrsp.getJSONArray("h");
            // An update reply with an empty "h" array returns 5, and the map stays empty.
            int hslen = hs.length();
            if (hslen <= 0) {
                UpdateLog.error("protocol parser,content error,size <=0");
                return 5;
            }

            // 最大版本号
            int version = 0;

            // Tracks the maximum "v" over all headers; headers with v=3 and v=5 give version 5
            // whatever their order.
            for (int hi = 0; hi < hslen; ++hi) {
                JSONObject h = hs.getJSONObject(hi);
                int hv = h.getInt("v");

                if (hv > version) {
                    version = hv;
                }

                JSONArray cs = h.getJSONArray("c");

                for (int ci = 0, cslen = cs.length(); ci < cslen; ++ci) {
                    JSONObject c = cs.getJSONObject(ci);

                    // "f" is the map key; the same f under several headers is reconciled below.
                    int f = c.getInt("f");

                    // 处理同一个包ID的不同版本包
                    if (data.containsKey(f)) {
                        ModuleInfo exist = data.get(f);
                        if (hv < exist.getVersion()) {
                            continue;
                        }
                        data.remove(exist);
                    }

                    String u = null;
                    try {
                        // If decoding fails, the method returns 5 and leaves in data any entries
                        // already added by earlier iterations.
                        u = URLDecoder.decode(c.getString("u"), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        UpdateLog.error("protocol parser,content error,response url: " + c.getString("u")
                                        + ",decode error," + e.getMessage());
                        return 5;
                    }

                    // "t" is Base64-decoded and turned into a String with the platform default
                    // charset.
                    String t = new String(Base64Util.decode(c.getString("t").getBytes()));

                    // Each entry gets its header's version hv and not a per-entry version; "v"
                    // from the entry is passed separately.
                    ModuleInfo entry = new ModuleInfo(hv, // version
                                                            f,
                                                            "",
                                                            c.getString("v"),
                                                            c.getInt("sz"), // size
                                                            c.getInt("ut"),
                                                            c.getString("h"),
                                                            t,
                                                            u, // url
                                                            c.getInt("nt"),
                                                            c.getInt("et"),
                                                            c.getInt("d"));

                    // 放到集合中
                    data.put(f, entry);
                }
            }

            // The version is written only on this success path, so a ProtocolResult keeps its old
            // value after any other return.
            result.setVersion(version);
            UpdateLog.info("protocol parse,need update");
            return 2;
        } catch (JSONException e) {
            e.printStackTrace();
            UpdateLog.error("protocol parse,exception,parse error");
            return 1;
        }
    }
}
