/*
 * Receives results from the cloud controller and routes each response to the check registered for
 * its type, which is the command id. It then sends one broadcast listing every id that reported
 * new data.
 */
package com.baidu.mobileguardian.common.cloudcontrol;

import com.baidu.bair.ext.svc.cloudcontrol.CloudControlResponse;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigCallback;
import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

class CloudControlResultListener implements ConfigCallback {

    final CloudControlCheckMgr manager;

    CloudControlResultListener(CloudControlCheckMgr mgr) {
        manager = mgr;
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public Boolean onCloudControlResult(List<CloudControlResponse> data) {
        LogUtils2.logInfo("CloudControlCheckMgr","onCloudControlResult begin");
        List<Integer> cccmdidList = new ArrayList<Integer>();;
        for(CloudControlResponse response:data){
            CloudControlCheck ccCheck = manager.mCloudCheck.get(response.type);
            if(ccCheck != null){
                ccCheck.onCloudControlResult(response);
            }
            // Ids with status 1 are listed even when no check is registered for them, so the
            // broadcast can name ids whose values were not stored.
            if(response.status == 1){
                cccmdidList.add(response.type);
            }
        }
        manager.notifyCloudControlChange(cccmdidList);
        return true;
    }

}
