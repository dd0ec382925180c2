/*
 * Carries one reporting event as a mutable bean whose setters store values as given, with no
 * checks and no derived values. Only the creation time is filled in by the class itself; every
 * other field keeps its default until a setter runs.
 */
package com.baidu.bair.ext.svc.config;

public class ReportData {
	/**
	 * 打点事件的唯一标识符
	 */
	private String key;
	/**
	 * 打点类型
	 */
	private int type = 0;
	/**
	 * 消息类别标识
	 */
	private String category;
	/**
	 * 打点信息描述
	 */
	private String message;
	/**
	 * 开始时间
	 */
	private long startTime = 0;
	/**
	 * 结束时间
	 */
	private long endTime = 0;
	/**
	 * 耗时时长
	 */
	private long duration = 0;
	/**
	 * 重试间隔
	 */
	private long retryInterval;
	/**
	 * 数据大小
	 */
	private long size;
	/**
	 * 打点创建时间,单位(毫秒)
	 */
	private long createTime;
	/**
	 * 重试次数
	 */
	private int retryCount;
	/**
	 * 发送标志位
	 */
	private int flags = 0;
	/**
	 * 二进制形式的打点内容
	 */
	private byte[] payload;
	/**
	 * 扩展字段
	 */
	private String extra;

	public ReportData() {
		// Stamped once from the wall clock in milliseconds. There is no setter, so getCreateTime
		// always returns the construction time.
		createTime = System.currentTimeMillis();
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	/**
	 * Stored independently of the start and end times; nothing here computes endTime minus
	 * startTime, so callers must keep the three consistent.
	 */
	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setRetryInterval(long retryInterval) {
		this.retryInterval = retryInterval;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	/**
	 * Keeps the caller's array reference rather than a copy, so later writes to that array show
	 * through getPayload.
	 */
	public void setPayload(byte[] payload) {
		this.payload = payload;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getKey() {
		return key;
	}

	public String getCategory() {
		return category;
	}

	public String getMessage() {
		return message;
	}

	public int getType() {
		return type;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public long getDuration() {
		return duration;
	}

	public long getCreateTime() {
		return createTime;
	}

	public long getSize() {
		return size;
	}

	public long getRetryInterval() {
		return retryInterval;
	}

	public int getFlags() {
		return flags;
	}

	public byte[] getPayload() {
		return payload;
	}

	public String getExtra() {
		return extra;
	}

	public void setRetryCount(int retryCount){
		this.retryCount = retryCount;
	}

}
