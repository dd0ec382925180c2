package com.baidu.bair.ext.svc;

import com.baidu.bair.ext.svc.rpc.RpcListener;

/**
 * RPC 客户端回调
 */
public interface RequestClient {
	interface ResponseCallback extends RpcListener {
		void onResponse(String tag, int code, byte[] data);

		@Override
		default void onResult(String tag, int code, byte[] data) {
			onResponse(tag, code, data);
		}
	}
}
