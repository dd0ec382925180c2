package com.baidu.sw.adsdk.adbasic;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.sw.adsdk.HostAppSoftInfo;

/**
 * The SDK's identity for bair (reports, crash info): the host's softid and channel, set by
 * ADSDKManager.init, with the SDK version.
 */
public class AdBasicConfig {
	public static final String SDK_VERSION = "1.0.1.339";

	private static String appId = "";
	private static String channelId = "";

	public static void setHostAppSoftInfo(HostAppSoftInfo info) {
		if (info != null) {
			appId = info.getSoftid() == null ? "" : info.getSoftid();
			channelId = info.getSupplyid() == null ? "" : info.getSupplyid();
		}
	}

	public static String getAppId() {
		return appId;
	}

	public static String getChannelId() {
		return channelId;
	}

	public static AppInfo2 getConfig() {
		return new AppInfo2(appId, SDK_VERSION, "zh", channelId);
	}
}
