package com.baidu.bair.ext.svc.download.api;

/**
 * 模块更新中一个文件的结果
 */
public class UpdateItem {
	private String name;
	private int versionCode;
	private String version;
	private String md5;
	private String filePath;
	private int length;
	private int downloadMode;
	private String extra;
	private int state;
	private String message;
	private int type;
	private int flags;
	private byte[] data;

	public UpdateItem(String name, int versionCode, String version, String md5, String filePath, int length,
			int downloadMode, String extra, int state, String message, int type, int flags) {
		this.name = name;
		this.versionCode = versionCode;
		this.version = version;
		this.md5 = md5;
		this.filePath = filePath;
		this.length = length;
		this.downloadMode = downloadMode;
		this.extra = extra;
		this.state = state;
		this.message = message;
		this.type = type;
		this.flags = flags;
	}

	public String getName() {
		return name;
	}

	public int getVersionCode() {
		return versionCode;
	}

	/**
	 * 模块的版本名
	 */
	public String getVersion() {
		return version;
	}

	public String getMd5() {
		return md5;
	}

	/**
	 * 下载到的文件，type 为 1 时有效
	 */
	public String getFilePath() {
		return filePath;
	}

	public int getLength() {
		return length;
	}

	public int getDownloadMode() {
		return downloadMode;
	}

	public String getExtra() {
		return extra;
	}

	/**
	 * 文件在应用数据目录下的目标路径 (服务器下发的 extra)
	 */
	public String getTargetPath() {
		return extra;
	}

	/**
	 * 0 成功，1 失败
	 */
	public int getState() {
		return state;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * 1 文件，2 数据
	 */
	public int getType() {
		return type;
	}

	public int getFlags() {
		return flags;
	}

	/**
	 * 下载到的数据，type 为 2 时有效
	 */
	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
