package com.baidu.mobileguardian;

import com.baidu.bairInject.Hack;

/**
 * Each constant is a resource ID, not a size in pixels. Resources.getDimension or
 * getDimensionPixelSize turns it into the value for the current configuration. An ID packs
 * package, type and entry into one int as 0xPPTTEEEE, and every ID here has package byte 0x7F and
 * type byte 0x0A. These are static final ints with constant initializers, so javac copies their
 * values into every class that reads them. If a number here changes and those classes are not
 * recompiled, they keep the old ID.
 */
public final class R$dimen {
    /**
     * Entries are not numbered in name order. This one is 2131361821, which is 0x7F0A001D, entry
     * 29, while the constant just below it is entry 17. Never work out an ID from its neighbour;
     * always refer to it by name.
     */
    public static final int abc_action_bar_content_inset_material = 2131361821;
    public static final int abc_action_bar_default_height_material = 2131361809;
    public static final int abc_action_bar_default_padding_end_material = 2131361822;
    public static final int abc_action_bar_default_padding_start_material = 2131361823;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131361835;
    public static final int abc_action_bar_overflow_padding_end_material = 2131361836;
    public static final int abc_action_bar_overflow_padding_start_material = 2131361837;
    public static final int abc_action_bar_progress_bar_size = 2131361810;
    public static final int abc_action_bar_stacked_max_height = 2131361838;
    public static final int abc_action_bar_stacked_tab_max_width = 2131361839;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361840;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131361841;
    public static final int abc_action_button_min_height_material = 2131361842;
    public static final int abc_action_button_min_width_material = 2131361843;
    public static final int abc_action_button_min_width_overflow_material = 2131361844;
    /**
     * This is the lowest ID in the class: 2131361792 is 0x7F0A0000, entry 0. Entries 0 through 42
     * (up to 2131361834) are scattered among names out of alphabetical order. From 2131361835 on,
     * each ID is one more than the last in alphabetical name order, skipping those 43 names.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131361792;
    public static final int abc_button_inset_horizontal_material = 2131361845;
    public static final int abc_button_inset_vertical_material = 2131361846;
    public static final int abc_button_padding_horizontal_material = 2131361847;
    public static final int abc_button_padding_vertical_material = 2131361848;
    public static final int abc_config_prefDialogWidth = 2131361813;
    public static final int abc_control_corner_material = 2131361849;
    public static final int abc_control_inset_material = 2131361850;
    public static final int abc_control_padding_material = 2131361851;
    public static final int abc_dialog_fixed_height_major = 2131361814;
    public static final int abc_dialog_fixed_height_minor = 2131361815;
    public static final int abc_dialog_fixed_width_major = 2131361816;
    public static final int abc_dialog_fixed_width_minor = 2131361817;
    public static final int abc_dialog_list_padding_vertical_material = 2131361852;
    public static final int abc_dialog_min_width_major = 2131361818;
    public static final int abc_dialog_min_width_minor = 2131361819;
    public static final int abc_dialog_padding_material = 2131361853;
    public static final int abc_dialog_padding_top_material = 2131361854;
    public static final int abc_disabled_alpha_material_dark = 2131361855;
    public static final int abc_disabled_alpha_material_light = 2131361856;
    public static final int abc_dropdownitem_icon_width = 2131361857;
    public static final int abc_dropdownitem_text_padding_left = 2131361858;
    public static final int abc_dropdownitem_text_padding_right = 2131361859;
    public static final int abc_edit_text_inset_bottom_material = 2131361860;
    public static final int abc_edit_text_inset_horizontal_material = 2131361861;
    public static final int abc_edit_text_inset_top_material = 2131361862;
    public static final int abc_floating_window_z = 2131361863;
    public static final int abc_list_item_padding_horizontal_material = 2131361864;
    public static final int abc_panel_menu_list_width = 2131361865;
    public static final int abc_search_view_preferred_width = 2131361866;
    public static final int abc_search_view_text_min_width = 2131361820;
    public static final int abc_seekbar_track_background_height_material = 2131361867;
    public static final int abc_seekbar_track_progress_height_material = 2131361868;
    public static final int abc_select_dialog_padding_start_material = 2131361869;
    public static final int abc_switch_padding = 2131361832;
    public static final int abc_text_size_body_1_material = 2131361870;
    public static final int abc_text_size_body_2_material = 2131361871;
    public static final int abc_text_size_button_material = 2131361872;
    public static final int abc_text_size_caption_material = 2131361873;
    public static final int abc_text_size_display_1_material = 2131361874;
    public static final int abc_text_size_display_2_material = 2131361875;
    public static final int abc_text_size_display_3_material = 2131361876;
    public static final int abc_text_size_display_4_material = 2131361877;
    public static final int abc_text_size_headline_material = 2131361878;
    public static final int abc_text_size_large_material = 2131361879;
    public static final int abc_text_size_medium_material = 2131361880;
    public static final int abc_text_size_menu_material = 2131361881;
    public static final int abc_text_size_small_material = 2131361882;
    public static final int abc_text_size_subhead_material = 2131361883;
    public static final int abc_text_size_subtitle_material_toolbar = 2131361811;
    public static final int abc_text_size_title_material = 2131361884;
    public static final int abc_text_size_title_material_toolbar = 2131361812;
    public static final int activity_horizontal_margin = 2131361831;
    public static final int activity_vertical_margin = 2131361885;
    public static final int add_black_styler_choose = 2131361886;
    public static final int add_new_inout_window_width = 2131361887;
    public static final int add_new_label_width = 2131361888;
    public static final int antispam_common_list_header_height = 2131361889;
    public static final int antispam_common_page_margin_width = 2131361890;
    public static final int antispam_querlocation_floating_margin = 2131361891;
    public static final int antispam_topbar_height = 2131361892;
    public static final int antispam_topbar_icon_padding = 2131361893;
    public static final int antispam_topbar_text_padding = 2131361894;
    public static final int antispam_topbar_text_size = 2131361895;
    public static final int antivirus_bar_btn_between_text = 2131361896;
    public static final int antivirus_bar_btn_size = 2131361897;
    public static final int antivirus_bar_right_btn_padding = 2131361898;
    public static final int antivirus_bar_text_size = 2131361899;
    public static final int antivirus_belowcircle_text_num_size = 2131361900;
    public static final int antivirus_belowcircle_text_size = 2131361901;
    public static final int antivirus_between_btn = 2131361902;
    public static final int antivirus_btn_rect_line_width = 2131361903;
    public static final int antivirus_danger_page_vice_word_padding = 2131361904;
    public static final int antivirus_icon_padding = 2131361905;
    public static final int antivirus_list_dividerHeight = 2131361906;
    public static final int antivirus_list_marginTop = 2131361907;
    public static final int antivirus_num_incircle_size = 2131361793;
    public static final int antivirus_num_twoline_word_padding = 2131361908;
    public static final int antivirus_risk_item_name_len_size = 2131361834;
    public static final int antivirus_scan_light_height = 2131361909;
    public static final int antivirus_tag_between_size = 2131361910;
    public static final int antivirus_tag_height = 2131361911;
    public static final int antivirus_tag_rect_radius = 2131361912;
    public static final int antivirus_tag_text_size = 2131361913;
    public static final int antivirus_tag_width = 2131361914;
    public static final int antivirus_text_between_size = 2131361915;
    public static final int antivirus_text_incircle_size = 2131361916;
    public static final int cleanacc_accessibility_big_text_size = 2131361917;
    public static final int cleanacc_accessibility_close_btn_size = 2131361918;
    public static final int cleanacc_accessibility_height = 2131361919;
    public static final int cleanacc_accessibility_text_padding = 2131361920;
    public static final int cleanacc_accessibility_text_size = 2131361921;
    public static final int cleanacc_clean_btn_height = 2131361922;
    public static final int cleanacc_clean_btn_margin_bottom = 2131361923;
    public static final int cleanacc_clean_btn_text_size = 2131361924;
    public static final int cleanacc_clean_btn_width = 2131361925;
    public static final int cleanacc_clean_no_brain_word_move = 2131361794;
    public static final int cleanacc_result_top_padding = 2131361926;
    public static final int common_btn_height = 2131361927;
    public static final int common_btn_rect_radius = 2131361928;
    public static final int common_btn_text_size = 2131361929;
    public static final int common_btn_width = 2131361930;
    public static final int common_checkbox_size = 2131361931;
    public static final int common_circle_below_text_size = 2131361932;
    public static final int common_circle_below_text_width = 2131361933;
    public static final int common_circle_diameter = 2131361795;
    public static final int common_divide = 2131361934;
    public static final int common_icon_size = 2131361935;
    public static final int common_item_right_btn_right = 2131361936;
    public static final int common_list_item_height = 2131361937;
    public static final int common_list_item_icon_padding = 2131361938;
    public static final int common_list_item_icon_size = 2131361939;
    public static final int common_list_item_name_text_size = 2131361940;
    public static final int common_list_item_num_size = 2131361941;
    public static final int common_list_item_num_start_margin = 2131361942;
    public static final int common_list_item_suggest_text_size = 2131361943;
    public static final int common_list_item_text_space = 2131361944;
    public static final int common_list_item_two_line_text_space = 2131361945;
    public static final int common_list_item_unit_size = 2131361946;
    public static final int common_page_content_bottom_height = 2131361947;
    public static final int common_page_content_header_height = 2131361948;
    public static final int common_page_scan_bottom_height = 2131361949;
    public static final int common_page_scan_header_height = 2131361796;
    public static final int common_page_scan_list_bottom_height = 2131361950;
    public static final int common_progress_bar_text_default_size = 2131361951;
    /**
     * The suffixes sort as text, so consecutive IDs go to common_s1, common_s10 to common_s18,
     * then common_s2 to common_s9. For example, common_s18 is 2131361961 and common_s2 is
     * 2131361962.
     */
    public static final int common_s1 = 2131361952;
    public static final int common_s10 = 2131361953;
    public static final int common_s11 = 2131361954;
    public static final int common_s12 = 2131361955;
    public static final int common_s13 = 2131361956;
    public static final int common_s14 = 2131361957;
    public static final int common_s15 = 2131361958;
    public static final int common_s16 = 2131361959;
    public static final int common_s17 = 2131361960;
    public static final int common_s18 = 2131361961;
    public static final int common_s2 = 2131361962;
    public static final int common_s3 = 2131361963;
    public static final int common_s4 = 2131361964;
    public static final int common_s5 = 2131361965;
    public static final int common_s6 = 2131361966;
    public static final int common_s7 = 2131361967;
    public static final int common_s8 = 2131361968;
    public static final int common_s9 = 2131361969;
    public static final int common_topbar_height = 2131361970;
    public static final int common_topbar_icon_padding = 2131361971;
    public static final int common_topbar_list_padding_top = 2131361972;
    public static final int common_topbar_text_padding = 2131361973;
    public static final int common_topbar_text_size = 2131361974;
    public static final int common_view_divide = 2131361975;
    public static final int deepclean_card_child_gap = 2131361976;
    public static final int deepclean_card_title_height = 2131361977;
    public static final int deepclean_check_box_layout_width = 2131361978;
    public static final int deepclean_check_box_size = 2131361979;
    public static final int deepclean_compress_panel_padding = 2131361980;
    public static final int deepclean_compress_panel_size = 2131361981;
    public static final int deepclean_datacache_btn_layout_height = 2131361982;
    public static final int deepclean_datacache_content_padding = 2131361983;
    public static final int deepclean_datacache_content_slot_16 = 2131361984;
    public static final int deepclean_datacache_content_slot_20 = 2131361985;
    public static final int deepclean_delete_confirm_dialog_width = 2131361986;
    public static final int deepclean_dispose_check_word_slot = 2131361987;
    public static final int deepclean_dispose_result_continue_btn_height = 2131361988;
    public static final int deepclean_dispose_result_panel = 2131361989;
    public static final int deepclean_file_list_item_height = 2131361990;
    public static final int deepclean_file_list_item_icon_size = 2131361991;
    public static final int deepclean_file_list_item_size_start_margin = 2131361992;
    public static final int deepclean_grid_slot = 2131361993;
    public static final int deepclean_list_item_app_little_icon_margin = 2131361994;
    public static final int deepclean_list_item_app_little_icon_size = 2131361995;
    public static final int deepclean_main_header_content_middle_slot = 2131361996;
    public static final int deepclean_main_header_content_water_size = 2131361997;
    public static final int deepclean_main_list_slot = 2131361998;
    public static final int deepclean_main_module_content_item_bottom_height = 2131361999;
    public static final int deepclean_main_module_content_item_height = 2131362000;
    public static final int deepclean_main_result_child_height = 2131362001;
    public static final int deepclean_main_result_child_image_padding = 2131362002;
    public static final int deepclean_main_result_child_padding = 2131362003;
    public static final int deepclean_module_list_item_big_height = 2131362004;
    public static final int deepclean_module_list_item_small_height = 2131362005;
    public static final int deepclean_module_list_thumbnail_slot = 2131362006;
    public static final int deepclean_photo_detail_bar_checkbox_size = 2131362007;
    public static final int deepclean_photo_detail_bar_padding = 2131362008;
    public static final int deepclean_photo_grid_check_layout_size = 2131362009;
    public static final int deepclean_photo_grid_text_height = 2131362010;
    public static final int deepclean_qiangxiao_checkbox_layout_height = 2131362011;
    public static final int deepclean_qiangxiao_content_slot_8 = 2131362012;
    public static final int deepclean_similar_photo_child_time_height = 2131362013;
    public static final int deepclean_similar_photo_child_time_padding = 2131362014;
    public static final int deepclean_text_size_12 = 2131362015;
    public static final int deepclean_text_size_14 = 2131362016;
    public static final int deepclean_text_size_16 = 2131362017;
    public static final int deepclean_text_size_20 = 2131362018;
    public static final int deepclean_text_size_24 = 2131362019;
    public static final int deepclean_text_size_50 = 2131362020;
    public static final int design_appbar_elevation = 2131362021;
    public static final int design_fab_border_width = 2131362022;
    public static final int design_fab_content_size = 2131362023;
    public static final int design_fab_elevation = 2131362024;
    public static final int design_fab_size_mini = 2131362025;
    public static final int design_fab_size_normal = 2131362026;
    public static final int design_fab_translation_z_pressed = 2131362027;
    public static final int design_navigation_elevation = 2131362028;
    public static final int design_navigation_icon_padding = 2131362029;
    public static final int design_navigation_icon_size = 2131362030;
    public static final int design_navigation_max_width = 2131362031;
    public static final int design_navigation_padding_bottom = 2131362032;
    public static final int design_navigation_padding_top_default = 2131361833;
    public static final int design_navigation_separator_vertical_padding = 2131362033;
    public static final int design_snackbar_action_inline_max_width = 2131361824;
    public static final int design_snackbar_background_corner_radius = 2131361825;
    public static final int design_snackbar_elevation = 2131362034;
    public static final int design_snackbar_extra_spacing_horizontal = 2131361826;
    public static final int design_snackbar_max_width = 2131361827;
    public static final int design_snackbar_min_width = 2131361828;
    public static final int design_snackbar_padding_horizontal = 2131362035;
    public static final int design_snackbar_padding_vertical = 2131362036;
    public static final int design_snackbar_padding_vertical_2lines = 2131361829;
    public static final int design_snackbar_text_size = 2131362037;
    public static final int design_tab_max_width = 2131362038;
    public static final int design_tab_scrollable_min_width = 2131361830;
    public static final int design_tab_text_size = 2131362039;
    public static final int design_tab_text_size_2line = 2131362040;
    public static final int disabled_alpha_material_dark = 2131362041;
    public static final int disabled_alpha_material_light = 2131362042;
    public static final int divider_text_height = 2131362043;
    public static final int divider_text_size = 2131362044;
    public static final int fab_actions_spacing = 2131362045;
    public static final int fab_icon_size = 2131362046;
    public static final int fab_labels_margin = 2131362047;
    public static final int fab_plus_icon_size = 2131362048;
    public static final int fab_plus_icon_stroke = 2131362049;
    public static final int fab_shadow_offset = 2131362050;
    public static final int fab_shadow_radius = 2131362051;
    public static final int fab_size_mini = 2131362052;
    public static final int fab_size_normal = 2131362053;
    public static final int fab_stroke_width = 2131362054;
    public static final int float_main_btn_diameter = 2131362055;
    public static final int float_main_btn_parent_padding = 2131362056;
    public static final int float_round_btn_diameter = 2131362057;
    public static final int gc_big_white_check_height = 2131361797;
    public static final int gc_big_white_check_width = 2131361798;
    public static final int gc_cicle_and_text_slot = 2131362058;
    public static final int gc_clean_wcontent_check_text_slot = 2131362059;
    public static final int gc_detail_name_word_size = 2131362060;
    public static final int gc_detail_text_padding = 2131362061;
    public static final int gc_detail_time_word_size = 2131362062;
    public static final int gc_list_checkbox_padding = 2131362063;
    public static final int gc_list_item_one_btn_top_padding = 2131362064;
    public static final int gc_num_in_circle_size = 2131361799;
    public static final int gc_panel_height = 2131361800;
    public static final int gc_panel_letter_size = 2131361801;
    public static final int gc_panel_num_letter_slot = 2131362065;
    public static final int gc_panel_num_size = 2131361802;
    public static final int gc_panel_word_size = 2131362066;
    public static final int gc_result_word_top_padding = 2131362067;
    public static final int gc_slot_befor_trash_panel = 2131362068;
    public static final int gc_text_below_cicle_size = 2131362069;
    public static final int gc_unit_in_cicle_size = 2131362070;
    public static final int gc_unit_top_padding = 2131362071;
    public static final int go_btn_border_width = 2131362072;
    public static final int guide_button_height = 2131362073;
    public static final int guide_button_margin_bottom = 2131362074;
    public static final int guide_button_width = 2131362075;
    public static final int guide_cancel_text_margin = 2131362076;
    public static final int guide_cancel_text_size = 2131362077;
    public static final int guide_define_button_height = 2131362078;
    public static final int guide_image_height = 2131362079;
    public static final int guide_image_top_margin = 2131362080;
    public static final int guide_image_width = 2131362081;
    public static final int guide_layout_margin_top = 2131362082;
    public static final int guide_show_cycle_gap = 2131362083;
    public static final int guide_show_cycle_margin_bottom = 2131362084;
    public static final int guide_text_margin_bottom = 2131362085;
    public static final int guide_text_size = 2131362086;
    public static final int highlight_alpha_material_colored = 2131362087;
    public static final int highlight_alpha_material_dark = 2131362088;
    public static final int highlight_alpha_material_light = 2131362089;
    public static final int home_list_item_warning_icon_size = 2131362090;
    public static final int home_opt_list_item_height = 2131362091;
    public static final int home_opt_list_item_icon_left = 2131362092;
    public static final int home_opt_list_item_icon_size = 2131362093;
    public static final int home_opt_list_item_line_height = 2131362094;
    public static final int home_opt_list_item_line_left = 2131362095;
    public static final int home_opt_list_item_line_top = 2131362096;
    public static final int home_opt_list_item_line_width = 2131362097;
    public static final int home_opt_list_item_text_padding = 2131362098;
    public static final int home_opt_list_item_text_size = 2131362099;
    public static final int home_opt_view_describe_size = 2131362100;
    public static final int home_opt_view_divide = 2131362101;
    public static final int home_page_scan_circle_score_num = 2131361803;
    public static final int home_page_scan_circle_score_space = 2131362102;
    public static final int home_page_scan_circle_score_text_space_height = 2131361804;
    public static final int home_page_scan_circle_score_unit = 2131362103;
    public static final int home_page_scan_circle_score_unit_marginLeft = 2131362104;
    public static final int home_page_scan_circle_score_unit_marginTop = 2131362105;
    public static final int home_result_empty_height = 2131362106;
    public static final int home_result_empty_layout_height = 2131362107;
    public static final int home_result_empty_width = 2131362108;
    public static final int home_result_icon_size = 2131362109;
    public static final int home_result_num_height = 2131362110;
    public static final int home_result_num_width = 2131362111;
    public static final int home_result_text_layout_marginTop = 2131362112;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131362113;
    public static final int mc_msg_box_ad_imgswitcher_height = 2131361805;
    public static final int mc_msg_box_ad_imgswitcher_width = 2131361806;
    public static final int mc_msg_box_height = 2131361807;
    public static final int mc_msg_box_width = 2131361808;
    public static final int notification_large_icon_height = 2131362114;
    public static final int notification_large_icon_width = 2131362115;
    public static final int notification_subtext_size = 2131362116;
    public static final int scan_mode_dlg_width = 2131362117;
    public static final int tap_acc_layout_size = 2131362118;
    public static final int timepicker_font_size = 2131362119;
    public static final int timepicker_other_size = 2131362120;
    public static final int timepicker_text_margin = 2131362121;
    public static final int timeset_dialogfragment_height = 2131362122;
    public static final int timeset_dialogfragment_width = 2131362123;
    public static final int trash_list_empty_group_height = 2131362124;
    public static final int trash_list_group_btn_height = 2131362125;
    public static final int trash_list_group_btn_right = 2131362126;
    public static final int trash_list_group_btn_width = 2131362127;
    public static final int trash_list_group_height = 2131362128;
    public static final int trash_list_group_letter_size = 2131362129;
    public static final int trash_list_group_line_num_unit = 2131362130;
    public static final int trash_list_group_num_size = 2131362131;
    public static final int trash_list_group_num_unit_slot = 2131362132;
    public static final int trash_list_group_unit_btn_slot = 2131362133;
    public static final int trash_list_icon_height = 2131362134;
    public static final int trash_list_icon_padding = 2131362135;
    public static final int trash_list_ignore_height = 2131362136;
    public static final int trash_list_ignore_text_size = 2131362137;
    public static final int trash_list_ignore_width = 2131362138;
    public static final int trash_list_item_icon_height_20 = 2131362139;
    public static final int trash_list_item_icon_height_36 = 2131362140;
    public static final int trash_list_item_one_btn_height = 2131362141;
    public static final int trash_list_item_one_btn_right = 2131362142;
    public static final int trash_list_item_one_btn_width = 2131362143;
    public static final int trash_list_item_one_height = 2131362144;
    public static final int trash_list_item_one_icon_padding = 2131362145;
    public static final int trash_list_item_one_line_num_unit = 2131362146;
    public static final int trash_list_item_one_name_size = 2131362147;
    public static final int trash_list_item_one_num_size = 2131362148;
    public static final int trash_list_item_one_num_unit_slot = 2131362149;
    public static final int trash_list_item_one_unit_btn_slot = 2131362150;
    public static final int trash_list_item_one_unit_size = 2131362151;
    public static final int trash_list_item_three_height = 2131362152;
    public static final int trash_list_item_two_height = 2131362153;
    public static final int trash_list_item_two_name_left_padding = 2131362154;
    public static final int trash_list_item_two_name_size = 2131362155;
    /**
     * This is the highest ID in the class: 2131362156 is 0x7F0A016C, entry 364. With 365 constants
     * running from entry 0 to entry 364, each entry number is used exactly once, with no gaps and
     * no duplicates.
     */
    public static final int trash_list_split_line_height = 2131362156;

    /**
     * All fields are static, so an instance holds no state. The constructor only evaluates the
     * class literal, and that loads Hack. If Hack cannot be found at run time, new R$dimen()
     * throws NoClassDefFoundError. Reading a constant never runs this constructor, and because the
     * value is inlined it does not even load R$dimen.
     */
    public R$dimen() {
        // Reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
