/*
 * Sends an alive report at most once per day. The time of the last send is kept in ConfigManager,
 * so the limit holds across restarts; QualityManager runs this task every 1800 seconds.
 */
package com.baidu.bair.impl.quality;

import com.baidu.bair.impl.svc.config.ConfigManager;

class AliveReportTask implements Runnable {

    final QualityManager manager;

    AliveReportTask(QualityManager manager) {
        this.manager = manager;
    }
    /**
     * 产生打点数据
     */
    @Override
    public void run() {
        long now = System.currentTimeMillis();
        // Using now as the default makes a missing key come back equal to now, which the next test
        // treats as a first run.
        long lastTime = ConfigManager.getInstance().getLong("Bair_Alive", now);
        boolean send = false;
        if (lastTime == now) {
            // first time ,record now
            send = true;
        } else {
            // 86400 * 1000 ms is one day: with the last send at T, a run at T + 86400001 sends and
            // a run at T + 86400000 does not.
            if (now > lastTime + 86400 * 1000) {
                // over 1 day since last time
                send = true;
            }
        }
        if (send) {
            // 产生统计信息，通过 Reporter 发送出去
            manager.reportAlive();
            // Stored only after reportAlive returns, so if that call throws, the time is left
            // unchanged and the next run tries again.
            ConfigManager.getInstance().putLong("Bair_Alive", now);
        }
    }
}
