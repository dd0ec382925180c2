package com.baidu.mobileguardian.antispam;

import com.baidu.bairInject.Hack;

/**
 * Holds color resource ids for this package as int constants. Each value must equal the id the
 * built resource table gives that name, or a lookup through it resolves to a different color or to
 * none.
 */
public final class R$color {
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
	public R$color() {
		Class<Hack> cls = Hack.class;
	}
}
