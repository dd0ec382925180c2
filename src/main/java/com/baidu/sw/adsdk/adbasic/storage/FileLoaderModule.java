package com.baidu.sw.adsdk.adbasic.storage;

import com.baidu.sw.adsdk.adbasic.cloud.UpdateConfig;
import com.baidu.sw.adutils.MD5Utils;
import com.baidu.sw.adutils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One stored module record. Field names map to the JSON keys written by FileLoaderManager.toJson.
 */
public class FileLoaderModule {

    public String moduleName;
    public String modulePath;
    public String fileVersion;
    public String fileMd5;
    public String fileUrl;
    public String interfaceName = "initial";
    public int fileType;
    public String className;
    public String dynamicLoaderParams;
    public int downloadChannel = 1;
    public String profileMd5;
    public String profileUrl;
    public String uninstallPackageName;
    public String installApkUrl;
    public String killProcessName;
    public String startPackageName;

    /**
     * this() sets the field defaults, but every field, including interfaceName and
     * downloadChannel, is then overwritten from updateConfig.
     */
    public FileLoaderModule(UpdateConfig updateConfig) {
        this();

        moduleName = updateConfig.getFileName();
        modulePath = updateConfig.getFilesFullPath();
        fileVersion = updateConfig.getVersion();
        fileMd5 = updateConfig.getMd5();
        downloadChannel = updateConfig.getDownloadChannel();
        fileType = updateConfig.getFileType();
        className = updateConfig.getClassName();
        interfaceName = updateConfig.getInterfaceName();
        profileUrl = updateConfig.getProfileUrl();
        profileMd5 = updateConfig.getProfileMd5();
        fileUrl = updateConfig.getUrl();
        dynamicLoaderParams = updateConfig.getDynamicLoadParameters();

        uninstallPackageName = updateConfig.getUninstallPackageName();
        installApkUrl = updateConfig.getInstallApkUrl();
        killProcessName = updateConfig.getKillProcessName();
        startPackageName = updateConfig.getStartPackageName();
    }

    public FileLoaderModule() {
    }

    /**
     * Returns a new list built from dynamicLoaderParams split on ';', with empty items removed.
     */
    public List<String> getDynamicLoaderParamList() {
        List<String> params = new ArrayList(StringUtils.stringToList(dynamicLoaderParams, ';'));
        for (Iterator itor = params.iterator(); itor.hasNext(); ) {
            String param = (String) itor.next();
            if (StringUtils.isEmpty(param)) {
                itor.remove();
            }
        }
        return params;
    }

    /**
     * A module is valid when a regular file exists at modulePath and either no MD5 is recorded or
     * the checksum matches it ignoring case. An empty checksum result counts as invalid.
     */
    public boolean isFileValid() {
        boolean available = false;
        File file = new File(modulePath);
        if (file.exists() && file.isFile()) {
            if (StringUtils.isEmpty(fileMd5)) {
                available = true;
            } else {
                String sumResult = MD5Utils.checkSum(modulePath);
                if (!StringUtils.isEmpty(sumResult)) {
                    available = sumResult.compareToIgnoreCase(fileMd5) == 0;
                }
            }
        }

        // is file not availble and is file in the path, delete it!
        if (!available && file.exists() && file.isFile()) {
            file.delete();
        }
        return available;
    }
}
