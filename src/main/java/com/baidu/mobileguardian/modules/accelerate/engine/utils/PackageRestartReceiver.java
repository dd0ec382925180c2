/*
 * Turns package-restarted broadcasts into handleTarget calls with the package name; handleTarget
 * acts only if that name is at the head of the queue.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

class PackageRestartReceiver extends BroadcastReceiver {

    final AccelerateController owner;

    public PackageRestartReceiver(AccelerateController owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(
                Intent.ACTION_PACKAGE_RESTARTED)) {

            Uri packageUri = intent.getData();
            if (null != packageUri) {
                // The data URI has the form package:name, so the scheme-specific part is the bare
                // package name.
                String packageName = packageUri.getSchemeSpecificPart();
                owner.handleTarget(packageName);
            }
        }
    }
}
