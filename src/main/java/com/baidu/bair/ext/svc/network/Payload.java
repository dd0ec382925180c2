/*
 * Mutable container for response bytes and their metadata: charset, content type, compression
 * flag, message, code and type.
 */
package com.baidu.bair.ext.svc.network;

import com.baidu.bairInject.Hack;

import java.nio.charset.Charset;

public class Payload {

    public byte[] data;
    /**
     * Takes the platform default charset name, evaluated for each new instance.
     */
    public String charset  = Charset.defaultCharset().name();
    public String contentType = null;
    public boolean compressed = false;
    public String message;
    public int code;
    public int type;

    public Payload() {
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Returns the array reference itself, so callers see and change the same bytes.
     */
    public byte[] getData() {
        return data;
    }

}
