package com.baidu.sw.adsdk.adbasic.storage;

public class CmdVersion {

    public int cmdId;
    public int versionId;

    /**
     * The default cmdId is 1, unlike the -1 used when parsing.
     */
    public CmdVersion() {
        cmdId = 1;
        versionId = 0;
    }

    public CmdVersion(int id, int version) {
        cmdId = id;
        versionId = version;
    }
}
