/*
 * Adapts the HttpSender singleton to HttpNetworkApi: init stores the context and initializes the
 * sender, and then calls pass through to it.
 */
package com.baidu.bair.ext.svc.network;

import android.content.Context;

import com.baidu.bair.impl.svc.core.http.HttpSender;
import com.baidu.bairInject.Hack;

/**
 * 网络通信模块的服务实现
 */
public class TransportImpl implements HttpNetworkApi {

    private Context context;

    public TransportImpl() {
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int init(Context context) {
        this.context = context;
        HttpSender.getInstance().init(context);
        // Always reports 0, whatever the sender's init did.
        return 0;
    }

    @Override
    public boolean cancel(String url) {
        // Until init gets a non-null context, cancel returns false and execute returns null
        // without touching HttpSender.
        return context != null && HttpSender.getInstance().cancel(url);
    }

    @Override
    public String execute(RequestBuilder builder) {
        return context != null ? HttpSender.getInstance().execute(builder): null;
    }

    @Override
    public void release() {
        // Does not clear context, so later execute and cancel calls still reach HttpSender.
        HttpSender.getInstance().release();
    }

}
