/*
 * Checked exception for an intent filter value that cannot be parsed; IntentFilterRule.addMimeType
 * throws it with the rejected type string as its message.
 */
package com.baidu.bair.impl.bairplugin.intent;

import android.util.AndroidException;

import com.baidu.bairInject.Hack;

public class FilterParseException extends AndroidException {
    public FilterParseException() {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    public FilterParseException(String name) {
        super(name);
        Class<Hack> hack = Hack.class;
    }
}
