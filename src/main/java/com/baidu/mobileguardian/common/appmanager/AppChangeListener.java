/*
 * Callback invoked on AppManager's worker thread once for each app event.
 */
package com.baidu.mobileguardian.common.appmanager;

public interface AppChangeListener {
	void onChanged(AppEvent event);
}
