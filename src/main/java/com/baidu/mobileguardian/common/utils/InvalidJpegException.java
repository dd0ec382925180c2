/*
 * Checked error raised when a file lacks the JPEG start-of-image marker.
 */
package com.baidu.mobileguardian.common.utils;

/**
 * 无效的jpeg数据异常.
 */

public class InvalidJpegException extends Exception {
    public InvalidJpegException(String detailMessage) {
        super(detailMessage);
    }
}
