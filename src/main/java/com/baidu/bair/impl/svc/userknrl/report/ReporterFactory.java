/*
 * Hands out one ReportSender per app id, created on first request and cached for the life of the
 * factory. init must run before the first getReporter call, because the context it saves is passed
 * into every ReportSender created here.
 */
package com.baidu.bair.impl.svc.userknrl.report;

import android.content.Context;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.record.DataReportApi;
import com.baidu.bair.ext.svc.record.Reporter;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据上报服务
 */
public class ReporterFactory implements DataReportApi {

    private Context context = null;

    private Map<String, Reporter> reporters = new HashMap<String, Reporter>();

    public ReporterFactory() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int init(Context context) {
        this.context = context;

        return 0;
    }

    @Override
    public synchronized Reporter getReporter(AppInfo2 config) {
        // A null config falls back to the framework's default AppInfo2, so such callers share that
        // app's cached reporter.
        if (config == null) {
            config = ServiceFramework.getInstance().getDefaultAppInfo();
        }

        String appId = config.getAppId();
        Reporter reporter = reporters.get(appId);
        if (reporter == null) {
            reporter = new ReportSender(context, config);
            reporters.put(appId, reporter);
        }

        return reporter;
    }

    @Override
    public Reporter createReporter(AppInfo2 config) {
        // Returns the cached instance rather than a new one, so calls with the same app id get the
        // same object.
        return getReporter(config);
    }

    @Override
    public void release() {

    }
}
