/*
 * Reads an input stream to its end and returns all of it as one byte array; HttpClient uses it for
 * response bodies.
 */
package com.baidu.xsecurity.common.util.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream 工具类
 *
 */
public class StreamUtils {

    /**
     * 读取所有字节
     */
    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream(1024);
        byte[] buf = new byte[1024];
        int len;
        // Copies up to 1024 bytes per read until -1; the stream is left open, so closing it stays
        // with the caller.
        while ((len = in.read(buf, 0, buf.length)) != -1) {
            bout.write(buf, 0, len);
        }
        return bout.toByteArray();
    }

}
