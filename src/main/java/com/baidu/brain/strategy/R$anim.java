package com.baidu.brain.strategy;

import com.baidu.bairInject.Hack;

/**
 * Animation resource ids. Each is copied from the same-named field in the parent package's R.anim
 * when this class first initializes. The class name must stay R$anim, which is the binary name a
 * nested R.anim type would have.
 */
public final class R$anim {

    public static int abc_fade_in = com.baidu.brain.R.anim.abc_fade_in;
    public static int abc_fade_out = com.baidu.brain.R.anim.abc_fade_out;
    public static int abc_grow_fade_in_from_bottom = com.baidu.brain.R.anim.abc_grow_fade_in_from_bottom;
    public static int abc_popup_enter = com.baidu.brain.R.anim.abc_popup_enter;
    public static int abc_popup_exit = com.baidu.brain.R.anim.abc_popup_exit;
    public static int abc_shrink_fade_out_from_bottom = com.baidu.brain.R.anim.abc_shrink_fade_out_from_bottom;
    public static int abc_slide_in_bottom = com.baidu.brain.R.anim.abc_slide_in_bottom;
    public static int abc_slide_in_top = com.baidu.brain.R.anim.abc_slide_in_top;
    public static int abc_slide_out_bottom = com.baidu.brain.R.anim.abc_slide_out_bottom;
    public static int abc_slide_out_top = com.baidu.brain.R.anim.abc_slide_out_top;

    /**
     * Construction fails with NoClassDefFoundError if Hack cannot be loaded.
     */
    public R$anim() {
        // Refers to Hack on construction.
        Class<Hack> hackClass = Hack.class;
    }
}
