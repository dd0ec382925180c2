package com.baidu.mobileguardian.common.core;

/**
 * 交给Adapter的界面线程帮手(common.handler.MessageHandler).
 */
public interface AdapterHelper {
}
