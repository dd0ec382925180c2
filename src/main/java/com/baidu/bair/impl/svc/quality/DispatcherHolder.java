/*
 * Holds the single RecordDispatcher, created when this class is first initialized.
 */
package com.baidu.bair.impl.svc.quality;

//使用惰性初始化解决单例模式的安全发布问题
class DispatcherHolder
{
    static final RecordDispatcher instance = new RecordDispatcher(null);
}
