package com.baidu.mobileguardian.maind;

/**
 * Resource ids of the main-module library, equal to the app's ids for the same names.
 */
public final class R {
    public static final class drawable {
        public static final int security_question = 0x7f021c00;
    }
}
