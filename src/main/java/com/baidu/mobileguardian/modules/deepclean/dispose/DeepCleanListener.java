/*
 * Callbacks through which deep clean code reports selection sizes, scan progress, data changes and
 * disposal progress or failures.
 */
package com.baidu.mobileguardian.modules.deepclean.dispose;

public interface DeepCleanListener {
    void onSelectChange(int group, long totalSize);

    void onProgressChange(int mask, double stepProgress);

    void onDataChange(int group, int type);

    void onDisposeProgressChange(double progress);

    void onDisposeFailed(int count);

}
