package com.baidu.mobileguardian.common.handler;

/**
 * 弱引用持有HandlerCallback的Handler.
 */
public class CallbackHandler extends MessageHandler {
    public CallbackHandler(HandlerCallback callback) {
        super(callback);
    }
}
