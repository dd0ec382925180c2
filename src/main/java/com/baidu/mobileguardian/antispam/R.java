package com.baidu.mobileguardian.antispam;

import com.baidu.bairInject.Hack;

public final class R {
    /**
 * Holds color resource ids for this package as int constants. Each value must equal the id the
 * built resource table gives that name, or a lookup through it resolves to a different color or to
 * none.
 */
    public static final class color {
	/**
	 * Ids do not follow field order. The abc_* selector entries and switch_thumb_material_* sit in
	 * a high block (2131689691 to 2131689702), while abc_input_method_navigation_guard just below
	 * is 2131689472. No id can be worked out from a neighbouring field.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 2131689691;
	public static final int abc_background_cache_hint_selector_material_light = 2131689692;
	public static final int abc_color_highlight_material = 2131689693;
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
	/**
	 * Blank final with no initializer. Java requires the static block below to assign it exactly
	 * once, so dropping or repeating that assignment is a compile error.
	 */
	public static final int ampm_text_color;
	public static final int antispam_common_page_viewer_margin_color = 2131689479;
	public static final int antispam_inout_window_blue;
	public static final int antispam_inout_window_green;
	public static final int antispam_inout_window_grey;
	public static final int antispam_inout_window_red;
	public static final int antispam_marker_report_dlg_pressed_color = 2131689484;
	/**
	 * The ids jump from 2131689484 on the field above to 2131689491 here. The ids in between are
	 * not declared in this class, so adding 1 to a known id can land on an unrelated resource.
	 */
	public static final int background_floating_material_dark = 2131689491;
	public static final int background_floating_material_light = 2131689492;
	public static final int background_material_dark = 2131689493;
	public static final int background_material_light = 2131689494;
	public static final int black_semi_transparent = 2131689495;
	public static final int bpBlue;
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
	public static final int bpTransparent_black;
	public static final int bpWhite;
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
	public static final int choose_cycle_color;
	public static final int circle_background = 2131689520;
	public static final int clock_cycle_color;
	public static final int colorAccent = 2131689523;
	public static final int colorPrimary = 2131689524;
	public static final int colorPrimaryDark = 2131689525;
	public static final int common_black;
	public static final int common_blue;
	public static final int common_button_grey = 2131689528;
	public static final int common_c1 = 2131689529;
	public static final int common_c1_transparent_10 = 2131689530;
	/**
	 * The _100 entry is 2131689531, between _10 (2131689530) and _20 (2131689532). Ids follow the
	 * text order of the names, not the number in the suffix, so deriving an id as base plus step
	 * from the percentage picks the wrong color.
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
	public static final int common_dark;
	public static final int common_dark_green = 2131689563;
	public static final int common_dark_grey = 2131689564;
	public static final int common_dark_orange = 2131689565;
	/**
	 * This common_divide is a color id (2131689566). R$dimen has a field of the same name with id
	 * 2131361934, and the two are not interchangeable.
	 */
	public static final int common_divide = 2131689566;
	public static final int common_divider_color = 2131689567;
	/**
	 * common_gray (2131689568) and common_grey (2131689571) are separate entries with different
	 * ids, not spellings of one color.
	 */
	public static final int common_gray;
	public static final int common_gray_text_color = 2131689569;
	public static final int common_green;
	public static final int common_grey;
	public static final int common_half_black = 2131689572;
	public static final int common_image_background_gray = 2131689573;
	public static final int common_light_grey = 2131689574;
	public static final int common_orange = 2131689575;
	public static final int common_press_grey = 2131689576;
	public static final int common_red;
	public static final int common_swipelist_gray = 2131689579;
	public static final int common_white;
	public static final int contacts_fab_normal = 2131689581;
	public static final int contacts_fab_pressed = 2131689582;
	public static final int contacts_fam_normal = 2131689583;
	public static final int contacts_fam_plusiconcolor = 2131689584;
	public static final int contacts_fam_pressed = 2131689585;
	public static final int cursor_blue;
	public static final int date_picker_text_disabled = 2131689587;
	public static final int date_picker_text_normal = 2131689588;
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
	public static final int highlighted_text_material_dark = 2131689630;
	public static final int highlighted_text_material_light = 2131689631;
	public static final int hint_foreground_material_dark = 2131689632;
	public static final int hint_foreground_material_light = 2131689633;
	public static final int label_new_line;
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
	public static final int numbers_text_color;
	public static final int primary_dark_material_dark = 2131689653;
	public static final int primary_dark_material_light = 2131689654;
	public static final int primary_material_dark = 2131689655;
	public static final int primary_material_light = 2131689656;
	public static final int primary_text_default_material_dark = 2131689657;
	public static final int primary_text_default_material_light = 2131689658;
	public static final int primary_text_disabled_material_dark = 2131689659;
	public static final int primary_text_disabled_material_light = 2131689660;
	public static final int radial_gray_light;
	public static final int recurrence_bubble_text_normal = 2131689664;
	public static final int recurrence_picker_background = 2131689665;
	public static final int ripple_material_dark = 2131689666;
	public static final int ripple_material_light = 2131689667;
	public static final int secondary_text_default_material_dark = 2131689668;
	public static final int secondary_text_default_material_light = 2131689669;
	public static final int secondary_text_disabled_material_dark = 2131689670;
	public static final int secondary_text_disabled_material_light = 2131689671;
	public static final int select_number_color;
	public static final int shortcut_bg = 2131689673;
	public static final int switch_thumb_disabled_material_dark = 2131689674;
	public static final int switch_thumb_disabled_material_light = 2131689675;
	public static final int switch_thumb_material_dark = 2131689701;
	public static final int switch_thumb_material_light = 2131689702;
	public static final int switch_thumb_normal_material_dark = 2131689676;
	public static final int switch_thumb_normal_material_light = 2131689677;
	public static final int test_common_grey = 2131689678;
	public static final int time_pick_second_level;
	public static final int time_pick_third_level;
	public static final int transparent;
	public static final int transparent_white = 2131689682;
	public static final int trojan_scan_finish_advance_scan_green = 2131689688;
	public static final int unselect_number_color;

	// Assigned at class init so these ids are not inlined as compile-time constants
	static {
		// Every blank final declared above must get its value here. The order of these assignments
		// does not matter, since nothing in this block reads the fields.
		ampm_text_color = 2131689478;
		antispam_inout_window_blue = 2131689480;
		antispam_inout_window_green = 2131689481;
		antispam_inout_window_grey = 2131689482;
		antispam_inout_window_red = 2131689483;
		bpBlue = 2131689496;
		bpTransparent_black = 2131689507;
		bpWhite = 2131689508;
		choose_cycle_color = 2131689519;
		clock_cycle_color = 2131689522;
		common_black = 2131689526;
		common_blue = 2131689527;
		common_dark = 2131689562;
		common_gray = 2131689568;
		common_green = 2131689570;
		common_grey = 2131689571;
		common_red = 2131689577;
		common_white = 2131689580;
		cursor_blue = 2131689586;
		label_new_line = 2131689638;
		numbers_text_color = 2131689652;
		radial_gray_light = 2131689661;
		select_number_color = 2131689672;
		time_pick_second_level = 2131689679;
		time_pick_third_level = 2131689680;
		transparent = 2131689681;
		unselect_number_color = 2131689689;
	}

	/**
	 * Only evaluates Hack.class into an unused local and touches no field. Hack must be loadable,
	 * or construction throws NoClassDefFoundError. A class literal does not run Hack's static
	 * initializer.
	 */
	public color() {
		Class<Hack> cls = Hack.class;
	}
    }

    /**
 * Holds dimension resource ids for this package, under the same rule as R$color: each value must
 * match the built resource table. These ids lie in their own range, from 2131361792 upward, apart
 * from the color ids that start at 2131689472.
 */
    public static final class dimen {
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
	 * This is the lowest id in the class (2131361792), yet it is not first by name. Code that
	 * treats the first field or the smallest id as a range start gets a different entry from each.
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
	/**
	 * Blank final, set only in the static block below. Java requires exactly one assignment there,
	 * so removing it from the block without adding an initializer here fails to compile.
	 */
	public static final int add_black_styler_choose;
	public static final int add_new_inout_window_width = 2131361887;
	public static final int add_new_label_width;
	public static final int antispam_common_list_header_height = 2131361889;
	public static final int antispam_common_page_margin_width = 2131361890;
	public static final int antispam_querlocation_floating_margin;
	public static final int antispam_topbar_height = 2131361892;
	public static final int antispam_topbar_icon_padding = 2131361893;
	public static final int antispam_topbar_text_padding = 2131361894;
	public static final int antispam_topbar_text_size = 2131361895;
	public static final int common_btn_height = 2131361927;
	public static final int common_btn_rect_radius = 2131361928;
	public static final int common_btn_text_size = 2131361929;
	public static final int common_btn_width = 2131361930;
	public static final int common_checkbox_size = 2131361931;
	public static final int common_circle_below_text_size = 2131361932;
	public static final int common_circle_below_text_width = 2131361933;
	public static final int common_circle_diameter = 2131361795;
	/**
	 * This common_divide is a dimension id (2131361934). R$color has a color under the same name
	 * with id 2131689566, and passing one where the other is expected reads the wrong resource
	 * type.
	 */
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
	 * common_s1 is 2131361952 and common_s10 is 2131361953, while common_s2 is 2131361962. Ids
	 * follow the text order s1, s10 to s18, then s2 to s9, so the digit in the name gives no
	 * offset into the range.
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
	/**
	 * The ids jump from 2131361975 on the field above to 2131362041 here. Nothing in between is
	 * declared in this class, so a computed id in that gap matches no field here.
	 */
	public static final int disabled_alpha_material_dark = 2131362041;
	public static final int disabled_alpha_material_light = 2131362042;
	public static final int fab_actions_spacing;
	public static final int fab_icon_size;
	public static final int fab_labels_margin;
	public static final int fab_plus_icon_size;
	public static final int fab_plus_icon_stroke;
	public static final int fab_shadow_offset;
	public static final int fab_shadow_radius;
	public static final int fab_size_mini;
	public static final int fab_size_normal;
	public static final int fab_stroke_width;
	public static final int highlight_alpha_material_colored = 2131362087;
	public static final int highlight_alpha_material_dark = 2131362088;
	public static final int highlight_alpha_material_light = 2131362089;
	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131362113;
	public static final int notification_large_icon_height = 2131362114;
	public static final int notification_large_icon_width = 2131362115;
	public static final int notification_subtext_size = 2131362116;
	public static final int timepicker_font_size;
	public static final int timepicker_other_size;
	public static final int timepicker_text_margin;
	public static final int timeset_dialogfragment_height = 2131362122;
	public static final int timeset_dialogfragment_width = 2131362123;

	// Assigned at class init so these ids are not inlined as compile-time constants
	static {
		// Each assignment must match the id the resource table gives this name. A mismatch
		// compiles cleanly and only shows up when the wrong dimension is loaded at run time.
		add_black_styler_choose = 2131361886;
		add_new_label_width = 2131361888;
		antispam_querlocation_floating_margin = 2131361891;
		// The fab_* ids run without a gap from 2131362045 to 2131362054 in name order. That is a
		// property of these values only, so no one of them should be derived from another.
		fab_actions_spacing = 2131362045;
		fab_icon_size = 2131362046;
		fab_labels_margin = 2131362047;
		fab_plus_icon_size = 2131362048;
		fab_plus_icon_stroke = 2131362049;
		fab_shadow_offset = 2131362050;
		fab_shadow_radius = 2131362051;
		fab_size_mini = 2131362052;
		fab_size_normal = 2131362053;
		fab_stroke_width = 2131362054;
		timepicker_font_size = 2131362119;
		timepicker_other_size = 2131362120;
		timepicker_text_margin = 2131362121;
	}

	/**
	 * Only evaluates Hack.class into an unused local and reads no field. Hack must be loadable, or
	 * construction throws NoClassDefFoundError. Hack's static initializer is not run by this.
	 */
	public dimen() {
		Class<Hack> cls = Hack.class;
	}
    }

    /**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it
 * instead of reading it from here at run time. If a number here changes without rebuilding every
 * class that uses it, those classes keep the old value and no longer match. Regenerate the values
 * together with the resources they name rather than editing them by hand.
 */
    public static final class id {

  /**
   * Fields are sorted by name, not by value, so neighbouring lines say nothing about how close
   * their ids are. action0 sits at entry 962 while the next field, action_bar, sits at 111. Each
   * value must also stay distinct from every other one here, because views are told apart only by
   * these ints.
   */
  public static final int action0 = 2131559362;
  public static final int action_bar = 2131558511;
  public static final int action_bar_activity_content = 2131558405;
  public static final int action_bar_container = 2131558510;
  public static final int action_bar_root = 2131558506;
  public static final int action_bar_spinner = 2131558406;
  public static final int action_bar_subtitle = 2131558480;
  public static final int action_bar_title = 2131558479;
  public static final int action_context_bar = 2131558512;
  public static final int action_divider = 2131559365;
  public static final int action_menu_divider = 2131558407;
  public static final int action_menu_presenter = 2131558408;
  public static final int action_mode_bar = 2131558508;
  public static final int action_mode_bar_stub = 2131558507;
  public static final int action_mode_close_button = 2131558481;
  public static final int activity_chooser_view_content = 2131558482;
  public static final int addBlack = 2131558688;
  public static final int addSignPage = 2131558685;
  public static final int addStyler = 2131558616;
  public static final int addToBlackList = 2131558608;
  public static final int addUseDefineLabel = 2131558865;
  public static final int add_contact = 2131558704;
  public static final int add_contact_btn = 2131558653;
  public static final int alertTitle = 2131558494;
  public static final int always = 2131558471;
  public static final int ampm_label_shangwu = 2131559431;
  public static final int ampm_label_xiawu = 2131559432;
  /**
   * Only a few ids carry the antispam_ prefix. Most antispam screens use ids without it, so
   * searching by this prefix alone misses views of the same feature.
   */
  public static final int antispam_allCallList = 2131558621;
  public static final int antispam_detail = 2131558652;
  public static final int antispam_layout_main = 2131558836;
  public static final int antispam_listview = 2131558833;
  public static final int antispam_listview_black = 2131558835;
  public static final int antispam_phone_block = 2131558811;
  public static final int antispam_recycle_listview = 2131558696;
  public static final int antispam_settings_scrollview = 2131558655;
  public static final int antispamlistview = 2131558872;
  public static final int antispamset_black = 2131558535;
  public static final int antispamset_block = 2131558534;
  public static final int antispamset_stranger = 2131558536;
  public static final int antispamset_tabbtn = 2131558533;
  /**
   * The black list row ids run in row order, not in the alphabetical order of this file. number
   * ends in 873, then label 874, date 875, location 876 and delete 877.
   */
  public static final int antispamsetingblacklistitemdate = 2131558875;
  public static final int antispamsetingblacklistitemdelete = 2131558877;
  public static final int antispamsetingblacklistitemlabel = 2131558874;
  public static final int antispamsetingblacklistitemlocation = 2131558876;
  public static final int antispamsetingblacklistitemnumber = 2131558873;
  /**
   * The block list row follows the black list row directly. number ends in 878, then label 879,
   * date 880 and location 881. It has no delete id.
   */
  public static final int antispamsetingblocklistitemdate = 2131558880;
  public static final int antispamsetingblocklistitemlabel = 2131558879;
  public static final int antispamsetingblocklistitemlocation = 2131558881;
  public static final int antispamsetingblocklistitemnumber = 2131558878;
  /**
   * The stranger list row comes next. number ends in 882, then label 883, calltype 884, date 885,
   * location 886 and add 887. It is the only row here with a call type and an add id.
   */
  public static final int antispamsetingstrangerlistitemadd = 2131558887;
  public static final int antispamsetingstrangerlistitemcalltype = 2131558884;
  public static final int antispamsetingstrangerlistitemdate = 2131558885;
  public static final int antispamsetingstrangerlistitemlabel = 2131558883;
  public static final int antispamsetingstrangerlistitemlocation = 2131558886;
  public static final int antispamsetingstrangerlistitemnumber = 2131558882;
  public static final int auto_focus = 2131558409;
  public static final int backButton = 2131558614;
  public static final int back_btn = 2131558624;
  public static final int begin_clock = 2131559438;
  public static final int beginning = 2131558469;
  public static final int bg_text = 2131558839;
  /**
   * blackList (2131558808) and black_list (2131558818) are separate ids whose names differ only by
   * an underscore. Picking the wrong one compiles without complaint.
   */
  public static final int blackList = 2131558808;
  public static final int black_list = 2131558818;
  public static final int black_list_count = 2131558820;
  public static final int black_list_title = 2131558819;
  public static final int blockImg = 2131558681;
  public static final int blockInfo = 2131558680;
  public static final int blockInfoGap = 2131558679;
  public static final int blockLayout = 2131558669;
  public static final int blockText = 2131558682;
  public static final int block_icon = 2131558670;
  public static final int block_info_times = 2131558671;
  public static final int block_mode = 2131558812;
  public static final int block_mode_spinner = 2131558815;
  public static final int block_mode_text = 2131558813;
  public static final int block_mode_title = 2131558625;
  public static final int block_return = 2131558824;
  public static final int block_return_spinner = 2131558628;
  public static final int blocklabel = 2131558647;
  public static final int blockmode_spinner_container = 2131558814;
  public static final int blockreturn_spinner_container = 2131558627;
  /**
   * The brain_ ad ids run from 2131559239 to 2131559246, apart from brian_ad_image at 2131559244,
   * which sits inside that run under a different spelling. Code must use each name exactly as
   * written here.
   */
  public static final int brain_ad_app_description = 2131559243;
  public static final int brain_ad_app_rate_bar_txt = 2131559241;
  public static final int brain_ad_app_rate_img = 2131559242;
  public static final int brain_ad_app_title = 2131559240;
  public static final int brain_ad_download_btn = 2131559245;
  public static final int brain_ad_download_content = 2131559246;
  public static final int brain_ad_icon = 2131559239;
  /**
   * brain_cK_ and brain_ck_ are separate prefixes that differ only by case. The fields differ in
   * value too (brain_cK_ad_app_title 2131559029 against brain_ck_ad_des_layout 2131559028).
   */
  public static final int brain_cK_ad_app_action_btn = 2131559032;
  public static final int brain_cK_ad_app_action_layout = 2131559031;
  public static final int brain_cK_ad_app_des_count = 2131559030;
  public static final int brain_cK_ad_app_des_word = 2131559033;
  public static final int brain_cK_ad_app_title = 2131559029;
  public static final int brain_ck_ad_des_layout = 2131559028;
  public static final int brain_ck_event_action_layout = 2131558969;
  public static final int brain_ck_event_des_layout = 2131558971;
  public static final int brain_ck_event_des_view = 2131558972;
  public static final int brain_ck_event_img = 2131558970;
  public static final int brain_ck_fun_icon = 2131559027;
  public static final int brain_event_download_btn = 2131559232;
  public static final int brain_event_download_content = 2131559233;
  public static final int brain_event_img = 2131559230;
  public static final int brain_event_img_default = 2131559231;
  public static final int brain_fun_des = 2131559236;
  public static final int brain_fun_download_btn = 2131559237;
  public static final int brain_fun_download_content = 2131559238;
  public static final int brain_fun_icon = 2131559234;
  public static final int brain_fun_title = 2131559235;
  public static final int brian_ad_image = 2131559244;
  public static final int bt_close = 2131558701;
  public static final int buttonContorl = 2131558725;
  public static final int buttonPanel = 2131558489;
  public static final int buttonText = 2131558798;
  public static final int callNum = 2131558656;
  public static final int callStyler = 2131558572;
  public static final int callTime = 2131558699;
  public static final int callType = 2131558698;
  public static final int call_back_btn = 2131558654;
  public static final int callinf_text = 2131558711;
  public static final int cancel = 2131558570;
  /**
   * cancel (2131558570), cancelBtn (2131558650), cancel_action and cancel_button are four separate
   * ids. A view found under one of them is not found under the others.
   */
  public static final int cancelBtn = 2131558650;
  public static final int cancel_action = 2131558785;
  public static final int cancel_button = 2131559339;
  public static final int cb_item_tag = 2131558410;
  public static final int checkbox = 2131558503;
  public static final int chronometer = 2131559367;
  public static final int ck_genad_ad_des = 2131559036;
  public static final int ck_genad_ad_download_btn = 2131559037;
  public static final int ck_genad_ad_icon = 2131559034;
  public static final int ck_genad_ad_img = 2131559038;
  public static final int ck_genad_ad_title = 2131559035;
  public static final int collapseActionView = 2131558472;
  /**
   * commom_title_bar_title and common_title_bar_back_btn belong to one group of consecutive
   * values, 2131559108 to 2131559111, even though their prefixes are spelled differently.
   */
  public static final int commom_title_bar_title = 2131559110;
  public static final int common_title_bar_back_btn = 2131559109;
  public static final int common_title_bar_root = 2131559108;
  public static final int common_title_bar_setting_btn = 2131559111;
  public static final int completeLayout = 2131558720;
  public static final int completeView = 2131558735;
  public static final int complete_pic = 2131558722;
  public static final int complete_radio = 2131558721;
  public static final int contact = 2131558579;
  public static final int contactBtn = 2131558845;
  public static final int contactStyler = 2131558573;
  public static final int contactTimeImg = 2131558714;
  public static final int contact_nav = 2131558788;
  public static final int contactinf = 2131558748;
  public static final int contacts_filter = 2131558809;
  public static final int contacts_ll2 = 2131558810;
  public static final int contacts_show_multiple = 2131558411;
  public static final int contacts_show_normal = 2131558412;
  /**
   * contacttime (2131558750) and contactTimeImg (2131558714) are unrelated values despite the
   * shared stem. Names that look similar here do not mean the ids are close.
   */
  public static final int contacttime = 2131558750;
  public static final int contentPanel = 2131558495;
  public static final int content_view_image = 2131559227;
  public static final int content_view_progress = 2131559229;
  public static final int content_view_text1 = 2131559228;
  public static final int countOrOtherImg = 2131558705;
  public static final int countOrOtherdevider = 2131558707;
  public static final int cover_layout = 2131558620;
  public static final int custom = 2131558501;
  public static final int customPanel = 2131558500;
  public static final int dataSetBtn = 2131558802;
  public static final int date = 2131558600;
  public static final int date_picker_header = 2131558953;
  public static final int decode = 2131558413;
  public static final int decode_failed = 2131558414;
  public static final int decode_succeeded = 2131558415;
  public static final int decor_content_parent = 2131558509;
  public static final int default_activity_button = 2131558485;
  public static final int devideLineLabel = 2131558741;
  public static final int deviderLocation = 2131558742;
  public static final int disableHome = 2131558438;
  public static final int district = 2131558604;
  public static final int divideLine = 2131558749;
  public static final int done_button = 2131559346;
  public static final int down = 2131558435;
  public static final int downAndUp = 2131558583;
  public static final int edit_query = 2131558513;
  /**
   * enableTimeRule, buttonText, timeSetBtn, timeSet, timeArea and dataSetBtn take the consecutive
   * values 2131558797 to 2131558802. repet and repetArea continue at 803 and 804.
   */
  public static final int enableTimeRule = 2131558797;
  public static final int encode_failed = 2131558416;
  public static final int encode_succeeded = 2131558417;
  public static final int end = 2131558456;
  public static final int endHour = 2131558853;
  public static final int endMinite = 2131558855;
  public static final int end_clock = 2131559439;
  public static final int end_padder = 2131559371;
  public static final int end_time = 2131558858;
  public static final int endviewbottom = 2131558712;
  public static final int endviewtop = 2131558700;
  public static final int error = 2131559436;
  public static final int expandList = 2131558581;
  public static final int expand_activities_button = 2131558483;
  public static final int expanded_menu = 2131558502;
  /**
   * This is the smallest value in the class. In hex, 2131558400 is 0x7F0D0000. Under the Android
   * resource id layout, the top byte 0x7F is the application package, the next byte 0x0D is the
   * resource type shared by every field here, and the low 16 bits are the entry index, which is 0
   * for this field.
   */
  public static final int fab_expand_menu_button = 2131558400;
  public static final int fab_fromCalls = 2131558613;
  public static final int fab_fromContacts = 2131558612;
  public static final int fab_fromLabels = 2131558611;
  public static final int fab_fromLocations = 2131558610;
  public static final int fab_fromUseDefine = 2131558609;
  public static final int fab_label = 2131558401;
  public static final int firLayout = 2131558672;
  public static final int firLine = 2131558779;
  public static final int firShowItem = 2131558673;
  public static final int firView = 2131558869;
  public static final int floatWindowBtn = 2131558723;
  public static final int floatWindowText = 2131558724;
  public static final int float_window_manage = 2131558829;
  public static final int float_window_title = 2131558830;
  public static final int frameShow = 2131558617;
  public static final int groupAddBtn = 2131558584;
  public static final int guide_sign_layout = 2131558684;
  public static final int guide_text = 2131558715;
  public static final int head = 2131558635;
  public static final int headText = 2131558605;
  public static final int helpText = 2131558586;
  public static final int home = 2131558418;
  public static final int homeAsUp = 2131558439;
  public static final int horizenLine = 2131558638;
  public static final int hour_space = 2131559425;
  public static final int hours = 2131559428;
  public static final int icon = 2131558487;
  public static final int iconView = 2131558778;
  public static final int ifRoom = 2131558473;
  public static final int image = 2131558484;
  public static final int info = 2131559370;
  public static final int inoutimg = 2131558597;
  public static final int inputLine = 2131558588;
  public static final int isreport = 2131558599;
  public static final int item_touch_helper_previous_elevation = 2131558419;
  public static final int label = 2131558578;
  public static final int labelCount = 2131558648;
  public static final int labelList = 2131558637;
  public static final int labelList_scrollview = 2131558636;
  public static final int labelName = 2131558868;
  public static final int labelSet = 2131558649;
  public static final int labelStyler = 2131558574;
  public static final int labelUseDefine = 2131558866;
  public static final int label_black = 2131558690;
  /**
   * The two rows of three label cells take four consecutive ids per cell, in the order line,
   * photo, test, selected. Cell 11 uses the values ending 753 to 756 and cell 12 starts at 757.
   * Row 2 starts at label_line21 (766), right after labelsline2 (765), just as row 1 follows
   * labelsline1 (752).
   */
  public static final int label_line11 = 2131558753;
  public static final int label_line12 = 2131558757;
  public static final int label_line13 = 2131558761;
  public static final int label_line21 = 2131558766;
  public static final int label_line22 = 2131558770;
  public static final int label_line23 = 2131558774;
  public static final int label_photo11 = 2131558754;
  public static final int label_photo12 = 2131558758;
  public static final int label_photo13 = 2131558762;
  public static final int label_photo21 = 2131558767;
  public static final int label_photo22 = 2131558771;
  public static final int label_photo23 = 2131558775;
  public static final int label_selected11 = 2131558756;
  public static final int label_selected12 = 2131558760;
  public static final int label_selected13 = 2131558764;
  public static final int label_selected21 = 2131558769;
  public static final int label_selected22 = 2131558773;
  public static final int label_selected23 = 2131558777;
  public static final int label_smart = 2131558693;
  public static final int label_test11 = 2131558755;
  public static final int label_test12 = 2131558759;
  public static final int label_test13 = 2131558763;
  public static final int label_test21 = 2131558768;
  public static final int label_test22 = 2131558772;
  public static final int label_test23 = 2131558776;
  public static final int label_white = 2131558692;
  public static final int labelcount = 2131558740;
  public static final int labelinf_text1 = 2131558703;
  public static final int labelinf_text2 = 2131558706;
  public static final int labelpages = 2131558713;
  public static final int labelphoto = 2131558745;
  public static final int labelsline1 = 2131558752;
  public static final int labelsline2 = 2131558765;
  public static final int lastcontactinf = 2131558743;
  public static final int launch_product_query = 2131558420;
  public static final int layout_title = 2131558567;
  public static final int left = 2131558433;
  public static final int letGoWhiteBtn = 2131558843;
  public static final int letgo_contact = 2131558846;
  public static final int letgo_contact_switch = 2131558860;
  public static final int letgo_white = 2131558844;
  public static final int letgo_white_contact = 2131558848;
  public static final int letgo_white_contact_switch = 2131558861;
  public static final int letgo_white_switch = 2131558859;
  public static final int line1 = 2131559366;
  public static final int line3 = 2131559369;
  public static final int listMode = 2131558436;
  public static final int list_header = 2131558751;
  public static final int list_item = 2131558486;
  public static final int location = 2131558582;
  public static final int locationDevider = 2131558710;
  public static final int locationImg = 2131558708;
  public static final int locationLayout = 2131558666;
  public static final int locationStyler = 2131558575;
  public static final int locationinf_text = 2131558709;
  public static final int location_end = 2131558668;
  public static final int location_icon = 2131558667;
  public static final int makeSureBtn = 2131558651;
  /**
   * makesureBtn differs from makeSureBtn only by case. Java keeps them as two names with different
   * ids, 2131558618 and 2131558651, so using the wrong spelling still compiles but reaches the
   * other view.
   */
  public static final int makesureBtn = 2131558618;
  public static final int makesureBtnBlack = 2131558607;
  public static final int markLabel = 2131558738;
  public static final int markLayout = 2131558657;
  public static final int markNumberOrPublicLabelImg = 2131558747;
  public static final int markOrPublicImg = 2131558739;
  public static final int markType = 2131558783;
  public static final int mark_end = 2131558661;
  public static final int mark_info_img = 2131558658;
  public static final int mark_info_label = 2131558659;
  public static final int mark_info_reason = 2131558660;
  public static final int markbyUser = 2131558601;
  public static final int media_actions = 2131559364;
  public static final int message_context = 2131558632;
  public static final int middle = 2131558470;
  public static final int mini = 2131558431;
  public static final int minutes = 2131559430;
  public static final int minutes_space = 2131559426;
  public static final int moduleName = 2131558619;
  public static final int msgCtx = 2131558633;
  public static final int msgContext = 2131558634;
  public static final int multiply = 2131558460;
  public static final int nav_id = 2131558697;
  public static final int never = 2131558474;
  public static final int newLabel = 2131558587;
  public static final int new_label = 2131558569;
  public static final int nextaction = 2131558716;
  public static final int no_item_text = 2131558695;
  public static final int no_item_text_call = 2131558832;
  public static final int no_trust_risk_logo = 2131558694;
  public static final int none = 2131558440;
  public static final int normal = 2131558432;
  public static final int notExist = 2131558796;
  public static final int notExistBtn = 2131558795;
  public static final int num = 2131558702;
  public static final int number = 2131558580;
  public static final int numberLayout = 2131558662;
  public static final int numberOrName = 2131558780;
  public static final int numberTimes = 2131558598;
  public static final int number_end = 2131558665;
  public static final int number_info_img = 2131558663;
  public static final int number_info_number = 2131558664;
  public static final int numberorother = 2131558623;
  public static final int numorlabel = 2131558746;
  public static final int ok = 2131558571;
  public static final int ok_cancel_buttons_layout = 2131559345;
  public static final int onlyBlack = 2131558642;
  public static final int onlyBlackBlock = 2131558641;
  public static final int onlyBolckBlack = 2131558689;
  public static final int onlyFreeWhite = 2131558691;
  public static final int onlyLabel = 2131558646;
  public static final int onlyLabelBlock = 2131558645;
  public static final int onlySmart = 2131558640;
  public static final int onlyWhite = 2131558644;
  public static final int onlyWhiteGo = 2131558643;
  public static final int openPermissionBtn = 2131558834;
  public static final int open_btn = 2131558787;
  public static final int open_layout = 2131558786;
  public static final int outOfService = 2131558794;
  public static final int outOfServiceBtn = 2131558793;
  public static final int pager = 2131558686;
  public static final int pagerindicator = 2131558838;
  public static final int parentPanel = 2131558491;
  /**
   * perf_spinner_red_point_icon (2131559393) sits between pref_spinner_ ids 2131559392 and
   * 2131559394. Search by the exact name rather than by the pref_ prefix.
   */
  public static final int perf_spinner_red_point_icon = 2131559393;
  public static final int phone_label_choose = 2131558826;
  public static final int phone_label_switch = 2131558828;
  public static final int phone_label_title = 2131558827;
  public static final int pic_guide = 2131558784;
  public static final int powerOff = 2131558792;
  public static final int powerOffBtn = 2131558791;
  public static final int pref_check_box = 2131559390;
  public static final int pref_icon = 2131559382;
  public static final int pref_item_root = 2131559381;
  public static final int pref_spinner_icon = 2131559392;
  public static final int pref_spinner_item_root = 2131559391;
  public static final int pref_spinner_summary = 2131559397;
  public static final int pref_spinner_text_panel = 2131559394;
  public static final int pref_spinner_title = 2131559395;
  public static final int pref_spinner_title_red_dot = 2131559396;
  public static final int pref_summary = 2131559387;
  public static final int pref_switch_btn = 2131559388;
  public static final int pref_text_panel = 2131559384;
  public static final int pref_title = 2131559385;
  public static final int pref_title_red_dot = 2131559386;
  public static final int pref_toggle_btn = 2131559389;
  public static final int process_body = 2131558577;
  public static final int progress_circular = 2131558421;
  public static final int progress_horizontal = 2131558422;
  public static final int quit = 2131558423;
  public static final int radio = 2131558505;
  public static final int red_point_icon = 2131559383;
  public static final int repet = 2131558803;
  public static final int repetArea = 2131558804;
  public static final int restart_preview = 2131558424;
  public static final int returnMessegeBtn = 2131558629;
  public static final int return_message = 2131558630;
  public static final int return_message_switch = 2131558631;
  public static final int return_scan_result = 2131558425;
  public static final int right = 2131558434;
  public static final int ruleSetLayout = 2131558805;
  public static final int scaleAnimination = 2131558840;
  public static final int screen = 2131558461;
  public static final int scrollIndicatorDown = 2131558499;
  public static final int scrollIndicatorUp = 2131558496;
  public static final int scrollView = 2131558497;
  public static final int search_badge = 2131558515;
  public static final int search_bar = 2131558514;
  public static final int search_book_contents_failed = 2131558426;
  public static final int search_book_contents_succeeded = 2131558427;
  public static final int search_button = 2131558516;
  public static final int search_close_btn = 2131558521;
  public static final int search_edit_frame = 2131558517;
  public static final int search_go_btn = 2131558523;
  public static final int search_mag_icon = 2131558518;
  public static final int search_plate = 2131558519;
  public static final int search_src_text = 2131558520;
  public static final int search_voice_btn = 2131558524;
  public static final int secLayout = 2131558674;
  public static final int secLine = 2131558782;
  public static final int secShowItem = 2131558675;
  public static final int secView = 2131558870;
  public static final int select_dialog_listview = 2131558525;
  public static final int separator = 2131559429;
  public static final int setBtn = 2131558862;
  public static final int setUsefulOrSpam = 2131558590;
  public static final int shortcut = 2131558504;
  public static final int showContactBtn = 2131558732;
  public static final int showCustom = 2131558441;
  public static final int showHome = 2131558442;
  public static final int showTitle = 2131558443;
  public static final int showUnMarkBtn = 2131558729;
  public static final int showUnmarkText = 2131558730;
  public static final int show_more_log = 2131558678;
  public static final int show_unMark_switch = 2131558731;
  public static final int simplifyInOutView = 2131558744;
  public static final int simplifyLayout = 2131558717;
  public static final int simplify_pic = 2131558719;
  public static final int simplify_radio = 2131558718;
  public static final int small_toast_content = 2131558945;
  /**
   * smartBlock (2131558639) and smart_block (2131558733) are two different ids that differ only in
   * spelling.
   */
  public static final int smartBlock = 2131558639;
  public static final int smart_block = 2131558733;
  public static final int snackButton = 2131558402;
  public static final int snackContainer = 2131558403;
  public static final int snackMessage = 2131558404;
  public static final int spacer = 2131558490;
  public static final int spam = 2131558595;
  public static final int spamBtn = 2131558594;
  public static final int spamsetingframe = 2131558532;
  public static final int splitView = 2131558596;
  public static final int split_action_bar = 2131558428;
  public static final int src_atop = 2131558462;
  public static final int src_in = 2131558463;
  public static final int src_over = 2131558464;
  /**
   * Each time field is followed by its wheel. startHour ends in 849, wheelStartHour in 850,
   * startMinite in 851 and wheelStartMinite in 852. The end group continues the same pattern from
   * endHour (853) to wheelEndMinite (856).
   */
  public static final int startHour = 2131558849;
  public static final int startMinite = 2131558851;
  public static final int start_time = 2131558857;
  public static final int status_bar_latest_event_content = 2131559363;
  public static final int stylerChoose = 2131558615;
  public static final int submit_area = 2131558522;
  public static final int tabMode = 2131558437;
  public static final int tab_title = 2131558863;
  public static final int tab_title_tips = 2131558864;
  public static final int tag = 2131558602;
  public static final int text = 2131559343;
  public static final int text2 = 2131559368;
  public static final int textCount = 2131558589;
  public static final int textSpacerNoButtons = 2131558498;
  public static final int textZone = 2131558622;
  public static final int thrLayout = 2131558676;
  public static final int thrShowItem = 2131558677;
  public static final int time = 2131558781;
  public static final int timeArea = 2131558801;
  public static final int timeSet = 2131558800;
  public static final int timeSetBtn = 2131558799;
  public static final int time_area = 2131559427;
  public static final int time_display = 2131559424;
  public static final int time_display_background = 2131559437;
  public static final int time_hour = 2131558841;
  public static final int time_min = 2131558842;
  /**
   * This is the largest value in the class. 2131559440 - 2131558400 = 1040, so entry indexes reach
   * 0x410, but only 528 names are declared here. A gap in the sequence within this class does not
   * show whether that index is taken.
   */
  public static final int time_picker = 2131559440;
  public static final int time_picker_dialog = 2131559433;
  public static final int time_picker_error_holder = 2131559435;
  public static final int time_picker_header = 2131559434;
  public static final int time_rule = 2131558816;
  public static final int time_rule_spinner = 2131558807;
  public static final int time_rule_statues = 2131558817;
  public static final int timerule_spinner_container = 2131558806;
  public static final int title = 2131558488;
  public static final int titleBar = 2131558837;
  public static final int titleImg = 2131558736;
  public static final int titleSet = 2131558727;
  public static final int titleShow = 2131558831;
  public static final int titleText = 2131558585;
  public static final int title_template = 2131558493;
  public static final int toast_content = 2131558951;
  public static final int toast_content_bar = 2131558949;
  public static final int toast_content_icon = 2131558950;
  public static final int toast_title = 2131558948;
  public static final int toast_title_bar = 2131558946;
  public static final int toast_title_icon = 2131558947;
  public static final int topPanel = 2131558492;
  public static final int tv_blockReason = 2131558603;
  public static final int tv_title = 2131558568;
  public static final int unshow_contact_switch = 2131558734;
  public static final int up = 2131558429;
  public static final int useBusy = 2131558790;
  public static final int useBusyBtn = 2131558789;
  public static final int useDefine = 2131558606;
  public static final int useDefineLabelManage = 2131558825;
  public static final int useDefineStyler = 2131558576;
  public static final int useLogo = 2131558444;
  public static final int useOrSpam = 2131558867;
  public static final int useful = 2131558592;
  public static final int usefulBtn = 2131558591;
  public static final int usefulText = 2131558593;
  public static final int userMarkManage = 2131558683;
  public static final int voiceReturnBtn = 2131558626;
  public static final int wheelEndHour = 2131558854;
  public static final int wheelEndMinite = 2131558856;
  public static final int wheelStartHour = 2131558850;
  public static final int wheelStartMinite = 2131558852;
  public static final int whichpage = 2131558687;
  public static final int whiteContactBtn = 2131558847;
  public static final int whiteCycle = 2131558737;
  /**
   * whiteList (2131558871) and white_list (2131558821) are two different ids, like the blackList
   * and black_list pair.
   */
  public static final int whiteList = 2131558871;
  public static final int white_list = 2131558821;
  public static final int white_list_count = 2131558823;
  public static final int white_list_title = 2131558822;
  public static final int wide_toast_content = 2131558952;
  public static final int windowChoose = 2131558728;
  public static final int windowSetBtn = 2131558726;
  public static final int withText = 2131558475;
  public static final int wrap_content = 2131558478;

  /**
   * Every field is static, so an instance carries no state and the fields are read through the
   * class. The local c is never read. Only its class literal matters, so deleting it as an unused
   * variable also removes the Hack reference described below.
   */
  public id()
  {
    // References the injected Hack class so it is resolved with this class
    Class<Hack> c = Hack.class;
  }
    }

    /**
 * Maps each style name to its integer resource ID for this package. Every value has to match the
 * resource table packaged with the app, because Resources and Context.setTheme look styles up by
 * these numbers. A hand-edited value makes a lookup resolve to a different style, or to none. The
 * fields are static final int with constant initializers, so javac copies the numbers into every
 * class that reads them. Changing a value here without recompiling those classes leaves them
 * holding the old ID.
 */
    public static final class style {
  /**
   * IDs follow the 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit entry index.
   * 2131427328 is 0x7F0B0000, so this value is 0x7F0B0084: package 0x7F, type 0x0B, entry 132,
   * since 2131427460 - 2131427328 = 132. Every constant in this class shares the upper half
   * 0x7F0B, so all of them are entries of one resource type.
   */
  public static final int AlertDialog_AppCompat = 2131427460;
  public static final int AlertDialog_AppCompat_Light = 2131427461;
  public static final int Animation_AppCompat_Dialog = 2131427462;
  public static final int Animation_AppCompat_DropDownUp = 2131427463;
  /**
   * Field names must stay identical to the style names in the resources. Renaming a field alone
   * breaks every reference that reaches the style through it.
   */
  public static final int Antispam = 2131427464;
  public static final int Antispam_AdapterView = 2131427465;
  public static final int Antispam_DotTips = 2131427466;
  public static final int Antispam_FloatViewTextStyle = 2131427467;
  public static final int Antispam_FloatViewTextStyle_simplify = 2131427468;
  public static final int Antispam_ListHeaderText = 2131427469;
  public static final int Antispam_ListHeaderText_Layout = 2131427470;
  public static final int Antispam_ListView = 2131427471;
  public static final int Antispam_ListViewItem = 2131427472;
  public static final int Antispam_ListViewItemImage = 2131427473;
  public static final int Antispam_ListViewItemTextBottom = 2131427474;
  public static final int Antispam_ListViewItemTextTop = 2131427475;
  public static final int Antispam_MissedPhoneViewTextStyle = 2131427476;
  public static final int Antispam_MissedPhoneViewTitleStyle = 2131427477;
  public static final int Antispam_TabText = 2131427478;
  public static final int Antispam_TopbarIcon = 2131427479;
  /**
   * No constant here holds 2131427480 or 2131427481, so entry indexes are not dense. Never derive
   * one ID by adding an offset to a neighbour's value.
   */
  public static final int AppTheme = 2131427482;
  public static final int AppTheme_NoActionBar = 2131427483;
  /**
   * Style names reach Java with each '.' replaced by '_'. Both characters give the same field
   * name, so two styles whose names differ only by '.' versus '_' cannot both be declared.
   */
  public static final int Base_AlertDialog_AppCompat = 2131427484;
  public static final int Base_AlertDialog_AppCompat_Light = 2131427485;
  public static final int Base_Animation_AppCompat_Dialog = 2131427486;
  public static final int Base_Animation_AppCompat_DropDownUp = 2131427487;
  /**
   * Declarations run in ASCII order of name, not of value. 'B' (0x42) sorts before '_' (0x5F), so
   * ...TitleBackground comes first. Its ID, 2131427489, is still one above the ID of
   * ...Title_AppCompat on the next line.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = 2131427489;
  public static final int Base_DialogWindowTitle_AppCompat = 2131427488;
  /**
   * Values are not monotonic in declaration order either. This constant, 2131427380, is 80 lower
   * than AlertDialog_AppCompat declared above it. Code that binary-searches or range-checks these
   * fields by value has to sort them by value first.
   */
  public static final int Base_TextAppearance_AppCompat = 2131427380;
  public static final int Base_TextAppearance_AppCompat_Body1 = 2131427381;
  public static final int Base_TextAppearance_AppCompat_Body2 = 2131427382;
  public static final int Base_TextAppearance_AppCompat_Button = 2131427358;
  public static final int Base_TextAppearance_AppCompat_Caption = 2131427383;
  public static final int Base_TextAppearance_AppCompat_Display1 = 2131427384;
  public static final int Base_TextAppearance_AppCompat_Display2 = 2131427385;
  public static final int Base_TextAppearance_AppCompat_Display3 = 2131427386;
  public static final int Base_TextAppearance_AppCompat_Display4 = 2131427387;
  public static final int Base_TextAppearance_AppCompat_Headline = 2131427388;
  public static final int Base_TextAppearance_AppCompat_Inverse = 2131427333;
  public static final int Base_TextAppearance_AppCompat_Large = 2131427389;
  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131427334;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427390;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427391;
  public static final int Base_TextAppearance_AppCompat_Medium = 2131427392;
  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131427335;
  public static final int Base_TextAppearance_AppCompat_Menu = 2131427393;
  public static final int Base_TextAppearance_AppCompat_SearchResult = 2131427490;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131427394;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131427395;
  public static final int Base_TextAppearance_AppCompat_Small = 2131427396;
  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131427336;
  public static final int Base_TextAppearance_AppCompat_Subhead = 2131427397;
  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131427337;
  public static final int Base_TextAppearance_AppCompat_Title = 2131427398;
  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131427338;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427399;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427400;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427401;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427402;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427403;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427404;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427405;
  public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131427406;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131427455;
  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131427491;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427407;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427408;
  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131427409;
  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131427410;
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427492;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131427411;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131427412;
  public static final int Base_ThemeOverlay_AppCompat = 2131427501;
  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131427502;
  public static final int Base_ThemeOverlay_AppCompat_Dark = 2131427503;
  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131427504;
  public static final int Base_ThemeOverlay_AppCompat_Light = 2131427505;
  public static final int Base_Theme_AppCompat = 2131427413;
  public static final int Base_Theme_AppCompat_CompactMenu = 2131427493;
  public static final int Base_Theme_AppCompat_Dialog = 2131427339;
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131427330;
  public static final int Base_Theme_AppCompat_Dialog_Alert = 2131427494;
  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131427495;
  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131427496;
  public static final int Base_Theme_AppCompat_Light = 2131427414;
  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131427497;
  public static final int Base_Theme_AppCompat_Light_Dialog = 2131427340;
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131427331;
  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131427498;
  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131427499;
  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131427500;
  public static final int Base_V11_Theme_AppCompat_Dialog = 2131427341;
  public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131427342;
  public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131427354;
  public static final int Base_V12_Widget_AppCompat_EditText = 2131427355;
  public static final int Base_V21_Theme_AppCompat = 2131427415;
  public static final int Base_V21_Theme_AppCompat_Dialog = 2131427416;
  public static final int Base_V21_Theme_AppCompat_Light = 2131427417;
  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131427418;
  public static final int Base_V22_Theme_AppCompat = 2131427453;
  public static final int Base_V22_Theme_AppCompat_Light = 2131427454;
  public static final int Base_V23_Theme_AppCompat = 2131427456;
  public static final int Base_V23_Theme_AppCompat_Light = 2131427457;
  public static final int Base_V7_Theme_AppCompat = 2131427506;
  public static final int Base_V7_Theme_AppCompat_Dialog = 2131427507;
  public static final int Base_V7_Theme_AppCompat_Light = 2131427508;
  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131427509;
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131427510;
  public static final int Base_V7_Widget_AppCompat_EditText = 2131427511;
  public static final int Base_Widget_AppCompat_ActionBar = 2131427512;
  public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131427513;
  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131427514;
  public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131427419;
  public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131427420;
  public static final int Base_Widget_AppCompat_ActionButton = 2131427421;
  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131427422;
  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131427423;
  public static final int Base_Widget_AppCompat_ActionMode = 2131427515;
  public static final int Base_Widget_AppCompat_ActivityChooserView = 2131427516;
  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131427356;
  public static final int Base_Widget_AppCompat_Button = 2131427424;
  public static final int Base_Widget_AppCompat_ButtonBar = 2131427428;
  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131427518;
  public static final int Base_Widget_AppCompat_Button_Borderless = 2131427425;
  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131427426;
  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131427517;
  public static final int Base_Widget_AppCompat_Button_Colored = 2131427458;
  public static final int Base_Widget_AppCompat_Button_Small = 2131427427;
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131427429;
  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131427430;
  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131427519;
  /**
   * This is the smallest value in the class: 2131427328 = 0x7F0B0000, entry index 0 of the type.
   */
  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131427328;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131427520;
  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131427431;
  public static final int Base_Widget_AppCompat_EditText = 2131427357;
  public static final int Base_Widget_AppCompat_ImageButton = 2131427432;
  public static final int Base_Widget_AppCompat_Light_ActionBar = 2131427521;
  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131427522;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131427523;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131427433;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427434;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131427435;
  public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131427436;
  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131427437;
  public static final int Base_Widget_AppCompat_ListPopupWindow = 2131427438;
  public static final int Base_Widget_AppCompat_ListView = 2131427439;
  public static final int Base_Widget_AppCompat_ListView_DropDown = 2131427440;
  public static final int Base_Widget_AppCompat_ListView_Menu = 2131427441;
  public static final int Base_Widget_AppCompat_PopupMenu = 2131427442;
  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131427443;
  public static final int Base_Widget_AppCompat_PopupWindow = 2131427524;
  public static final int Base_Widget_AppCompat_ProgressBar = 2131427343;
  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131427344;
  public static final int Base_Widget_AppCompat_RatingBar = 2131427444;
  public static final int Base_Widget_AppCompat_SearchView = 2131427525;
  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131427526;
  public static final int Base_Widget_AppCompat_SeekBar = 2131427445;
  public static final int Base_Widget_AppCompat_Spinner = 2131427446;
  public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131427332;
  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131427447;
  public static final int Base_Widget_AppCompat_Toolbar = 2131427527;
  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131427448;
  public static final int BetterPickersRadialTimePickerDialog = 2131427345;
  public static final int BetterPickersRadialTimePickerDialog_Dark = 2131427346;
  public static final int BetterPickersRadialTimePickerDialog_Light = 2131427347;
  public static final int BetterPickersRadialTimePickerDialog_PrimaryColor = 2131427348;
  public static final int CommonCircle = 2131427529;
  public static final int CommonClickBtn = 2131427449;
  public static final int CommonClickIcon = 2131427532;
  public static final int CommonClickIcon_ContentIcon = 2131427533;
  public static final int CommonClickIcon_TopbarIcon = 2131427534;
  public static final int CommonDialog = 2131427535;
  public static final int CommonDialogRadioButtonIcon = 2131427536;
  public static final int CommonDoubleLineRadioBtn = 2131427537;
  public static final int CommonLabelImageIcon = 2131427538;
  public static final int CommonLabelItemImageIcon = 2131427539;
  public static final int CommonListItemIcon = 2131427540;
  public static final int CommonListItemName = 2131427541;
  public static final int CommonListItemSuggest = 2131427542;
  public static final int CommonRadioButtonIcon = 2131427543;
  public static final int CommonTopbarText = 2131427544;
  public static final int CustomDatePickerDialog = 2131427545;
  public static final int CustomDialog = 2131427546;
  public static final int CustomFloatingDialog = 2131427547;
  /**
   * Another jump: CustomFloatingDialog above is 2131427547 and this is 2131427575, so 27 entry
   * indexes between them have no constant here.
   */
  public static final int MyTheme_CustomDialog = 2131427575;
  public static final int Platform_AppCompat = 2131427349;
  public static final int Platform_AppCompat_Light = 2131427350;
  public static final int Platform_ThemeOverlay_AppCompat = 2131427450;
  public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131427451;
  public static final int Platform_ThemeOverlay_AppCompat_Light = 2131427452;
  public static final int Platform_V11_AppCompat = 2131427351;
  public static final int Platform_V11_AppCompat_Light = 2131427352;
  public static final int Platform_V14_AppCompat = 2131427359;
  public static final int Platform_V14_AppCompat_Light = 2131427360;
  public static final int Platform_Widget_AppCompat_Spinner = 2131427353;
  public static final int RoundrectLineGreen = 2131427576;
  public static final int RoundrectLineWhite = 2131427577;
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131427366;
  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131427367;
  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131427368;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131427369;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131427370;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131427371;
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131427377;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131427372;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131427373;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131427374;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131427375;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131427376;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131427378;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131427379;
  public static final int TapAccImageViewLayout = 2131427579;
  public static final int TapAccSweepViewLayout = 2131427580;
  public static final int TapAccTheme = 2131427581;
  public static final int TextAppearance_AppCompat = 2131427582;
  public static final int TextAppearance_AppCompat_Body1 = 2131427583;
  public static final int TextAppearance_AppCompat_Body2 = 2131427584;
  public static final int TextAppearance_AppCompat_Button = 2131427585;
  public static final int TextAppearance_AppCompat_Caption = 2131427586;
  public static final int TextAppearance_AppCompat_Display1 = 2131427587;
  public static final int TextAppearance_AppCompat_Display2 = 2131427588;
  public static final int TextAppearance_AppCompat_Display3 = 2131427589;
  public static final int TextAppearance_AppCompat_Display4 = 2131427590;
  public static final int TextAppearance_AppCompat_Headline = 2131427591;
  public static final int TextAppearance_AppCompat_Inverse = 2131427592;
  public static final int TextAppearance_AppCompat_Large = 2131427593;
  public static final int TextAppearance_AppCompat_Large_Inverse = 2131427594;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131427595;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131427596;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427597;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427598;
  public static final int TextAppearance_AppCompat_Medium = 2131427599;
  public static final int TextAppearance_AppCompat_Medium_Inverse = 2131427600;
  public static final int TextAppearance_AppCompat_Menu = 2131427601;
  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131427602;
  public static final int TextAppearance_AppCompat_SearchResult_Title = 2131427603;
  public static final int TextAppearance_AppCompat_Small = 2131427604;
  public static final int TextAppearance_AppCompat_Small_Inverse = 2131427605;
  public static final int TextAppearance_AppCompat_Subhead = 2131427606;
  public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131427607;
  public static final int TextAppearance_AppCompat_Title = 2131427608;
  public static final int TextAppearance_AppCompat_Title_Inverse = 2131427609;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427610;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427611;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427612;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427613;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427614;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427615;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131427616;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427617;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131427618;
  public static final int TextAppearance_AppCompat_Widget_Button = 2131427619;
  public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131427620;
  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131427621;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427622;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427623;
  public static final int TextAppearance_AppCompat_Widget_Switch = 2131427624;
  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131427625;
  public static final int TextAppearance_StatusBar_EventContent = 2131427361;
  public static final int TextAppearance_StatusBar_EventContent_Info = 2131427362;
  public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131427363;
  public static final int TextAppearance_StatusBar_EventContent_Time = 2131427364;
  public static final int TextAppearance_StatusBar_EventContent_Title = 2131427365;
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427633;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131427634;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131427635;
  public static final int ThemeOverlay_AppCompat = 2131427650;
  public static final int ThemeOverlay_AppCompat_ActionBar = 2131427651;
  public static final int ThemeOverlay_AppCompat_Dark = 2131427652;
  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131427653;
  public static final int ThemeOverlay_AppCompat_Light = 2131427654;
  public static final int Theme_AppCompat = 2131427636;
  public static final int Theme_AppCompat_CompactMenu = 2131427637;
  public static final int Theme_AppCompat_Dialog = 2131427638;
  public static final int Theme_AppCompat_DialogWhenLarge = 2131427641;
  public static final int Theme_AppCompat_Dialog_Alert = 2131427639;
  public static final int Theme_AppCompat_Dialog_MinWidth = 2131427640;
  public static final int Theme_AppCompat_Light = 2131427642;
  public static final int Theme_AppCompat_Light_DarkActionBar = 2131427643;
  public static final int Theme_AppCompat_Light_Dialog = 2131427644;
  public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131427647;
  public static final int Theme_AppCompat_Light_Dialog_Alert = 2131427645;
  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131427646;
  public static final int Theme_AppCompat_Light_NoActionBar = 2131427648;
  public static final int Theme_AppCompat_NoActionBar = 2131427649;
  public static final int Widget_AppCompat_ActionBar = 2131427655;
  public static final int Widget_AppCompat_ActionBar_Solid = 2131427656;
  public static final int Widget_AppCompat_ActionBar_TabBar = 2131427657;
  public static final int Widget_AppCompat_ActionBar_TabText = 2131427658;
  public static final int Widget_AppCompat_ActionBar_TabView = 2131427659;
  public static final int Widget_AppCompat_ActionButton = 2131427660;
  public static final int Widget_AppCompat_ActionButton_CloseMode = 2131427661;
  public static final int Widget_AppCompat_ActionButton_Overflow = 2131427662;
  public static final int Widget_AppCompat_ActionMode = 2131427663;
  public static final int Widget_AppCompat_ActivityChooserView = 2131427664;
  public static final int Widget_AppCompat_AutoCompleteTextView = 2131427665;
  public static final int Widget_AppCompat_Button = 2131427666;
  public static final int Widget_AppCompat_ButtonBar = 2131427672;
  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131427673;
  public static final int Widget_AppCompat_Button_Borderless = 2131427667;
  public static final int Widget_AppCompat_Button_Borderless_Colored = 2131427668;
  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131427669;
  public static final int Widget_AppCompat_Button_Colored = 2131427670;
  public static final int Widget_AppCompat_Button_Small = 2131427671;
  public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131427674;
  public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131427675;
  public static final int Widget_AppCompat_CompoundButton_Switch = 2131427676;
  public static final int Widget_AppCompat_DrawerArrowToggle = 2131427677;
  public static final int Widget_AppCompat_DropDownItem_Spinner = 2131427678;
  public static final int Widget_AppCompat_EditText = 2131427679;
  public static final int Widget_AppCompat_ImageButton = 2131427680;
  public static final int Widget_AppCompat_Light_ActionBar = 2131427681;
  public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131427682;
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131427683;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131427684;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131427685;
  public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131427686;
  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427687;
  public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131427688;
  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131427689;
  public static final int Widget_AppCompat_Light_ActionButton = 2131427690;
  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131427691;
  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131427692;
  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131427693;
  public static final int Widget_AppCompat_Light_ActivityChooserView = 2131427694;
  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131427695;
  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131427696;
  public static final int Widget_AppCompat_Light_ListPopupWindow = 2131427697;
  public static final int Widget_AppCompat_Light_ListView_DropDown = 2131427698;
  public static final int Widget_AppCompat_Light_PopupMenu = 2131427699;
  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131427700;
  public static final int Widget_AppCompat_Light_SearchView = 2131427701;
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131427702;
  public static final int Widget_AppCompat_ListPopupWindow = 2131427703;
  public static final int Widget_AppCompat_ListView = 2131427704;
  public static final int Widget_AppCompat_ListView_DropDown = 2131427705;
  public static final int Widget_AppCompat_ListView_Menu = 2131427706;
  public static final int Widget_AppCompat_PopupMenu = 2131427707;
  public static final int Widget_AppCompat_PopupMenu_Overflow = 2131427708;
  public static final int Widget_AppCompat_PopupWindow = 2131427709;
  public static final int Widget_AppCompat_ProgressBar = 2131427710;
  public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131427711;
  public static final int Widget_AppCompat_RatingBar = 2131427712;
  public static final int Widget_AppCompat_SearchView = 2131427713;
  public static final int Widget_AppCompat_SearchView_ActionBar = 2131427714;
  public static final int Widget_AppCompat_SeekBar = 2131427715;
  public static final int Widget_AppCompat_Spinner = 2131427716;
  public static final int Widget_AppCompat_Spinner_DropDown = 2131427717;
  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131427718;
  public static final int Widget_AppCompat_Spinner_Underlined = 2131427719;
  public static final int Widget_AppCompat_TextView_SpinnerItem = 2131427720;
  public static final int Widget_AppCompat_Toolbar = 2131427721;
  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131427722;
  /**
   * Lowercase-initial names come after every uppercase one, because 'a' to 'z' (0x61 to 0x7A) sort
   * above 'A' to 'Z' and '_' in ASCII. Names here are kept exactly as declared, since they must
   * match the resource names.
   */
  public static final int antispamsetingtab = 2131427731;
  public static final int aosp_ampm_label = 2131427732;
  public static final int aosp_time_label = 2131427733;
  public static final int bp_ActionButton = 2131427734;
  public static final int bp_ActionButton_Text = 2131427735;
  public static final int menu_item = 2131427736;
  /**
   * This is the largest value in the class: 0x7F0B0199, entry 409. The entries here span indexes 0
   * through 409, with gaps.
   */
  public static final int menu_labels_style = 2131427737;

  /**
   * Instances carry no state, and every member is a static constant read without an object. The
   * class literal below makes this constructor's bytecode refer to Hack. Under the Java language
   * rules, evaluating a class literal loads the class but does not run its static initializer.
   */
  public style()
  {
    // Holds a reference to the Hack class from this constructor
    Class<Hack> hackClass = Hack.class;
  }
    }

    public static final class string {
        public static final int antispam_add_byuser = 2131230767;
        public static final int antispam_add_call = 2131230768;
        public static final int antispam_add_contact = 2131230769;
        public static final int antispam_add_contact_end = 2131230770;
        public static final int antispam_add_label = 2131230771;
        public static final int antispam_add_label_end = 2131230772;
        public static final int antispam_add_location = 2131230773;
        public static final int antispam_add_location_end = 2131230774;
        public static final int antispam_adding_now = 2131230775;
        public static final int antispam_advert = 2131230776;
        public static final int antispam_agency = 2131230777;
        public static final int antispam_black_begin_word = 2131230780;
        public static final int antispam_black_call_end = 2131230781;
        public static final int antispam_black_label_call_end = 2131230782;
        public static final int antispam_black_number = 2131230783;
        public static final int antispam_black_section_end = 2131230784;
        public static final int antispam_block = 2131230785;
        public static final int antispam_block_label_not_empty = 2131230786;
        public static final int antispam_block_mode = 2131230787;
        public static final int antispam_block_return_loseService = 2131230788;
        public static final int antispam_block_return_msg = 2131230789;
        public static final int antispam_block_return_numberEmpty = 2131230790;
        public static final int antispam_block_return_shutdown = 2131230791;
        public static final int antispam_block_return_userbusy = 2131230792;
        public static final int antispam_block_return_voice = 2131230793;
        public static final int antispam_block_success = 2131230794;
        public static final int antispam_block_time = 2131230795;
        public static final int antispam_call_empty = 2131230796;
        public static final int antispam_call_permission = 2131230797;
        public static final int antispam_cancel_block = 2131230798;
        public static final int antispam_china_mobile = 2131230799;
        public static final int antispam_china_telecom = 2131230800;
        public static final int antispam_china_union = 2131230801;
        public static final int antispam_choose_add_content = 2131230802;
        public static final int antispam_choose_label_to_block = 2131230803;
        public static final int antispam_choose_repeat_data = 2131230804;
        public static final int antispam_close_word = 2131230805;
        public static final int antispam_completion_word = 2131230806;
        public static final int antispam_contact_empty = 2131230807;
        public static final int antispam_contact_permission = 2131230808;
        public static final int antispam_content_has_exist = 2131230809;
        public static final int antispam_day = 2131230810;
        public static final int antispam_delete = 2131230811;
        public static final int antispam_delivery = 2131230812;
        public static final int antispam_edit_return_msg = 2131230813;
        public static final int antispam_factory_mark = 2131230814;
        public static final int antispam_friday = 2131230815;
        public static final int antispam_harry = 2131230816;
        public static final int antispam_history_times = 2131230817;
        public static final int antispam_hour = 2131230818;
        public static final int antispam_hunter = 2131230819;
        public static final int antispam_incoming_call = 2131230820;
        public static final int antispam_incoming_phone_call = 2131230821;
        public static final int antispam_init_time = 2131230822;
        public static final int antispam_input_add_contact = 2131230823;
        public static final int antispam_input_number_or_section = 2131230824;
        public static final int antispam_input_return_msg = 2131230825;
        public static final int antispam_insurance = 2131230826;
        public static final int antispam_justnow = 2131230827;
        public static final int antispam_label_has_exist = 2131230828;
        public static final int antispam_label_length_too_long = 2131230829;
        public static final int antispam_label_max_count = 2131230830;
        public static final int antispam_makesure_add = 2131230831;
        public static final int antispam_mark_by_user = 2131230832;
        public static final int antispam_mark_guide = 2131230833;
        public static final int antispam_mark_nuknow = 2131230834;
        public static final int antispam_mark_people = 2131230835;
        public static final int antispam_mark_time = 2131230836;
        public static final int antispam_mark_to = 2131230837;
        public static final int antispam_marked_by_user = 2131230838;
        public static final int antispam_marked_by_user_short = 2131230839;
        public static final int antispam_minite = 2131230840;
        public static final int antispam_missed = 2131230841;
        public static final int antispam_missed_call = 2131230842;
        public static final int antispam_modify_label = 2131230843;
        public static final int antispam_monday = 2131230844;
        public static final int antispam_mouth = 2131230845;
        public static final int antispam_msg_permission = 2131230846;
        public static final int antispam_new_call = 2131230847;
        public static final int antispam_new_label = 2131230848;
        public static final int antispam_new_label_not_empty = 2131230849;
        public static final int antispam_no_history = 2131230850;
        public static final int antispam_no_label = 2131230851;
        public static final int antispam_number_missed = 2131230852;
        public static final int antispam_one_number_missed = 2131230853;
        public static final int antispam_only_block_black = 2131230854;
        public static final int antispam_only_contact = 2131230855;
        public static final int antispam_only_permit_white = 2131230856;
        public static final int antispam_only_white = 2131230857;
        public static final int antispam_only_white_and_contact = 2131230858;
        public static final int antispam_open_word = 2131230859;
        public static final int antispam_other = 2131230860;
        public static final int antispam_other_mark_financial = 2131230861;
        public static final int antispam_outgoing_call = 2131230863;
        public static final int antispam_outgoing_phone_call = 2131230864;
        public static final int antispam_phone = 2131230865;
        public static final int antispam_poi_number = 2131230866;
        public static final int antispam_poi_number_company = 2131230867;
        public static final int antispam_provice_cq = 2131230868;
        public static final int antispam_provice_cq_replace = 2131230869;
        public static final int antispam_provice_hk = 2131230870;
        public static final int antispam_provice_hlj = 2131230871;
        public static final int antispam_provice_nmg = 2131230872;
        public static final int antispam_reject_phone_call = 2131230873;
        public static final int antispam_remark_guide = 2131230874;
        public static final int antispam_remove_mark_guide = 2131230875;
        public static final int antispam_repeat_data_not_empty = 2131230876;
        public static final int antispam_return_msg_empty = 2131230877;
        public static final int antispam_return_msg_limit = 2131230878;
        public static final int antispam_return_msg_size_limit = 2131230879;
        public static final int antispam_ringonce_call = 2131230880;
        public static final int antispam_ringonce_number = 2131230881;
        public static final int antispam_rule_mode = 2131230882;
        public static final int antispam_sample_return_msg = 2131230883;
        public static final int antispam_saturday = 2131230884;
        public static final int antispam_save = 2131230885;
        public static final int antispam_second = 2131230886;
        public static final int antispam_simplify_word = 2131230887;
        public static final int antispam_smart_block = 2131230888;
        public static final int antispam_success_add_begin = 2131230889;
        public static final int antispam_success_add_end = 2131230890;
        public static final int antispam_sunday = 2131230891;
        public static final int antispam_swindle = 2131230892;
        public static final int antispam_tab_fir_name = 2131230893;
        public static final int antispam_tab_sec_name = 2131230894;
        public static final int antispam_takeout = 2131230895;
        public static final int antispam_thursday = 2131230896;
        public static final int antispam_time_day = 2131230897;
        public static final int antispam_time_everyday = 2131230898;
        public static final int antispam_time_line = 2131230899;
        public static final int antispam_time_no_data = 2131230900;
        public static final int antispam_time_to = 2131230901;
        public static final int antispam_time_weekend = 2131230902;
        public static final int antispam_time_workday = 2131230903;
        public static final int antispam_times_word_begin = 2131230904;
        public static final int antispam_times_word_end = 2131230905;
        public static final int antispam_tuesday = 2131230906;
        public static final int antispam_unkonwn_number = 2131230907;
        public static final int antispam_user_mark = 2131230908;
        public static final int antispam_wednesday = 2131230909;
        public static final int antispam_yesterday = 2131230910;
        public static final int mark_help_guide_text = 2131231256;
        public static final int nocontactsapp = 2131231276;
        public static final int picker_set = 2131231324;
    }

    public static final class layout {
        public static final int activity_anti_spam_seting = 0x7f041b00;
        public static final int antispam_add_black_styler_choose = 0x7f041b01;
        public static final int antispam_add_block_label_item = 0x7f041b02;
        public static final int antispam_add_label_black_item = 0x7f041b03;
        public static final int antispam_add_location_black_item = 0x7f041b04;
        public static final int antispam_add_location_child_item = 0x7f041b05;
        public static final int antispam_add_location_group_item = 0x7f041b06;
        public static final int antispam_add_new_label = 0x7f041b07;
        public static final int antispam_add_phonecall_view_item = 0x7f041b08;
        public static final int antispam_add_usedefine_black = 0x7f041b09;
        public static final int antispam_addto_blacklist_activity = 0x7f041b0a;
        public static final int antispam_all_call_logs = 0x7f041b0b;
        public static final int antispam_black_list_item = 0x7f041b0c;
        public static final int antispam_block_call_return_context = 0x7f041b0d;
        public static final int antispam_block_label_list = 0x7f041b0e;
        public static final int antispam_block_mode = 0x7f041b0f;
        public static final int antispam_call_item = 0x7f041b10;
        public static final int antispam_calllog_detailed = 0x7f041b11;
        public static final int antispam_contact_recycle_listview = 0x7f041b12;
        public static final int antispam_detail_page_calllog_item = 0x7f041b13;
        public static final int antispam_endcallmarkview = 0x7f041b14;
        public static final int antispam_endcallview = 0x7f041b15;
        public static final int antispam_float_window_styler = 0x7f041b16;
        public static final int antispam_inorout_window_setting = 0x7f041b17;
        public static final int antispam_inoroutphoneview = 0x7f041b18;
        public static final int antispam_inoroutphoneview_simplify = 0x7f041b19;
        public static final int antispam_marklabels = 0x7f041b1a;
        public static final int antispam_permission_guide = 0x7f041b1b;
        public static final int antispam_return_voice_choose = 0x7f041b1c;
        public static final int antispam_set_time_not_disturb = 0x7f041b1d;
        public static final int antispam_setting_black_list = 0x7f041b1e;
        public static final int antispam_setting_center = 0x7f041b1f;
        public static final int antispam_simple_dropdown_item = 0x7f041b20;
        public static final int antispam_simple_spinner_item = 0x7f041b21;
        public static final int antispam_strange_call_list = 0x7f041b22;
        public static final int antispam_swape_list_view = 0x7f041b23;
        public static final int antispam_table_show = 0x7f041b24;
        public static final int antispam_time_rule_dialog = 0x7f041b25;
        public static final int antispam_time_setting_block_rule = 0x7f041b26;
        public static final int antispam_usedefine_label_manage = 0x7f041b27;
        public static final int antispam_usedefine_label_manage_item = 0x7f041b28;
        public static final int antispam_viewpager_show_page_view = 0x7f041b29;
        public static final int antispam_white_list = 0x7f041b2a;
        public static final int antispamseting_fragment = 0x7f041b2b;
        public static final int antispamseting_fragment_black_listitem = 0x7f041b2c;
        public static final int antispamseting_fragment_block_listitem = 0x7f041b2d;
        public static final int antispamseting_fragment_stranger_listitem = 0x7f041b2e;
        public static final int pref_spinner_item_lay = 0x7f041b2f;
    }

    public static final class drawable {
        public static final int antispam_icon_ad_float_36 = 0x7f021b00;
        public static final int antispam_icon_advertisement_36 = 0x7f021b01;
        public static final int antispam_icon_antispam_calllog_24 = 0x7f021b02;
        public static final int antispam_icon_callin_fail_24 = 0x7f021b03;
        public static final int antispam_icon_callin_success_24 = 0x7f021b04;
        public static final int antispam_icon_callout_success_24 = 0x7f021b05;
        public static final int antispam_icon_fastmail_36 = 0x7f021b06;
        public static final int antispam_icon_fastmail_float_36 = 0x7f021b07;
        public static final int antispam_icon_finance_36 = 0x7f021b08;
        public static final int antispam_icon_finance_float_36 = 0x7f021b09;
        public static final int antispam_icon_harass_36 = 0x7f021b0a;
        public static final int antispam_icon_harass_float_36 = 0x7f021b0b;
        public static final int antispam_icon_headhunting_36 = 0x7f021b0c;
        public static final int antispam_icon_headhunting_float_36 = 0x7f021b0d;
        public static final int antispam_icon_insurance_36 = 0x7f021b0e;
        public static final int antispam_icon_intermediary_36 = 0x7f021b0f;
        public static final int antispam_icon_intermediary_float_36 = 0x7f021b10;
        public static final int antispam_icon_swindle_36 = 0x7f021b11;
        public static final int antispam_icon_swindle_float_36 = 0x7f021b12;
        public static final int antispam_icon_unknown_36 = 0x7f021b13;
        public static final int antispam_icon_unknown_float_36 = 0x7f021b14;
        public static final int antispam_icon_unknown_green36 = 0x7f021b15;
        public static final int antispam_icon_unknown_red36 = 0x7f021b16;
        public static final int antispam_icon_waimai_36 = 0x7f021b17;
        public static final int antispam_icon_waimai_float_36 = 0x7f021b18;
        public static final int antispam_pic_blacklist_240x160 = 0x7f021b19;
        public static final int antispam_pic_history_240x160 = 0x7f021b1a;
        public static final int antispam_pic_whitelist_240x160 = 0x7f021b1b;
        public static final int antispam_recycle_contact_division = 0x7f021b1c;
        public static final int antispam_viewpager_show_cycle = 0x7f021b1d;
        public static final int antispam_viewpager_show_eclipse = 0x7f021b1e;
        public static final int common_btn_dropdown_down_gray_18 = 0x7f021b1f;
        public static final int common_btn_dropdown_up_gray_18 = 0x7f021b20;
        public static final int common_ico_pic_240_160 = 0x7f021b21;
        public static final int common_logo = 0x7f021b22;
        public static final int common_pic_blankspace_240x160 = 0x7f021b23;
        public static final int ic_launcher_noti_48 = 0x7f021b24;
    }
}
