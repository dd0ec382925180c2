package com.baidu.brain.cache.datacache;

import com.baidu.bair.impl.util.storage.FileUtils2;

/**
 * Derives the cache key of a URL; the key is also used as a file name.
 */
class CacheKeys {
    static String toKey(String url) {
        return url == null ? null : FileUtils2.md5(url);
    }
}
