package com.baidu.bair.ext.svc.rpc;

/**
 * RPC 结果回调 (同 RpcListener)
 */
public interface RpcCallback extends RpcListener {
}
