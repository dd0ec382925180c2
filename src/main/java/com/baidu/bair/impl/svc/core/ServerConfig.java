package com.baidu.bair.impl.svc.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 服务器地址配置。地址不写在代码里，而是读取设置 "bair_server_config"
 * (键 report_url、rpc_url、https_cert_check、cert_host、mqa_cert)；地址未设置时为 null，不发起任何请求。
 */
public class ServerConfig {
    public static final String PREFS_NAME = "bair_server_config";

    private final SharedPreferences prefs;

    ServerConfig(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 数据上报地址
     */
    public String getReportUrl() {
        return prefs.getString("report_url", null);
    }

    /**
     * RPC 地址
     */
    public String getRpcUrl() {
        return prefs.getString("rpc_url", null);
    }

    /**
     * 是否校验 cert_host 的证书主题
     */
    public boolean isHttpsCertCheck() {
        return prefs.getBoolean("https_cert_check", false);
    }

    public String getCertHost() {
        return prefs.getString("cert_host", null);
    }

    public boolean isMqaCert() {
        return prefs.getBoolean("mqa_cert", false);
    }
}
