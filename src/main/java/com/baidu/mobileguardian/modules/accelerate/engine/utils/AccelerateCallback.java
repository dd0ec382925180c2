/*
 * Callback through which a force-stop run reports progress: the start of each target, its kill or
 * failure, progress counts, and the end of the run.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.utils;

public interface AccelerateCallback {

    public void onTargetStart(String packageName);

    public void onKilled(String packageName);

    public void onFailed(String packageName);

    public void onFinished(boolean completed);

    public void onProgress(long completed, long total);
}
