/*
 * Progress events for one KillTask run. onKillStart, onItemFound and onScanFinished come from
 * KillScanListener, onCleanStart and onKillFinished come from KillTask, and onItemCleaned comes
 * from ItemCleanListener.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.presenter;

public interface KillTaskCallback {
    public void onKillStart(long threadId);
    public void onItemFound(int currTotalSize, int currProcCount, long threadId);
    public void onScanFinished(int currTotalSize, int currProcCount, long threadId);

    public void onCleanStart(int currTotalSize, int currProcCount, long threadId);
    public void onItemCleaned(int currTotalSize, int remainingProcCount, long threadId);
    public void onKillFinished(long threadId);
}
