package com.baidu.mobileguardian;

import com.baidu.bairInject.Hack;

/**
 * Color resource ids for this package. Each is a compile-time constant, so javac copies the number
 * into every class that reads it. A changed value here has no effect on compiled callers until
 * they are rebuilt. Each number must match the packaged resource table, or a lookup finds a
 * different color or throws Resources.NotFoundException. These are ids, not ARGB values: resolve
 * them through Resources before painting.
 */
public final class R$color
{
    /**
     * Ids here are not in name order. These twelve take the last entries, 0xDB through 0xE6, and
     * the rest fill 0x00 through 0xDA. The twelve are the abc_background_cache_hint,
     * abc_color_highlight, abc_primary_text, abc_search_url_text and abc_secondary_text entries,
     * plus the two switch_thumb_material ones.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131689691;
    public static final int abc_background_cache_hint_selector_material_light = 2131689692;
    public static final int abc_color_highlight_material = 2131689693;
    /**
     * Lowest id in the block is 2131689472, or 0x7F0F0000: package 0x7F, type 0x0F, entry 0. Any
     * entry number is the id minus 2131689472.
     */
    public static final int abc_input_method_navigation_guard = 2131689472;
    public static final int abc_primary_text_disable_only_material_dark = 2131689694;
    public static final int abc_primary_text_disable_only_material_light = 2131689695;
    public static final int abc_primary_text_material_dark = 2131689696;
    public static final int abc_primary_text_material_light = 2131689697;
    public static final int abc_search_url_text = 2131689698;
    public static final int abc_search_url_text_normal = 2131689473;
    public static final int abc_search_url_text_pressed = 2131689474;
    public static final int abc_search_url_text_selected = 2131689475;
    public static final int abc_secondary_text_material_dark = 2131689699;
    public static final int abc_secondary_text_material_light = 2131689700;
    public static final int accent_material_dark = 2131689476;
    public static final int accent_material_light = 2131689477;
    public static final int ampm_text_color = 2131689478;
    public static final int antispam_common_page_viewer_margin_color = 2131689479;
    public static final int antispam_inout_window_blue = 2131689480;
    public static final int antispam_inout_window_green = 2131689481;
    public static final int antispam_inout_window_grey = 2131689482;
    public static final int antispam_inout_window_red = 2131689483;
    public static final int antispam_marker_report_dlg_pressed_color = 2131689484;
    public static final int antivirus_20_transparent_white = 2131689485;
    public static final int antivirus_grey_color = 2131689486;
    public static final int antivirus_half_white = 2131689487;
    public static final int antivirus_list_front_color = 2131689488;
    public static final int antivirus_tag_bkg_color = 2131689489;
    public static final int antivirus_white_color = 2131689490;
    public static final int background_floating_material_dark = 2131689491;
    public static final int background_floating_material_light = 2131689492;
    public static final int background_material_dark = 2131689493;
    public static final int background_material_light = 2131689494;
    public static final int black_semi_transparent = 2131689495;
    /**
     * Worked example: 2131689496 - 2131689472 = 24, so bpBlue is 0x7F0F0018.
     */
    public static final int bpBlue = 2131689496;
    public static final int bpBlue_focused = 2131689497;
    public static final int bpDark_gray = 2131689498;
    public static final int bpDarker_blue = 2131689499;
    public static final int bpDarker_red = 2131689500;
    public static final int bpLight_gray = 2131689501;
    public static final int bpLine_background = 2131689502;
    public static final int bpLine_dark = 2131689503;
    public static final int bpRed = 2131689504;
    public static final int bpRed_focused = 2131689505;
    public static final int bpTransparent = 2131689506;
    public static final int bpTransparent_black = 2131689507;
    public static final int bpWhite = 2131689508;
    /**
     * Within the low run, ids follow ASCII string order: uppercase letters sort before '_', and
     * '_' sorts before lowercase. So bpWhite, bp_disabled_day and bpblack take the consecutive
     * entries 36, 37 and 38.
     */
    public static final int bp_disabled_day = 2131689509;
    public static final int bpblack = 2131689510;
    public static final int bright_foreground_disabled_material_dark = 2131689511;
    public static final int bright_foreground_disabled_material_light = 2131689512;
    public static final int bright_foreground_inverse_material_dark = 2131689513;
    public static final int bright_foreground_inverse_material_light = 2131689514;
    public static final int bright_foreground_material_dark = 2131689515;
    public static final int bright_foreground_material_light = 2131689516;
    public static final int button_material_dark = 2131689517;
    public static final int button_material_light = 2131689518;
    public static final int choose_cycle_color = 2131689519;
    public static final int circle_background = 2131689520;
    public static final int cleanacc_accessibility_yellow = 2131689521;
    public static final int clock_cycle_color = 2131689522;
    public static final int colorAccent = 2131689523;
    public static final int colorPrimary = 2131689524;
    public static final int colorPrimaryDark = 2131689525;
    public static final int common_black = 2131689526;
    public static final int common_blue = 2131689527;
    public static final int common_button_grey = 2131689528;
    public static final int common_c1 = 2131689529;
    public static final int common_c1_transparent_10 = 2131689530;
    /**
     * ASCII order also places _100 (2131689531) between _10 (2131689530) and _20 (2131689532). An
     * id cannot be inferred from a numeric suffix.
     */
    public static final int common_c1_transparent_100 = 2131689531;
    public static final int common_c1_transparent_20 = 2131689532;
    public static final int common_c1_transparent_30 = 2131689533;
    public static final int common_c1_transparent_40 = 2131689534;
    public static final int common_c1_transparent_50 = 2131689535;
    public static final int common_c1_transparent_60 = 2131689536;
    public static final int common_c1_transparent_70 = 2131689537;
    public static final int common_c1_transparent_80 = 2131689538;
    public static final int common_c1_transparent_90 = 2131689539;
    public static final int common_c2 = 2131689540;
    public static final int common_c3 = 2131689541;
    public static final int common_c4 = 2131689542;
    public static final int common_c4_transparent_10 = 2131689543;
    public static final int common_c4_transparent_100 = 2131689544;
    public static final int common_c4_transparent_20 = 2131689545;
    public static final int common_c4_transparent_30 = 2131689546;
    public static final int common_c4_transparent_40 = 2131689547;
    public static final int common_c4_transparent_50 = 2131689548;
    public static final int common_c4_transparent_60 = 2131689549;
    public static final int common_c4_transparent_70 = 2131689550;
    public static final int common_c4_transparent_80 = 2131689551;
    public static final int common_c4_transparent_90 = 2131689552;
    public static final int common_c5 = 2131689553;
    public static final int common_c6 = 2131689554;
    public static final int common_c7 = 2131689555;
    public static final int common_c8 = 2131689556;
    public static final int common_c9 = 2131689557;
    public static final int common_cb = 2131689558;
    public static final int common_cg = 2131689559;
    public static final int common_circle_press_grey = 2131689560;
    public static final int common_cr = 2131689561;
    public static final int common_dark = 2131689562;
    public static final int common_dark_green = 2131689563;
    public static final int common_dark_grey = 2131689564;
    public static final int common_dark_orange = 2131689565;
    public static final int common_divide = 2131689566;
    public static final int common_divider_color = 2131689567;
    public static final int common_gray = 2131689568;
    public static final int common_gray_text_color = 2131689569;
    public static final int common_green = 2131689570;
    public static final int common_grey = 2131689571;
    public static final int common_half_black = 2131689572;
    public static final int common_image_background_gray = 2131689573;
    public static final int common_light_grey = 2131689574;
    public static final int common_orange = 2131689575;
    public static final int common_press_grey = 2131689576;
    public static final int common_red = 2131689577;
    public static final int common_screen_bkg_cache_color = 2131689578;
    public static final int common_swipelist_gray = 2131689579;
    public static final int common_white = 2131689580;
    public static final int contacts_fab_normal = 2131689581;
    public static final int contacts_fab_pressed = 2131689582;
    public static final int contacts_fam_normal = 2131689583;
    public static final int contacts_fam_plusiconcolor = 2131689584;
    public static final int contacts_fam_pressed = 2131689585;
    public static final int cursor_blue = 2131689586;
    public static final int date_picker_text_disabled = 2131689587;
    public static final int date_picker_text_normal = 2131689588;
    public static final int deepclean_20_white = 2131689589;
    public static final int deepclean_content_num_color = 2131689590;
    public static final int deepclean_continue_word_color = 2131689591;
    public static final int deepclean_delete_confirm_color = 2131689592;
    public static final int deepclean_half_black = 2131689593;
    public static final int deepclean_half_white = 2131689594;
    public static final int deepclean_light_green = 2131689595;
    public static final int deepclean_photo_detail_bar_color = 2131689596;
    public static final int deepclean_progress_bar_color = 2131689597;
    public static final int deepclean_title_text_color = 2131689598;
    public static final int design_fab_shadow_end_color = 2131689599;
    public static final int design_fab_shadow_mid_color = 2131689600;
    public static final int design_fab_shadow_start_color = 2131689601;
    public static final int design_fab_stroke_end_inner_color = 2131689602;
    public static final int design_fab_stroke_end_outer_color = 2131689603;
    public static final int design_fab_stroke_top_inner_color = 2131689604;
    public static final int design_fab_stroke_top_outer_color = 2131689605;
    public static final int design_snackbar_background_color = 2131689606;
    public static final int design_textinput_error_color = 2131689607;
    public static final int dim_foreground_disabled_material_dark = 2131689608;
    public static final int dim_foreground_disabled_material_light = 2131689609;
    public static final int dim_foreground_material_dark = 2131689610;
    public static final int dim_foreground_material_light = 2131689611;
    public static final int done_disabled_dark = 2131689612;
    public static final int done_text_color_dark_disabled = 2131689613;
    public static final int done_text_color_dark_normal = 2131689614;
    public static final int done_text_color_disabled = 2131689615;
    public static final int done_text_color_normal = 2131689616;
    public static final int foreground_material_dark = 2131689617;
    public static final int foreground_material_light = 2131689618;
    public static final int garbage_List_back_ground_color = 2131689619;
    public static final int garbage_back_ground_color = 2131689620;
    public static final int garbage_list_child_color = 2131689621;
    public static final int gc_detail_name_background = 2131689622;
    public static final int gc_detail_name_color = 2131689623;
    public static final int gc_half_white = 2131689624;
    public static final int gc_ignore_background = 2131689625;
    public static final int gc_wave_color = 2131689626;
    public static final int guide_cycle_hole_color = 2131689627;
    public static final int guide_step_two_while_color = 2131689628;
    public static final int guide_text_press_color = 2131689629;
    public static final int highlighted_text_material_dark = 2131689630;
    public static final int highlighted_text_material_light = 2131689631;
    public static final int hint_foreground_material_dark = 2131689632;
    public static final int hint_foreground_material_light = 2131689633;
    public static final int home_opt_list_item_line_color = 2131689634;
    public static final int home_scan_color = 2131689635;
    public static final int home_scan_listView_layout_color = 2131689636;
    public static final int home_welcome_color = 2131689637;
    public static final int label_new_line = 2131689638;
    public static final int material_blue_grey_800 = 2131689639;
    public static final int material_blue_grey_900 = 2131689640;
    public static final int material_blue_grey_950 = 2131689641;
    public static final int material_deep_teal_200 = 2131689642;
    public static final int material_deep_teal_500 = 2131689643;
    public static final int material_grey_100 = 2131689644;
    public static final int material_grey_300 = 2131689645;
    public static final int material_grey_50 = 2131689646;
    public static final int material_grey_600 = 2131689647;
    public static final int material_grey_800 = 2131689648;
    public static final int material_grey_850 = 2131689649;
    public static final int material_grey_900 = 2131689650;
    public static final int neutral_pressed = 2131689651;
    public static final int numbers_text_color = 2131689652;
    public static final int primary_dark_material_dark = 2131689653;
    public static final int primary_dark_material_light = 2131689654;
    public static final int primary_material_dark = 2131689655;
    public static final int primary_material_light = 2131689656;
    public static final int primary_text_default_material_dark = 2131689657;
    public static final int primary_text_default_material_light = 2131689658;
    public static final int primary_text_disabled_material_dark = 2131689659;
    public static final int primary_text_disabled_material_light = 2131689660;
    public static final int radial_gray_light = 2131689661;
    public static final int real_time_sacn_risk_dlg_band_bk = 2131689662;
    public static final int real_time_sacn_unknown_dlg_band_bk = 2131689663;
    public static final int recurrence_bubble_text_normal = 2131689664;
    public static final int recurrence_picker_background = 2131689665;
    public static final int ripple_material_dark = 2131689666;
    public static final int ripple_material_light = 2131689667;
    public static final int secondary_text_default_material_dark = 2131689668;
    public static final int secondary_text_default_material_light = 2131689669;
    public static final int secondary_text_disabled_material_dark = 2131689670;
    public static final int secondary_text_disabled_material_light = 2131689671;
    public static final int select_number_color = 2131689672;
    public static final int shortcut_bg = 2131689673;
    public static final int switch_thumb_disabled_material_dark = 2131689674;
    public static final int switch_thumb_disabled_material_light = 2131689675;
    /**
     * This jumps to 2131689701 (entry 0xE5) while its neighbours sit near 2131689676. Nearby names
     * say nothing about nearby ids. The light variant below, 0xE6, is the highest color id.
     */
    public static final int switch_thumb_material_dark = 2131689701;
    public static final int switch_thumb_material_light = 2131689702;
    public static final int switch_thumb_normal_material_dark = 2131689676;
    public static final int switch_thumb_normal_material_light = 2131689677;
    public static final int test_common_grey = 2131689678;
    public static final int time_pick_second_level = 2131689679;
    public static final int time_pick_third_level = 2131689680;
    /**
     * Despite the name, this is the id 2131689681 (0x7F0F00D1), not the color value 0. Passed
     * straight to a color setter, it is read as ARGB with alpha 0x7F, so it draws a half-opaque
     * color instead of nothing.
     */
    public static final int transparent = 2131689681;
    public static final int transparent_white = 2131689682;
    public static final int trash_list_group_num_letter_color = 2131689683;
    public static final int trash_list_item_one_size_color = 2131689684;
    public static final int trash_list_item_one_unit_color = 2131689685;
    public static final int trash_list_item_three_back_ground_color = 2131689686;
    public static final int trash_list_item_two_name_color = 2131689687;
    public static final int trojan_scan_finish_advance_scan_green = 2131689688;
    public static final int unselect_number_color = 2131689689;
    /**
     * Last entry of the name-ordered run: 2131689690 is entry 0xDA (218). Entries 0 through 218
     * have no gaps.
     */
    public static final int user_center_divider_color = 2131689690;

    /**
     * The class literal needs com.baidu.bairInject.Hack to be loadable when this constructor runs,
     * or NoClassDefFoundError is thrown. A class literal alone does not run Hack's static
     * initializer.
     */
    public R$color() { Class<Hack> localClass = Hack.class; }
}
