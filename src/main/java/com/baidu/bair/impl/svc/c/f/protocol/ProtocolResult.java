/*
 * Carries the highest header version found by ProtocolCodec.parseResponse, which sets it only when
 * it returns 2; otherwise a new instance reads 0.
 */
package com.baidu.bair.impl.svc.c.f.protocol;

import com.baidu.bairInject.Hack;

/**
 * 协议解析后的结果
 */
public class ProtocolResult {
    /** 最大版本号 **/
    private int version;

    public ProtocolResult() {
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * 设置版本号
     * 
     * @param version
     */
    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * 获取版本号
     * 
     * @return
     */
    public int getVersion() {
        return version;
    }
}
