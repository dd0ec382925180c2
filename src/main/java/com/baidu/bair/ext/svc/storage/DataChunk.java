package com.baidu.bair.ext.svc.storage;

import com.baidu.bairInject.Hack;

/**
 * 一块数据, 由数据块和请求状态组成
 */
public class DataChunk {
    public byte[] bytes;
    public int status;
    /**
     * Argument order is status then bytes.
     */
    public DataChunk(int status, byte[] bytes){
        this.bytes = bytes;
        this.status = status;
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }
}
