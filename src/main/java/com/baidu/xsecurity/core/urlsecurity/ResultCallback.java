package com.baidu.xsecurity.core.urlsecurity;

import android.net.Uri;

/**
 * Verdict on a visited url, called on UrlSecurity's worker thread. result: 1 safe, 3 fraud
 * (cheat), 4 risky; other values are unknown.
 */
public interface ResultCallback {
    public void onVerdict(Uri uri, String url, byte result);
}
