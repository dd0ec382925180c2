package com.baidu.bair.ext.svc.cache;

import com.baidu.bair.ext.svc.ServiceHandle;

/**
 * 缓存服务 (svc:login)
 */
public interface CacheApi extends ServiceHandle {
}
