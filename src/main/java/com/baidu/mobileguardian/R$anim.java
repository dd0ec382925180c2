package com.baidu.mobileguardian;

import com.baidu.bairInject.Hack;

/**
 * Every field is a constant variable (static final int with a literal), so javac copies the value
 * into each class that reads it. Changing a number here does not reach existing callers until they
 * are recompiled.
 */
public final class R$anim {

   /**
    * Android resource ids use the layout 0xPPTTEEEE. 2131034112 is 0x7F050000: package 0x7F, type
    * 0x05, entry 0.
    */
   public static final int abc_fade_in = 2131034112;
   public static final int abc_fade_out = 2131034113;
   public static final int abc_grow_fade_in_from_bottom = 2131034114;
   public static final int abc_popup_enter = 2131034115;
   public static final int abc_popup_exit = 2131034116;
   public static final int abc_shrink_fade_out_from_bottom = 2131034117;
   public static final int abc_slide_in_bottom = 2131034118;
   public static final int abc_slide_in_top = 2131034119;
   public static final int abc_slide_out_bottom = 2131034120;
   public static final int abc_slide_out_top = 2131034121;
   public static final int antivirus_list_down = 2131034122;
   public static final int antivirus_list_up = 2131034123;
   public static final int antivirus_panel_circle_rotate = 2131034124;
   public static final int antivirus_panel_icon_alpha = 2131034125;
   public static final int antivirus_scan_light_down = 2131034126;
   public static final int antivirus_scan_light_up = 2131034127;
   public static final int common_circle_invisible = 2131034128;
   public static final int common_circle_rotate_fast = 2131034129;
   public static final int common_circle_rotate_slow = 2131034130;
   public static final int common_downup_translate = 2131034131;
   public static final int common_listview_delete_left_anim = 2131034132;
   public static final int common_text_visible = 2131034133;
   public static final int common_updown_translate = 2131034134;
   public static final int common_updown_translate_p = 2131034135;
   public static final int design_fab_in = 2131034136;
   public static final int design_fab_out = 2131034137;
   public static final int design_snackbar_in = 2131034138;
   public static final int design_snackbar_out = 2131034139;
   public static final int home_circle_above_anim = 2131034140;
   public static final int home_circle_above_rotate = 2131034141;
   public static final int home_circle_click_enlarge_anim = 2131034142;
   public static final int home_circle_click_keep_anim = 2131034143;
   public static final int home_circle_click_zoom_anim = 2131034144;
   public static final int home_circle_left_anim = 2131034145;
   public static final int home_circle_left_rotate = 2131034146;
   public static final int home_circle_right_anim = 2131034147;
   public static final int home_circle_right_rotate = 2131034148;
   public static final int home_circle_under_anim = 2131034149;
   public static final int home_circle_under_rotate = 2131034150;
   public static final int slide_in_left = 2131034151;
   public static final int slide_in_right = 2131034152;
   public static final int slide_out_left = 2131034153;
   public static final int slide_out_right = 2131034154;
   public static final int tap_acc_activity_entr = 2131034155;
   public static final int tap_acc_activity_exit = 2131034156;
   public static final int ufo_slide_in_from_bottom = 2131034157;
   public static final int ufo_slide_in_from_left = 2131034158;
   public static final int ufo_slide_in_from_right = 2131034159;
   public static final int ufo_slide_out_to_bottom = 2131034160;
   public static final int ufo_slide_out_to_left = 2131034161;
   /**
    * The entries run from 0 to 50 with no gap, one per name in name order. This one is 2131034112
    * + 50, which is entry 0x32.
    */
   public static final int ufo_slide_out_to_right = 2131034162;

   /**
    * All members are static, so no caller needs an instance. The class literal needs Hack to be
    * loadable, otherwise construction fails with NoClassDefFoundError.
    */
   public R$anim() {
      // References the injected Hack class on construction.
      Class<Hack> hackClass = Hack.class;
   }
}
