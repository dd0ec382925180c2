/*
 * Holds reporting and logging settings as plain fields whose setters store values exactly as
 * given, with no range checks or synchronization. The static cache directory prefix is non-final
 * and shared by every instance, so any reassignment is seen by all of them. Each instance draws
 * its own session id from a random UUID when it is constructed.
 */
package com.baidu.bair.ext.svc.config;

import java.util.UUID;

public class ReportConfig {
	/**
	 * 上报缓存目录名前缀
	 */
	public static String cacheDirPrefix = "bair_report";
	/**
	 * 日志信息Level级别配置值
	 */
	private int logLevel = 0;
	/**
	 * 日志信息推送类型
	 */
	private int logType = 2;
	/**
	 * 会话开始时间
	 */
	private long sessionStart;
	/**
	 * 最大缓存字节数
	 */
	private long maxCacheSize = 0;
	/**
	 * 日志是否输出开关
	 */
	private boolean logEnabled = false;
	/**
	 * 缓存默认过期时间
	 */
	private long expireTime = 60 * 60 * 24;
	/**
	 * 最大重传次数
	 */
	private int maxRetries;
	/**
	 * 是否为内部版本
	 */
	private boolean internalMode = false;
	/**
	 * Target address for reports; it stays null until setReportUrl is called, and its format is
	 * not checked here.
	 */
	private String reportUrl;
	/**
	 * 会话标识，随机生成
	 */
	private String sessionId = UUID.randomUUID().toString();
	/**
	 * 最后一次打点时间
	 */
	private long lastReportTime = -1;
	/**
	 * 是否启用自保护
	 */
	private boolean selfProtected = false;

	public ReportConfig() {
	}

	public void setLogLevel(int level) {
		logLevel = level;
	}

	public void setLogType(int type) {
		logType = type;
	}

	public void setMaxCacheSize(long maxSize) {
		maxCacheSize = maxSize;
	}

	public void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public void setMaxRetries(int retries) {
		maxRetries = retries;
	}

	/**
	 * Replaces the default of 60*60*24 = 86400; no unit conversion is applied, so callers must
	 * pass the unit that readers of getExpireTime expect.
	 */
	public void setExpireTime(long time) {
		expireTime = time;
	}

	public void setInternalMode(boolean internal) {
		internalMode = internal;
	}

	public int getLogLevel() {
		return logLevel;
	}

	public int getLogType() {
		return logType;
	}

	public long getSessionStart() {
		return sessionStart;
	}

	public long getMaxCacheSize() {
		return maxCacheSize;
	}

	public boolean isLogEnabled() {
		return logEnabled;
	}

	public long getExpireTime() {
		return expireTime;
	}

	public int getMaxRetries() {
		return maxRetries;
	}

	public boolean isInternalMode() {
		return internalMode;
	}

	/**
	 * Returns -1 until setLastReportTime has stored a value.
	 */
	public long getLastReportTime() {
		return lastReportTime;
	}

	public void setLastReportTime(long lastReportTime) {
		this.lastReportTime = lastReportTime;
	}

	public void setReportUrl(String url) {
		this.reportUrl = url;
	}

	public String getReportUrl() {
		return reportUrl;
	}

	public boolean isSelfProtected() {
		return selfProtected;
	}

	public void setSelfProtected(boolean selfProtected) {
		this.selfProtected = selfProtected;
	}
	
	/**
	 * Returns the same value on every call for this instance, since the UUID is drawn once at
	 * construction and nothing here reassigns it.
	 */
	public String getSessionId() {
		return sessionId;
	}
}
