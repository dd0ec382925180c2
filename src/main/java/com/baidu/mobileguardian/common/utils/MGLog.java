package com.baidu.mobileguardian.common.utils;

/**
 * 同 LogUtils2 (logDebug/logWarning...).
 */
public class MGLog extends LogUtils2 {
}
