/*
 * Declares the callbacks through which the scan and dispose work sends wording, scan progress,
 * found item counts and sizes, data completion, per-item dispose results and scan completion back
 * to the view.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;

public interface GarbageCallback {

    /**
     * 更新显示文字
     */
    public void updateShowWording(String words);

    /**
     * 更新OnScaning界面
     *
     * @param progress - progress
     */
    public void updateProgress(double progress);

    /**
     * 更新界面里Foundsize
     *
     * @param articlesSize - articlesSize
     * @param foundSize    - foundSize
     */
    public void updateFoundTrashesSize(int articlesSize, long foundSize);

    /**
     * 更新界面
     */
    public void updateDataFinish();

    public void disposeGarbageFinished(int articles);

    public void disposeGarbageSuccessfully(BaseTrashData trashData);

    /**
     * 扫描完毕的回调
     */
    public void scanFinished(int trashArticles);
}
