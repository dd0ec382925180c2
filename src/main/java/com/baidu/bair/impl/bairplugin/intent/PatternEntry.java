/*
 * Immutable path pattern paired with its PatternMatcher match type, created by
 * IntentFilterRule.addPath for the literal, prefix and simple-glob data attributes; toString gives
 * a readable form labelled by type.
 */
package com.baidu.bair.impl.bairplugin.intent;

import android.os.PatternMatcher;

import com.baidu.bairInject.Hack;

import java.io.Serializable;

/**
 * A path pattern together with its {@link android.os.PatternMatcher} match type.
 */
public class PatternEntry implements Serializable {
    private final int matchType;
    private final String pattern;

    public PatternEntry(String pattern, int type) {
        this.pattern = pattern;
        this.matchType = type;
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public String toString() {
        // A match type other than the three PatternMatcher constants keeps the "? " label, while
        // PATTERN_PREFIX with "/docs" gives "PatternMatcher{PREFIX: /docs}".
        String type = "? ";
        switch (matchType) {
            case PatternMatcher.PATTERN_LITERAL:
                type = "LITERAL: ";
                break;
            case PatternMatcher.PATTERN_PREFIX:
                type = "PREFIX: ";
                break;
            case PatternMatcher.PATTERN_SIMPLE_GLOB:
                type = "GLOB: ";
                break;
        }
        return "PatternMatcher{" + type + pattern + "}";
    }

}
