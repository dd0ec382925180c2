package com.baidu.brain.strategy;

import com.baidu.bairInject.Hack;

public final class R$array {

    /**
     * The value is an array id, not the array. Read the array itself through the resources.
     */
    public static int language = com.baidu.brain.R.array.language;

    public R$array() {
        // Refers to Hack on construction.
        Class<Hack> hackClass = Hack.class;
    }
}
