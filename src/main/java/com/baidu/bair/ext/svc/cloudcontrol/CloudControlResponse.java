/*
 * Turns one cloud-control reply object into public fields. The constructor runs parseResponse once
 * and stores its result code in status, while parsing fills type, version, taskId and items as it
 * goes. Each outcome is logged, adds one to its own CounterStats counter and is reported before
 * parseResponse returns.
 */
package com.baidu.bair.ext.svc.cloudcontrol;

import com.baidu.bair.ext.report.ErrorReporter;
import com.baidu.bair.impl.svc.cloudcontrol.CloudLog;
import com.baidu.bair.impl.svc.cloudcontrol.CounterStats;
import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 云控协议中子项的回复, 解析成此对象
 */
public class CloudControlResponse {
    public int version = 0;
    public int status = 0; // 返回状态
    public int type = 0;
    public Map<String, ConfigItem> items;
    public long taskId = 0;

    /**
     * 构造函数, 直接一口气解析完返回的值, 返回当前状态
     * @param object 服务器返回的 json 对象
     */
    public CloudControlResponse(JSONObject object){
        // status is 1 on success, 0 when there is nothing new, 2 on an exception, and otherwise
        // the negated "e" value; for example "e":5 gives -5.
        status = parseResponse(object);
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 解析云控服务器返回的 json 字符串
     * @param object 服务器返回的 json 对象
     * @return 负的错误码/0 无新版本/1 新版本有效/2 解析异常
     */
    int parseResponse(JSONObject object)
    {
        // The returns before items is created leave items null, while the empty-list return leaves
        // it an empty map, so readers must handle both.
        try {
            type = object.optInt("t");

            // optInt yields 0 for a missing key, so a reply without "e" is treated as having no
            // error.
            int errorCode = object.optInt("e");
            if(errorCode != 0)
            {
                CloudLog.state("cloudcontrol result : error");
                CounterStats.getInstance().add(3002, 1);
                CounterStats.getInstance().report();
                return -errorCode;
            }

            int newVersion = object.optInt("s");
            if(newVersion == 0)
            {
                CloudLog.state("cloudcontrol result : no new version");
                CounterStats.getInstance().add(3000, 1);
                CounterStats.getInstance().report();
                return 0;
            }
            // version is written before the list is checked, so a reply with a nonzero "s" but an
            // empty "l" still updates version while returning 0.
            version = newVersion;

            taskId = object.optLong("tid");

            items = new HashMap<String, ConfigItem>();
            JSONArray array = object.optJSONArray("l");
            if(array == null || array.length() <= 0){
                CloudLog.state("cloudcontrol result : no new version");
                CounterStats.getInstance().add(3000, 1);
                CounterStats.getInstance().report();
                return 0;
            }

            for(int i = 0; i < array.length(); i++){
                JSONObject item = array.optJSONObject(i);
                // A duplicate "k" keeps only the last entry. A non-object element gives a null
                // item, whose NullPointerException is caught below and returns 2 with items partly
                // filled.
                items.put(item.optString("k"),
                        new ConfigItem(item.optString("k"), item.optString("v"), item.optInt("h")));
            }
        }
        catch(Exception e){
            CloudLog.state("cloudcontrol result : Exception");
            CounterStats.getInstance().add(4000, 1);
            CounterStats.getInstance().report();
            ErrorReporter.getInstance().report(e, null);
            return 2;
        }

        CloudLog.state("cloudcontrol result : new version valid");
        CounterStats.getInstance().add(3001, 1);
        CounterStats.getInstance().report();
        return 1;
    }
}
