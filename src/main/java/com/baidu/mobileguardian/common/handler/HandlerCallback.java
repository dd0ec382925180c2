package com.baidu.mobileguardian.common.handler;

/**
 * CallbackHandler的回调.
 */
public interface HandlerCallback extends MessageCallback {
}
