/*
 * Notified with export ids after the controller loads them from the cache.
 */
package com.baidu.brain.cardprovider;

import java.util.List;

public interface CardUpdateCallback {

    public void onExportsUpdated(List<String> export);

}
