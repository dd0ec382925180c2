package com.baidu.brain.viewgenerator;

import com.baidu.bairInject.Hack;

/**
 * R.anim equivalent.
 */
public final class R$anim {
    /**
     * These are plain static ints, not final. Each value is copied from the same-named field of
     * com.baidu.brain.R$anim when this class initializes, so none of them can be used as a switch
     * case label.
     */
    public static int abc_fade_in = com.baidu.brain.R$anim.abc_fade_in;
    public static int abc_fade_out = com.baidu.brain.R$anim.abc_fade_out;
    public static int abc_grow_fade_in_from_bottom = com.baidu.brain.R$anim.abc_grow_fade_in_from_bottom;
    public static int abc_popup_enter = com.baidu.brain.R$anim.abc_popup_enter;
    public static int abc_popup_exit = com.baidu.brain.R$anim.abc_popup_exit;
    public static int abc_shrink_fade_out_from_bottom = com.baidu.brain.R$anim.abc_shrink_fade_out_from_bottom;
    public static int abc_slide_in_bottom = com.baidu.brain.R$anim.abc_slide_in_bottom;
    public static int abc_slide_in_top = com.baidu.brain.R$anim.abc_slide_in_top;
    public static int abc_slide_out_bottom = com.baidu.brain.R$anim.abc_slide_out_bottom;
    public static int abc_slide_out_top = com.baidu.brain.R$anim.abc_slide_out_top;

    /**
     * This runs only when an instance is created. Reading the static fields above never calls it.
     */
    public R$anim() {
        // References the injection library's Hack class.
        Class<Hack> hackClass = Hack.class;
    }
}
