package com.baidu.brain.viewgenerator;

import com.baidu.bairInject.Hack;

/**
 * R.array equivalent.
 */
public final class R$array {
    /**
     * The value is copied once at class initialization, and the name must match the source field
     * exactly.
     */
    public static int language = com.baidu.brain.R$array.language;

    public R$array() {
        // References the injection library's Hack class.
        Class<Hack> hackClass = Hack.class;
    }
}
