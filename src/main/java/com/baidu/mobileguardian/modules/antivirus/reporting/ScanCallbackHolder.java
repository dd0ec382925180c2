/*
 * Registers a risk-alert callback with the manager client when constructed and removes it in
 * unregister. While registered, every risk change updates the stored scan result.
 */
package com.baidu.mobileguardian.modules.antivirus.reporting;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVCallback;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVManagerClient;
import com.baidu.mobileguardian.modules.antivirus.presenter.RiskChangeListener;

public class ScanCallbackHolder {

    Context context;

    /**
     * Built before the constructor body runs, while context is still null; this works because the
     * callback reads context only when notified.
     */
    private AVCallback callback = new RiskAlertCallback(this);

    public ScanCallbackHolder(Context context) {
        this.context = context;
        AVManagerClient.getInstance(this.context).addListener(this.callback);
        Class<Hack> hackClass = Hack.class;
    }

    public void unregister() {
        // Removes the same callback object that the constructor added.
        AVManagerClient.getInstance(this.context).removeListener((RiskChangeListener) this.callback);
    }
}
