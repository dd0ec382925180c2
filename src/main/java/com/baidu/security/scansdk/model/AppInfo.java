package com.baidu.security.scansdk.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用扫描信息。appLevel 0 means not yet rated by the cloud; above 2 is a risk. md5 is the
 * signature-block MD5 of the APK (CommonConst.readApk) and keys the scan cache.
 */
public class AppInfo {
	public String appPackName;
	public int apkVersion;
	public String apkVersionName;
	public String apkPath;
	public String md5;
	public String sigSHA1;
	public int appLevel;

	// 威胁描述，与malwareNames一一对应
	public List<ThreatDes> malwareList = new ArrayList<ThreatDes>();
	public List<String> malwareNames = new ArrayList<String>();
}
