package com.baidu.brain.cachecontroller;

import com.baidu.bairInject.Hack;

/**
 * Mirrors the animation ids of com.baidu.brain.R$anim so code in this package can refer to them
 * under its own R class.
 */
public final class R$anim {
	public R$anim()
	{
		super();
		// Referencing Hack ties this class to the injection library.
		Class<Hack> hackClass = Hack.class;
		return;
	}
	/**
	 * Copied when this class initializes; the fields are not constants, so they cannot serve as
	 * switch case labels.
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
}
