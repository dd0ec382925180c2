package com.baidu.mobileguardian.antispam;

import com.baidu.bairInject.Hack;

/**
 * Holds dimension resource ids for this package, under the same rule as R$color: each value must
 * match the built resource table. These ids lie in their own range, from 2131361792 upward, apart
 * from the color ids that start at 2131689472.
 */
public final class R$dimen {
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
	public R$dimen() {
		Class<Hack> cls = Hack.class;
	}
}
