package com.duapps.ad;

/**
 * Stand-in for the DU ad SDK's error (obfuscated name a_2 = AdError): a() code, b() message.
 */
public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
