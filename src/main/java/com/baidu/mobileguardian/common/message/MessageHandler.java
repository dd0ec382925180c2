package com.baidu.mobileguardian.common.message;

/**
 * 同 common.handler.MessageHandler.
 */
public class MessageHandler extends com.baidu.mobileguardian.common.handler.MessageHandler {
    public MessageHandler(com.baidu.mobileguardian.common.handler.MessageCallback callback) {
        super(callback);
    }
}
