/*
 * Maps numeric download and update error codes to short English messages for logs.
 */
package com.baidu.sw.adsdk.adbasic.error;

/**
 * Error descriptions.
 *
 */
public class ErrorMessages {

    /**
     * Translates a numeric error code to a human-readable message.
     *
     * @param errorCode
     *            Numeric error code to be translated.
     * @return String representation of the error code.
     */
    public static String errorMessage(int errorCode) {
        // 0 means success and 1 pending. Unlisted codes, such as -3, return "other error", and the
        // -1 that BasicDownloader stores in lastError reads as "invalid parameter".
        switch (errorCode) {
        case 0:          return "success";
        case 1:          return "pending";
        case -1:         return "invalid parameter";
        case -2:         return "no memory";
        case 2:          return "not support";
        case -4:         return "url invalid";
        case -5:         return "version mismatch";
        case -6:         return "md5 mismatch";
        case -7:         return "cpu mismatch";
        case -8:         return "os mismatch";
        case -9:         return "oem mismatch";
        default:         return "other error";
        }
    }
}
