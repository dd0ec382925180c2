/*
 * Runs ten seconds after RiskHandler.uninstallApp. If pendingPackage is still non-empty and a
 * listener is set, it reports that package as rule 4, type 3, failed, then clears the field so the
 * report happens once.
 */
package com.baidu.mobileguardian.modules.realtimescan.listener;

import com.baidu.mobileguardian.common.utils.LogUtils2;

/**
 * 卸载超时 主要为始终未得到卸载回调做处理
 * 
 * 
 */
class UninstallTimeout implements Runnable {
    final RiskHandler riskHandler;
    
    UninstallTimeout(RiskHandler riskHandler){
        this.riskHandler = riskHandler;
    }

    @Override
    public void run() {
        if (!riskHandler.pendingPackage.isEmpty() && null != riskHandler.listener) {
            // 超时未收到卸载结果,由控制器去提示
            LogUtils2.logDebug("RiskHandler", "uninstal time out. maybe failed or cancel by user");
            riskHandler.listener.onRisk(4, riskHandler.pendingPackage,
                    3, false);
            riskHandler.pendingPackage = "";
        }

    }
}
