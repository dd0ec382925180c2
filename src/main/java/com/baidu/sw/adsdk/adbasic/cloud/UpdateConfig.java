package com.baidu.sw.adsdk.adbasic.cloud;

import com.baidu.sw.adsdk.AdSdkContextHolder;
import com.baidu.sw.adutils.DataStorageUtils;

import org.json.JSONObject;

/**
 * One cloud-controlled module file to fetch. Parsed from the cloud's JSON, with the keys the
 * FileLoader descriptors use; downloads go to the temp folder, then to the binary folder.
 */
public class UpdateConfig {
    private String url;
    private String md5;
    private String version;
    private String fileName;
    private int fileType;
    private String className;
    private String interfaceName = "initial";
    private String profileUrl;
    private String profileMd5;
    private int downloadChannel = 1;
    private int network = 4094;
    private int priority;
    private String dynamicLoadParameters;
    private String uninstallPackageName;
    private String installApkUrl;
    private String killProcessName;
    private String startPackageName;

    public static UpdateConfig fromJson(JSONObject obj) {
        UpdateConfig config = new UpdateConfig();
        config.fileName = obj.optString("ModuleName", null);
        config.url = obj.optString("FileURL", null);
        config.md5 = obj.optString("FileMD5", null);
        config.version = obj.optString("FileVersion", null);
        config.fileType = obj.optInt("FileType", 0);
        config.className = obj.optString("ClassName", null);
        config.interfaceName = obj.optString("InterfaceName", "initial");
        config.profileUrl = obj.optString("ProfileUrl", null);
        config.profileMd5 = obj.optString("ProfileMd5", null);
        config.downloadChannel = obj.optInt("DownloadChannel", 1);
        config.network = obj.optInt("Network", 4094);
        config.priority = obj.optInt("Priority", 0);
        config.dynamicLoadParameters = obj.optString("DynamicLoaderParams", null);
        config.uninstallPackageName = obj.optString("UninstallPackageName", null);
        config.installApkUrl = obj.optString("InstallApkUrl", null);
        config.killProcessName = obj.optString("KillProcessName", null);
        config.startPackageName = obj.optString("StartPackageName", null);
        return config;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getVersion() {
        return version;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getClassName() {
        return className;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getProfileMd5() {
        return profileMd5;
    }

    public int getDownloadChannel() {
        return downloadChannel;
    }

    public int getNetwork() {
        return network;
    }

    public int getPriority() {
        return priority;
    }

    public String getDynamicLoadParameters() {
        return dynamicLoadParameters;
    }

    public String getUninstallPackageName() {
        return uninstallPackageName;
    }

    public String getInstallApkUrl() {
        return installApkUrl;
    }

    public String getKillProcessName() {
        return killProcessName;
    }

    public String getStartPackageName() {
        return startPackageName;
    }

    public String getFilesFullPath() {
        return DataStorageUtils.getSDKDataBinaryPath(AdSdkContextHolder.getContext())
                + DataStorageUtils.SLASH + fileName;
    }

    public String getTempFullPath() {
        return DataStorageUtils.getSDKDataTempPath(AdSdkContextHolder.getContext())
                + DataStorageUtils.SLASH + fileName;
    }
}
