/*
 * Callback through which LabelUpdateTask hands a fetched LabelInfo to registered listeners.
 */
package com.baidu.mobileguardian.antispam.engine;

public interface LabelListener {
    void onLabelInfo(LabelInfo info);
}
