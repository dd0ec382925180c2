/*
 * Service-side binder object that answers cross-process lookups from CloudControlManager by
 * delegating to the CloudControlCheckMgr singleton of its hosting process.
 */
package com.baidu.mobileguardian.common.cloudcontrol;

import android.content.Context;

import com.baidu.bairInject.Hack;

public class CloudControlService extends ICloudControlMgr$Stub {

    private Context mContext;
    private static volatile CloudControlService sInstance;

    /**
     * One instance per process. The first context passed is kept, and the manager it calls reduces
     * it to the application context.
     */
    public static CloudControlService getInstance(Context ctx) {
        if (sInstance == null) {
            synchronized (CloudControlService.class) {
                if (sInstance == null) {
                    sInstance = new CloudControlService(ctx);
                }
            }
        }
        return sInstance;
    }

    private CloudControlService(Context context) {
        mContext = context;
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public String getCloudControlByKey(int cmdId, String key){
        return CloudControlCheckMgr.getInstance(mContext).getCloudControlByKey(cmdId, key);
    }
    
}
