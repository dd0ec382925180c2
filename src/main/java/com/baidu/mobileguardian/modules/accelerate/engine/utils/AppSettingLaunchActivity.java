/*
 * Relay activity the controller uses to open a package's details page and later to clear its own
 * screen. Each creation sends the bridge broadcast, which makes the controller start foreground
 * polling, and then handles the launch intent as a new intent. The start action launches the
 * details intent carried as an extra, and the reset action finishes the activity.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.system.IntentExtras;

public class AppSettingLaunchActivity extends Activity {
    
    private static final boolean DEBUG = false;

    private static final String TAG = "AppAccConfig";
    
    private static final String SUB_TAG = "AppSettingLaunchActivity: ";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BroadcastUtils.sendInternal(this, new Intent("action.acc.accessibility.bridge.start"));
        // Passing the first intent through onNewIntent gives fresh launches and intents
        // redelivered under CLEAR_TOP the same handling.
        onNewIntent(this.getIntent());
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent keeps getIntent current for later lifecycle callbacks.
        this.setIntent(intent);
        if ("reset".equals(intent.getAction())) {
            this.finish();
        } else if ("action.acc.start_activity".equals(intent.getAction())) {
            Intent targetIntent = (Intent)IntentExtras.getParcelableExtraSafe(intent, 
                    "action.acc.start_activity_extra");
            this.startActivity(targetIntent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
