package com.baidu.bair.impl.svc.c.f.protocol;

/**
 * 服务器返回的一个模块文件，以及它的下载结果
 */
class ModuleInfo {
	private final int version;
	private final int id;
	private final String name;
	private final String versionName;
	private final int length;
	private final int downloadMode;
	private final String md5;
	private final String extra;
	private final String url;
	private final int netType;
	private final int expireTime;
	private final int flags;

	private String path;
	private byte[] data;
	private int storeType;
	private int status;
	private String message;

	ModuleInfo(int version, int id, String name, String versionName, int length, int downloadMode, String md5,
			String extra, String url, int netType, int expireTime, int flags) {
		this.version = version;
		this.id = id;
		this.name = name;
		this.versionName = versionName;
		this.length = length;
		this.downloadMode = downloadMode;
		this.md5 = md5;
		this.extra = extra;
		this.url = url;
		this.netType = netType;
		this.expireTime = expireTime;
		this.flags = flags;
	}

	int getVersion() {
		return version;
	}

	int getId() {
		return id;
	}

	String getName() {
		return name;
	}

	String getVersionName() {
		return versionName;
	}

	int getLength() {
		return length;
	}

	/**
	 * 1 先检查本地同名文件的 md5，2 按长度下载
	 */
	int getDownloadMode() {
		return downloadMode;
	}

	String getMd5() {
		return md5;
	}

	String getExtra() {
		return extra;
	}

	String getUrl() {
		return url;
	}

	int getNetType() {
		return netType;
	}

	int getExpireTime() {
		return expireTime;
	}

	int getFlags() {
		return flags;
	}

	String getPath() {
		return path;
	}

	void setPath(String path) {
		this.path = path;
	}

	byte[] getData() {
		return data;
	}

	void setData(byte[] data) {
		this.data = data;
	}

	/**
	 * 1 文件，2 数据
	 */
	int getCategory() {
		return storeType;
	}

	void setStoreType(int storeType) {
		this.storeType = storeType;
	}

	/**
	 * 1 成功，2 失败，3 取消
	 */
	int getStatus() {
		return status;
	}

	String getMessage() {
		return message;
	}

	void setResult(int status, String message) {
		this.status = status;
		this.message = message;
	}
}
