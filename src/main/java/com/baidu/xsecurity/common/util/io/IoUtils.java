package com.baidu.xsecurity.common.util.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * 流关闭工具
 */
public class IoUtils {

    /**
     * Closes the stream if it is not null; an IOException from close is ignored.
     */
    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
