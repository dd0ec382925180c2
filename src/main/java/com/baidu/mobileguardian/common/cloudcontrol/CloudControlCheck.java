/*
 * Keeps one cloud-control config set, identified by a command id, as a string map plus a version
 * number, backed by SharedPreferences. The constructor loads the stored map and version. Each
 * response from the cloud controller is merged into the map under the write lock, and the whole
 * set is then written back. Readers look values up under the read lock. The version from
 * getCurrentVersion is what the check task reports to the cloud controller on the next check.
 */
package com.baidu.mobileguardian.common.cloudcontrol;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.bair.ext.svc.cloudcontrol.ConfigItem;
import com.baidu.bair.ext.svc.cloudcontrol.CloudControlResponse;
import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CloudControlCheck {
    
    /**
     * Version of the stored config; it is forced to 0 whenever the loaded map is empty.
     */
    private int currentVersion = 0;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final Lock readLock = lock.readLock();
    private final Lock writeLock = lock.writeLock();
    
    
    
    //云控业务
    public Map<String,String> mResults;
    
    private Context mContext;
    private String mKeyCCVersion;
    private String mConfigCCVersion;
    private String mConfigCCInfo;
    private static final String CLOUD_CONTROL_INFO_BASE = "ccinfoconfig_";
    private static final String KEY_CC_VERSION_BASE = "ccversion_";
    private static final String CLOUD_CONTROL_VERSION_CONFIG = "ccversionconfig";
    private static final String TAG = "CloudControlCheck";
    private int mCmdId;
    /**
     * Example: cmdId 4 gives the preference file "ccinfoconfig_4" for its values and the key
     * "ccversion_4" in the shared "ccversionconfig" file, so each command id keeps separate values
     * while all versions share one file.
     */
    public CloudControlCheck(Context context, int cmdId) {
        mContext = context;
        mCmdId = cmdId;
        mKeyCCVersion = KEY_CC_VERSION_BASE + cmdId;
        mConfigCCVersion = CLOUD_CONTROL_VERSION_CONFIG;
        mConfigCCInfo = CLOUD_CONTROL_INFO_BASE + cmdId;
        // This empty map is replaced by the map read from preferences in the next step.
        mResults = new HashMap<String,String>();
        loadCloudControlInfo();
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }
    
    /**
     * 处理云控结果，有新版本时更新并保存
     * @param result
     * @return
     */
    
    public Boolean onCloudControlResult(CloudControlResponse result) {
        // Status 1 carries new data, 0 means the version is current, and anything else is logged
        // as an error. Only status 1 touches the map or storage, and the method returns true in
        // every case.
        if(result.status == 1){
            LogUtils2.logInfo(TAG, "onCloudControlResult have new version! cmdId="+mCmdId);
            currentVersion = result.version;
            writeLock.lock();
            try {
                for(ConfigItem item : result.items.values()){
                    // Items are deltas: a hash value of 2 deletes the key and any other value
                    // inserts or overwrites it, so keys not named in the response keep their old
                    // values.
                    if(item.hash == 2){
                        mResults.remove(item.key);
                    } else {
                        mResults.put(item.key, item.value);
                    }
                }
            } finally {
                writeLock.unlock();
            }
            // Persisting after the lock is released writes the merged map and the new version
            // together.
            saveCloudControlInfo();
        } else if(result.status == 0){
            LogUtils2.logInfo(TAG, "onCloudControlResult no new version! cmdId="+mCmdId);
        }else {
            LogUtils2.logInfo(TAG, "onCloudControlResult error! cmdId="+mCmdId);
        }
        return true;
    }
    
    public String getCloudControlByKey(String key){
        readLock.lock();
        String ret;
        try {
            ret =  mResults.get(key);
        } finally {
            readLock.unlock();
        }
        return ret;
    }
    
    private void saveCloudControlInfo(){
        LogUtils2.logInfo(TAG, "saveCloudControlInfo begin");
        SharedPreferences mygroup = mContext.getSharedPreferences(mConfigCCInfo,Context.MODE_PRIVATE);
        // The file is emptied before rewriting so that keys removed from the in-memory map do not
        // survive in storage.
        mygroup.edit().clear().apply();
        //保存云控结果
        for(Map.Entry<String,String> entry : mResults.entrySet()){
            SharedPrefsManager.getInstance().putString(mContext, mConfigCCInfo, entry.getKey(), entry.getValue());
        }
        //保存云控版本
        SharedPrefsManager.getInstance().putInt(mContext, mConfigCCVersion, mKeyCCVersion, currentVersion);
        LogUtils2.logInfo(TAG, "saveCloudControlInfo end");
    }
    
    private void loadCloudControlInfo(){
        LogUtils2.logInfo(TAG, "loadCloudControlInfo begin");
        SharedPreferences mygroup = mContext.getSharedPreferences(mConfigCCInfo,Context.MODE_PRIVATE);
        // Every entry in the file is taken to be a string, which matches what saveCloudControlInfo
        // writes.
        mResults = (Map< String, String>) mygroup.getAll();
        currentVersion = SharedPrefsManager.getInstance().getInt(mContext, mConfigCCVersion,mKeyCCVersion, 0);
        // With no stored values the check reports version 0, even if a nonzero version was saved.
        if(mResults.size() == 0){
            currentVersion = 0;
        }
        LogUtils2.logInfo(TAG, "loadCloudControlInfo end");
    }
    
    public int getCurrentVersion(){
        return currentVersion;
    }
}
