/*
 * Called by ProcessManager.killProcess once per item after the kill request.
 */
package com.baidu.mobileguardian.engine.process;

public interface ProcessKillCallback {
    public void onKilled(ProcessItem item);
}
