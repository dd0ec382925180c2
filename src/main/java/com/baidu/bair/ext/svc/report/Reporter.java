/*
 * Service handle for reporting string key-value pairs by kind; reportTime takes a value and a time
 * string.
 */
package com.baidu.bair.ext.svc.report;

import com.baidu.bair.ext.svc.ServiceHandle;

public interface Reporter extends ServiceHandle {

    void report(String key, String value);

    void reportEvent(String key, String value);

    void reportState(String key, String value);

    void reportValue(String key, String value);

    void reportTime(String value, String time);
}
