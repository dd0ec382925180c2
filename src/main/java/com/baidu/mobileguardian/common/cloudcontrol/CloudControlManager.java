/*
 * Gives callers one entry point for reading cloud-control values in any process. The process that
 * calls init() registers the command ids, starts checking, and from then on reads values straight
 * from CloudControlCheckMgr. In any other process the same call goes over a binder from
 * MainProcessServiceClient to CloudControlService. A failed binder lookup or remote call yields
 * null.
 */
package com.baidu.mobileguardian.common.cloudcontrol;

import android.content.Context;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.base.processshost.MainProcessServiceClient;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.ArrayList;

public class CloudControlManager {

    private static volatile CloudControlManager sInstance;
    private static final String TAG = "CloudControlManager";
    
    private Context mContext;
    /**
     * True only once init() has run on this instance; it selects the direct path over the binder
     * path.
     */
    private boolean mInitProcess = false;

    public CloudControlManager(Context context) {
        mContext = context.getApplicationContext();
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    public static CloudControlManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (CloudControlCheckMgr.class) {
                if (sInstance == null) {
                    sInstance = new CloudControlManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化云控检测器
     */
    public void init() {
        mInitProcess = true;
        ArrayList<Integer> ccCmdId = new ArrayList<Integer>();
        // The ids 1, 2, 4, 5, 6 and 7 are registered, and the action string goes out with each
        // change broadcast.
        ccCmdId.add(1);
        ccCmdId.add(2);
        ccCmdId.add(4);
        ccCmdId.add(5);
        ccCmdId.add(6);
        ccCmdId.add(7);
        CloudControlCheckMgr.getInstance(mContext).startCheckCloudControl(ccCmdId, "com.baidu.mobileguardian.action.CLOUD_CONTROL_CHANGE");
    }

    private String getCloudValueByKeyBg(int cmdId, String key){
        return CloudControlCheckMgr.getInstance(mContext).getCloudControlByKey(cmdId, key);
    }
    
    
    private String getCloudValueByKeyUi(int cmdId, String key){
    	String ret = null;
        ICloudControlMgr catcher = null;
        // Only fetching the binder is serialized; the remote call below runs outside this lock.
        synchronized(this) {
			try {
				catcher = ICloudControlMgr$Stub
						.asInterface(MainProcessServiceClient.getInstance(mContext).getCloudControlBinder(false));
			} catch (Exception e) {
				LogUtils2.logErrorWithException(TAG,"Binder service error! Try again later.", e);
			}
		}
        if (catcher != null) {
            try {
                // A RemoteException leaves ret null, so callers cannot tell a failed call from a
                // missing key.
                ret = catcher.getCloudControlByKey(cmdId, key);
            } catch (RemoteException e) {
            }
        }
        return ret;
    }
    
    /**
     * 获取协议值
     * 
     * @param cmdId
     * @param key
     * @return
     */
    public String getCloudValueByKey(int cmdId, String key){
        if (mInitProcess) {
            return getCloudValueByKeyBg(cmdId, key);
        } else {
            return getCloudValueByKeyUi(cmdId, key);
        }
    }
}
