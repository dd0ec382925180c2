package com.baidu.bair.ext.svc.update.job;

/**
 * 版本检查结果
 */
public class VerUpdateInfo {
	private boolean needUpdate;
	private String md5;
	private long time;
	private long size;
	private int installType;
	private String version;
	private String description;
	private String downloadUrl;
	private int level;

	public void setSuccess(boolean success) {
		this.needUpdate = success;
	}

	public void setInfo(String md5, long time, long size, int installType, String version,
			String description, String downloadUrl, int level) {
		this.md5 = md5;
		this.time = time;
		this.size = size;
		this.installType = installType;
		this.version = version;
		this.description = description;
		this.downloadUrl = downloadUrl;
		this.level = level;
	}

	/**
	 * 服务器有新版本时为 true
	 */
	public boolean isNeedUpdate() {
		return needUpdate;
	}

	public String getMd5() {
		return md5;
	}

	public long getTime() {
		return time;
	}

	public long getSize() {
		return size;
	}

	public int getInstallType() {
		return installType;
	}

	public String getVersion() {
		return version;
	}

	public String getDescription() {
		return description;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public int getLevel() {
		return level;
	}
}
