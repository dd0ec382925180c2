package com.baidu.mobileguardian.common.view;

import android.app.Activity;

/**
 * 所有页面的基类.
 */
public class BdBaseActivity extends Activity {

    /**
     * 状态栏高度(像素), 取不到时为0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
