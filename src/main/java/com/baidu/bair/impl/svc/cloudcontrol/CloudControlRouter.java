/*
 * Holds one ReportListener and forwards each ReportInfo to it. setHandler and dispatch lock the
 * same instance, so a handler swap never overlaps a delivery.
 */
package com.baidu.bair.impl.svc.cloudcontrol;

import com.baidu.bair.impl.svc.userknrl.report2.ReportInfo;
import com.baidu.bair.impl.svc.userknrl.report2.ReportListener;
import com.baidu.bairInject.Hack;

/**
 * CloudControl路由器
 *
 */
public class CloudControlRouter {

    public CloudControlRouter() {
        Class<Hack> hackClass = Hack.class;
    }

    public static CloudControlRouter getInstance() {
        return RouterHolder.instance;
    }

    private ReportListener handler = null;

    /**
     * 设置接收CloudControl上报数据回调
     * 
     * @param listener
     */
    public synchronized void setHandler(ReportListener listener) {
        handler = listener;
    }

    /**
     * 分发上报
     * 
     * @param info
     */
    public synchronized void dispatch(ReportInfo info) {
        // With no handler set, the report is dropped without notice.
        if (handler != null)
            handler.onReport(info);
    }
}
