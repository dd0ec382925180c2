package com.baidu.brain.cache;

import com.baidu.bairInject.Hack;

/**
 * Each field mirrors the same-named entry in com.baidu.brain.R.anim. The fields are not final, so
 * callers read the value held here at run time instead of compiling in a copy.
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

  public R$anim() {
    // Keeps a reference to the injected Hack class.
    Class<Hack> c = Hack.class;
  }
}
