/*
 * Supplies real progress and tick rate, and receives the displayed progress.
 */
package com.baidu.mobileguardian.engine.antivirus.policy;

public interface ProgressTarget {
    public int getProgress();

    public void setProgress(int progress);

    public double getRate();
}
