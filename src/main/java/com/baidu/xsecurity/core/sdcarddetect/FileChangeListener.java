/*
 * Callback pair through which SdCardObserverManager reports an added or removed file path.
 */
package com.baidu.xsecurity.core.sdcarddetect;

public interface FileChangeListener {
    public void onFileAdded(String path);

    public void onFileRemoved(String path);
}
