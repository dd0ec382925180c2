package com.baidu.sw.adsdk;

/**
 * 宿主应用信息：softid, supplyid (channel) and guid (device id), added to every ad report.
 */
public class HostAppSoftInfo {
	private String softid;
	private String supplyid;
	private String guid;

	public HostAppSoftInfo(String softid, String supplyid, String guid) {
		this.softid = softid;
		this.supplyid = supplyid;
		this.guid = guid;
	}

	public String getSoftid() {
		return softid;
	}

	public String getSupplyid() {
		return supplyid;
	}

	public String getGuid() {
		return guid;
	}
}
