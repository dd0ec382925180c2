/*
 * Listens for package-install broadcasts and asks the shared card view generator to cancel any
 * notification tied to the newly added package. Failures inside the try block are only logged.
 */
package com.baidu.brain.viewgenerator.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.brain.viewgenerator.CardViewGenerator2;

import java.net.URI;

/**
 * 该类为Content Notification模块对广播的监听
 */
public class PackageAddReceiver extends BroadcastReceiver {

    private final static String TAG = "viewgenerator";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            try {
                // The data string has the form package:name, so its scheme-specific part is the
                // bare package name.
                String packageName = URI.create(intent.getDataString()).getSchemeSpecificPart();
                if (context != null) {
                    CardViewGenerator2.getInstance(context).cancelNotificationByPackage(
                            packageName);
                } else {
                    Log.e(TAG, "Context is null");
                }

            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }

    }

}
