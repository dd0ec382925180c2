package com.baidu.xsecurity.core.urlsecurity;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.baidu.xsecurity.common.util.log.LogUtil;
import com.baidu.xsecurity.common.util.net.RequestUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Url安全检测。While started, it watches the history of the browsers in HISTORY_URIS. Each newly
 * visited url is posted as {"cid","url"} to the server set under the key "url_check_server" of
 * the preferences file "xsecurity_server"; the reply's "result" is the verdict given to the
 * listener together with the history uri, which names the browser. Without a server no check is
 * made.
 */
public class UrlSecurity {
    public static final String SERVER_PREFS = "xsecurity_server";
    public static final String KEY_URL_CHECK_SERVER = "url_check_server";

    /**
     * Browser history providers: the platform browser and Chrome.
     */
    static final Uri[] HISTORY_URIS = {
            Uri.parse("content://browser/bookmarks"),
            Uri.parse("content://com.android.chrome.browser/bookmarks"),
    };

    private static String clientId = "";
    private static ResultCallback listener;
    private static HandlerThread thread;
    private static final List<ContentObserver> observers = new ArrayList<ContentObserver>();
    private static String lastUrl;

    public static void setClientId(Context context, String id) {
        clientId = id == null ? "" : id;
    }

    public static void setListener(Context context, ResultCallback callback) {
        listener = callback;
    }

    public static synchronized void start(Context context) {
        if (thread != null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        thread = new HandlerThread("UrlSecurity");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        for (final Uri uri : HISTORY_URIS) {
            ContentObserver observer = new ContentObserver(handler) {
                @Override
                public void onChange(boolean selfChange) {
                    checkLatest(appContext, uri);
                }
            };
            try {
                appContext.getContentResolver().registerContentObserver(uri, true, observer);
                observers.add(observer);
            } catch (SecurityException e) {
                LogUtil.warn("UrlSecurity", "cannot watch " + uri, e);
            }
        }
    }

    public static synchronized void stop(Context context) {
        for (ContentObserver observer : observers) {
            context.getContentResolver().unregisterContentObserver(observer);
        }
        observers.clear();
        if (thread != null) {
            thread.quit();
            thread = null;
        }
    }

    /**
     * Reads the most recent history url of the browser and checks it, once per new url.
     */
    static void checkLatest(Context context, Uri uri) {
        String url = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[] { "url" },
                    "bookmark = ?", new String[] { "0" }, "date DESC");
            if (cursor != null && cursor.moveToFirst()) {
                url = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            LogUtil.warn("UrlSecurity", "cannot read " + uri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(url) || url.equals(lastUrl)) {
            return;
        }
        lastUrl = url;

        String server = context.getSharedPreferences(SERVER_PREFS, Context.MODE_PRIVATE)
                .getString(KEY_URL_CHECK_SERVER, null);
        ResultCallback callback = listener;
        if (TextUtils.isEmpty(server) || callback == null) {
            return;
        }
        try {
            JSONObject post = new JSONObject();
            post.put("cid", clientId);
            post.put("url", url);
            String response = RequestUtils.postSignedRequest(context, server, post.toString(), null);
            byte result = (byte) new JSONObject(response).getInt("result");
            callback.onVerdict(uri, url, result);
        } catch (Exception e) {
            LogUtil.warn("UrlSecurity", "url check failed", e);
        }
    }
}
