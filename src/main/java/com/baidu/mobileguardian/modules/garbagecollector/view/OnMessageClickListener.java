package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.os.Message;

/**
 * Click callback that carries a Message. The sender decides what arg1, arg2 and obj hold.
 */
public interface OnMessageClickListener {
    public void onClick(Message message);
}
