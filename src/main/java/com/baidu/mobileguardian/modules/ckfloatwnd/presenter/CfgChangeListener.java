/*
 * Receives each configuration-change intent that CkSysCfgChangeListener fans out to its registered
 * listeners.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.presenter;

import android.content.Intent;

public interface CfgChangeListener {
    public void onCfgChanged(Intent intent);
}
