/*
 * Reloads the client's risk cache when observed content changes: the one-argument onChange calls
 * client.initCache, and the URI variant forwards to it only for null or matched URIs.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.annotation.TargetApi;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class AntivirusDbObserver extends ContentObserver {

    final AVManagerClient client;

    public AntivirusDbObserver(AVManagerClient avManagerClient, Handler handler) {
        super(handler);
        client = avManagerClient;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onChange(boolean selfChange) {
        LogUtils2.logDebug("AntivirusDBObserver", "AntivirusDBObserver onChange");
        client.initCache();
    }

    @TargetApi(16)
    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // UriMatcher gives -1 for no match; the superclass call routes to the one-argument
        // onChange.
        if (uri == null || AVManagerClient.URI_MATCHER.match(uri) != -1)
            super.onChange(selfChange, uri);
    }
}
