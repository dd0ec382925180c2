/*
 * Runnable that, when run, makes the given PhoneLabelManager re-read its cloud control settings
 * through loadCloudConfig.
 */
package com.baidu.mobileguardian.antispam.engine;

public class CloudRefreshTask implements Runnable {
    final PhoneLabelManager manager;

    public CloudRefreshTask(PhoneLabelManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.loadCloudConfig();
    }
}
