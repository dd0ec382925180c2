package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import com.baidu.bair.ext.svc.network.Payload;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Turns an exception of a transfer into the result code: 8 timeout, 64 local file error,
 * 16 any other I/O error (network interrupted).
 */
class ErrorHandler {
    static void handle(Exception e, Payload result) {
        if (e instanceof SocketTimeoutException) {
            result.code = 8;
        } else if (e instanceof FileNotFoundException) {
            result.code = 64;
        } else if (e instanceof IOException) {
            result.code = 16;
        } else {
            result.code = 0;
        }
        result.message = e.toString();
    }
}
