/*
 * Backend that CacheManager picks per request type, attaches, listens to, queries and clears.
 */
package com.baidu.bair.impl.svc.cache;

import android.content.Context;

public interface CacheStore {
    void attach(Context context);
    void setListener(BpcCallback listener);
    void clear();
    String findKey(BpcRequest request);
    BpcRequest fetch(BpcRequest request);
}
