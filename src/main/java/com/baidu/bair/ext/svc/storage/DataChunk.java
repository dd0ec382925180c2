package com.baidu.bair.ext.svc.storage;

import com.baidu.bairInject.Hack;

/**
 * 一块数据, 由数据块和实际长度组成
 */
public class DataChunk {
    public byte[] bytes;
    public int length;
    /**
     * Argument order is length then bytes; nothing checks length against bytes.length.
     */
    public DataChunk(int length, byte[] bytes){
        this.bytes = bytes;
        this.length = length;
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }
}
