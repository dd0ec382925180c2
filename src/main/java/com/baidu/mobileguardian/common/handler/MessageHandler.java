package com.baidu.mobileguardian.common.handler;

import com.baidu.mobileguardian.antispam.modules.markapi.WeakHandler;
import com.baidu.mobileguardian.common.core.AdapterHelper;

/**
 * 弱引用持有回调的Handler.
 */
public class MessageHandler extends WeakHandler implements AdapterHelper {
    public MessageHandler(MessageCallback callback) {
        super(callback);
    }
}
