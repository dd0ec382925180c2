/*
 * Shared helpers: the content URI the presenter observes for config changes, and a dp-to-pixel
 * conversion that uses the screen density. For example, 16 dp at density 2.0 gives 32 px.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.presenter;

import android.net.Uri;
import android.util.TypedValue;

import com.baidu.mobileguardian.common.utils.ApplicationUtils;

public class FloatWndUtils {
    public static final Uri floatWndUri = Uri.parse("content://com.baidu.mobileguardian.ck.cfg.provider/floatwnd");
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ApplicationUtils.getApplicationContext().getResources().getDisplayMetrics());
    }
}
