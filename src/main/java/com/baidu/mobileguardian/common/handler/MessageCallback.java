package com.baidu.mobileguardian.common.handler;

import com.baidu.mobileguardian.antispam.modules.markapi.MessageListener;

/**
 * MessageHandler的回调: handleMessage(Message).
 */
public interface MessageCallback extends MessageListener {
}
