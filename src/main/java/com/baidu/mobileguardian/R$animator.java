package com.baidu.mobileguardian;

import com.baidu.bairInject.Hack;

public final class R$animator {

   /**
    * 2131099648 is 0x7F060000: package 0x7F, type 0x06, entry 0. The 24 names take entries 0 to 23
    * in name order and end at 2131099671 (entry 0x17).
    */
   public static final int common_bg_color_anti_change = 2131099648;
   public static final int common_bg_color_change_first = 2131099649;
   public static final int common_bg_color_change_second = 2131099650;
   public static final int deepclean_fragment_slide_in_from_bottom = 2131099651;
   public static final int deepclean_fragment_slide_in_from_top = 2131099652;
   public static final int deepclean_fragment_slide_out_from_bottom = 2131099653;
   public static final int deepclean_fragment_slide_out_from_top = 2131099654;
   public static final int ok_btn_to_doing_btn = 2131099655;
   public static final int ok_btn_to_succ_btn = 2131099656;
   public static final int risk_band_slide_in = 2131099657;
   public static final int risk_band_slide_out = 2131099658;
   public static final int risk_cancel_btn_fade_out = 2131099659;
   public static final int risk_handle_prog_ring_rotate = 2131099660;
   public static final int tap_acc_center_circle_finish = 2131099661;
   public static final int tap_acc_center_icon_finish = 2131099662;
   public static final int tap_acc_center_icon_shadow_finish = 2131099663;
   public static final int tap_acc_clear_size = 2131099664;
   public static final int tap_acc_clock_bg_finish = 2131099665;
   public static final int tap_acc_clock_scale_finish = 2131099666;
   public static final int tap_acc_clock_text_finish = 2131099667;
   public static final int tap_acc_direct_result = 2131099668;
   public static final int tap_acc_high_light_finish = 2131099669;
   public static final int tap_acc_high_speed_finish = 2131099670;
   public static final int tap_acc_out_ring_finish = 2131099671;

   /**
    * The ids are inlined constants and need no instance, so the Hack reference is the only thing
    * that runs here.
    */
   public R$animator() {
      // References the injected Hack class on construction.
      Class<Hack> hackClass = Hack.class;
   }
}
