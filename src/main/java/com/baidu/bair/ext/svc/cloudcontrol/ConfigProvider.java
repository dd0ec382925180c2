/*
 * Service handle that hands out a ConfigListener for an AppInfo2.
 */
package com.baidu.bair.ext.svc.cloudcontrol;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.ServiceHandle;

public interface ConfigProvider extends ServiceHandle {

    ConfigListener getController(AppInfo2 appInfo);

    /**
     * Alias that forwards to getController.
     */
    default ConfigListener getCloudController(AppInfo2 appInfo) {
        return getController(appInfo);
    }

}
