/*
 * Declares what a one-key optimize screen must offer to whoever drives it: scan, barrage and
 * circle animations, score and scan-text updates, scrolling of the optimize layout, an
 * empty-content toggle, and moves among the optimize, scan and result pages.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.view;

import android.widget.LinearLayout;

public interface OneKeyOptimizeView {
    public void startScanAnim();
    public void startBarrageAnim(final String result, final int resId);
    public void setScanText(String text, int id);
    public void endOptimize();
    public void endScanAnim();
    public void setScore(int score, int cur);
    public void addBarrageResult(final String result, final int resId);
    public void startCircleAnimAndScan();
    public void startOptimize();
    public void isShowContentOptEmpty(boolean isShow);
    public void updateOptLayoutScrollTo(int scrollY, int dura);
    public LinearLayout getOptLayout();
    public void pageOptToScan();
    public void pageOptToResult();
    public void pageResultToScan();
    public void pageScanToResult();
}
