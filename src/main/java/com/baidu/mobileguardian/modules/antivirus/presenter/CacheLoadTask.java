package com.baidu.mobileguardian.modules.antivirus.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.policy.AvCacheUtils;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

import java.util.List;

class CacheLoadTask implements Runnable {

    final AVManagerClient client;

    CacheLoadTask(AVManagerClient client) {
        this.client = client;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        List<Risk> storedRisks = AvCacheUtils.getRisks(client.context);
        // A null result leaves the client's list unchanged and sends no notification. Otherwise
        // the list is replaced, each risk gets its trust and visibility refreshed, and listeners
        // are told once at the end. Nothing is written back, so the reload does not notify the
        // cache observer that started it.
        if (storedRisks != null) {
            client.risks.clear();
            client.risks.addAll(storedRisks);

            for (Risk risk : client.risks) {
                AvCacheUtils.fillRiskDetails(risk);
            }

            client.notifyListeners();
        }
        LogUtils2.logInfo("AVManagerClient",
                "loadCache time = " + (System.currentTimeMillis() - start) + "   , pid = " +
                        android.os.Process.myPid());
    }
}
