package com.baidu.bair.impl.svc.bpc.cache;

import com.baidu.bairInject.Hack;

/**
 * 缓存数据条目。
 */
public class CacheEntry {
    // 条目标识
    public String tag;
    // 条目扩展类型
    public String ext;
    // 条目数据
    public byte[] data;

    /**
     * Fields start null. CacheStore.insert silently skips an entry with any null field.
     */
    public CacheEntry() {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }
}
