package com.baidu.mobileguardian.antispam.engine;

/**
 * Phone number call back interface
 *
 */
public interface NumberCallback {
    /**
     * Receives the number as a plain String; this interface enforces no format.
     */
    public void onNumber(String number);
}
