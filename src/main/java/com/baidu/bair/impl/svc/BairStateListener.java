/*
 * Callback that BairServiceConnector fires after the bound service's binder dies.
 */
package com.baidu.bair.impl.svc;

public interface BairStateListener {

    void onChanged();
}
