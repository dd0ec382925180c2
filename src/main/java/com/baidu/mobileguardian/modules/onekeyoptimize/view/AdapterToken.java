package com.baidu.mobileguardian.modules.onekeyoptimize.view;

/**
 * Marker type of AppListAdapter's package constructor; callers pass null.
 */
final class AdapterToken {
    private AdapterToken() {
    }
}
