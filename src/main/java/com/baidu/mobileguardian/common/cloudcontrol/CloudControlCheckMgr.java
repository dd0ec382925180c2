/*
 * Holds one CloudControlCheck per command id in a process-wide singleton and starts the periodic
 * cloud check for them. startCheckCloudControl registers ids and posts a CloudControlCheckTask to
 * a background pool. That task reads mCloudCheck and hands the listener field to the cloud
 * controller, whose CloudControlResultListener feeds responses back into the matching checks and
 * calls notifyCloudControlChange to broadcast the changed ids. Lookups go through
 * getCloudControlByKey, which creates a check on demand.
 */
package com.baidu.mobileguardian.common.cloudcontrol;

import android.content.Context;
import android.content.Intent;

import com.baidu.bair.ext.svc.cloudcontrol.ConfigCallback;
import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.utils.InternalBroadcastManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CloudControlCheckMgr {

    private static volatile CloudControlCheckMgr sInstance;

    private final static String TAG = "CloudControlCheckMgr";
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final Lock readLock = lock.readLock();
    private final Lock writeLock = lock.writeLock();

    /**
     * Maps each command id to its check. It is guarded by the read/write lock here, and the task
     * and the listener in this package read it directly.
     */
    Map<Integer, CloudControlCheck> mCloudCheck;

    private Context mContext;
    /**
     * 600000 ms is 10 minutes and 5000 ms is 5 seconds, the same values the task passes as
     * literals.
     */
    private static final long CLOUD_CONTROL_INTERVAL_MS = 600000L;
    private static final long CLOUD_CONTROL_DELAY_MS = 5000L;

    ConfigCallback listener = new CloudControlResultListener(this);
    /**
     * Broadcast action from the latest startCheckCloudControl call, used for every change
     * notification.
     */
    private String mActionNotify;

    public CloudControlCheckMgr(Context context) {
        mContext = context.getApplicationContext();
        mCloudCheck = new HashMap<Integer, CloudControlCheck>();
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Double-checked locking on the volatile field; the context matters only on the first call,
     * and the instance keeps its application context.
     */
    public static CloudControlCheckMgr getInstance(Context context) {
        if (sInstance == null) {
            synchronized (CloudControlCheckMgr.class) {
                if (sInstance == null) {
                    sInstance = new CloudControlCheckMgr(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 开始检测云控协议，每间隔10分钟查询一次
     * 
     * @param ccList
     *            协议Id列表，例如4
     * @param actionNotify
     *            云控变更时发送的广播action
     */
    public void startCheckCloudControl(List<Integer> ccList, String actionNotify) {
        mActionNotify = actionNotify;
        writeLock.lock();
        try {
            CloudControlCheck ccCheck;
            for (Integer cmdId : ccList) {
                // Ids already registered keep their existing check and in-memory values; only new
                // ids are loaded from storage.
                if (mCloudCheck.containsKey(cmdId) == false) {
                    ccCheck = new CloudControlCheck(mContext, cmdId);
                    mCloudCheck.put(cmdId, ccCheck);
                }
            }
        } finally {
            writeLock.unlock();
        }
        //check
        ThreadPools.getInstance().postBkg(new CloudControlCheckTask(this));
    }

    /**
     * 通过协议id和key获取云控
     * 
     * @param cmdId
     * @param key
     * @return
     */
    public String getCloudControlByKey(int cmdId, String key) {
        // The write lock is needed because a missing id gets a new check inserted, which loads its
        // stored values, so lookups work even before startCheckCloudControl has run.
        writeLock.lock();
        CloudControlCheck ccCheck;
        try{
            ccCheck = mCloudCheck.get(cmdId);
            if (ccCheck == null) {
                LogUtils2.logInfo(TAG, "getCloudControlByKey CloudControlCheck is null，Startcheck no start");
                ccCheck = new CloudControlCheck(mContext, cmdId);
                mCloudCheck.put(cmdId, ccCheck);
            }
        }finally{
            writeLock.unlock();
        }
        // The value is read after the manager lock is released, under the check's own read lock.
        return ccCheck.getCloudControlByKey(key);
    }
    
    /**
     * 通知各应用云控变更
     * 
     * @param cmdIdList
     */
    final void notifyCloudControlChange(List<Integer> cmdIdList) {
        // An empty list sends nothing. The list is cast to ArrayList for the intent extra, so
        // callers must pass an ArrayList, as the listener does.
        if (cmdIdList.size() > 0) {
            Intent intent = new Intent(mActionNotify);
            intent.putIntegerArrayListExtra("cccmdid", (ArrayList<Integer>) cmdIdList);
            InternalBroadcastManager.getInstance(mContext).sendInternalBroadcast(intent);
        }
    }

}
