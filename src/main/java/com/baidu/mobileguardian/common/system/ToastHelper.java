/*
 * Thin helpers that all build a toast through ToastCompat.create, passing true as its last
 * argument.
 */
package com.baidu.mobileguardian.common.system;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.Toast;

import com.baidu.mobileguardian.common.toast.ToastCompat;

public class ToastHelper {
    public static Toast makeHtmlToast(Context context, int resId, int duration) {
        // Parses the resource string as HTML, so its tags become styling in the toast text.
        return makeStyledToast(context, null, Html.fromHtml(context.getString(resId)), duration);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        // No icon is passed.
        return makeStyledToast(context, null, text, duration);
    }

    public static Toast makeStyledToast(Context context, Drawable icon, CharSequence text, int duration) {
        return ToastCompat.create(context, icon, text, duration, true);
    }
}
