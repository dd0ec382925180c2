package com.baidu.mobileguardian.common.message;

/**
 * 同 common.handler.MessageCallback.
 */
public interface MessageCallback extends com.baidu.mobileguardian.common.handler.MessageCallback {
}
