/*
 * Returns a fixed address for the safe-browsing H5 page; nothing here varies it.
 */
package com.baidu.mobileguardian.modules.realtimescan.config;

/**
 * 安全上网配置
 */
public class UrlSafeConfig {
    /**
     * 安全上网H5页面
     */
    public static String getPageUrl() {
        String pageUrl = "http://portal.example/zt/urlsafe/index.html";
        return pageUrl;
    }
}
