/*
 * Runs on a background thread to start the cloud check. It snapshots every registered command id
 * with its current version into ConfigEntry items and passes them, with the manager's listener, to
 * the cloud controller obtained from the facade. A missing controller or a rejected check is only
 * logged, and nothing here retries.
 */
package com.baidu.mobileguardian.common.cloudcontrol;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigEntry;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigListener;
import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CloudControlCheckTask implements Runnable {

    final CloudControlCheckMgr manager;

    CloudControlCheckTask(CloudControlCheckMgr mgr) {
        manager = mgr;
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        List<ConfigEntry> list = new ArrayList<ConfigEntry>();
        for (Map.Entry<Integer, CloudControlCheck> entry : manager.mCloudCheck.entrySet()) {
            // The third argument is null, so each entry carries only the id and the version held
            // at this moment.
            ConfigEntry config = new ConfigEntry(entry.getKey(), entry.getValue().getCurrentVersion(), null);
            list.add(config);
        }
        ConfigListener controller = BairFacade.getInstance().getLauncher().getCloudController((AppInfo2) null);
        if (controller == null) {
            LogUtils2.logInfo("CloudControlCheckMgr", "CheckCloudControl getCloudController is null!");
        } else {
            // 首次延迟5秒，之后每10分钟检测一次
            if (!controller.checkCloudControl(list, 5000, 600000, 4094, manager.listener)) {
                LogUtils2.logInfo("CloudControlCheckMgr", "CheckCloudControl check fail!");
            }
        }
    }

}
