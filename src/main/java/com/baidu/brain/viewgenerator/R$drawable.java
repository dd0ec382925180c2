package com.baidu.brain.viewgenerator;

import com.baidu.bairInject.Hack;

/**
 * Each field mirrors the same-named drawable id from com.baidu.brain.R$drawable, so code in this
 * package can reach those resources through its own R class. The values are copied once, in
 * declaration order, when this class is initialized. The first read of any field here triggers
 * that, which in turn initializes com.baidu.brain.R$drawable.
 */
public final class R$drawable {
	/**
	 * Reading the static fields never runs this constructor; it runs only when an instance is
	 * created. A class literal loads Hack without initializing it, so Hack's static initializer
	 * does not run here.
	 */
	public R$drawable() {
		// Keeps a reference to the injected Hack class.
		Class<Hack> hackClass = Hack.class;
	}
	/**
	 * These fields are static but not final, so they are not constant expressions. They cannot
	 * serve as switch case labels or annotation values, and callers read the field's current value
	 * at run time. Any assignment to one is seen by every later reader in the same class loader.
	 */
	public static int abc_dialog_material_background_dark = com.baidu.brain.R$drawable.abc_dialog_material_background_dark;
	public static int abc_btn_check_material = com.baidu.brain.R$drawable.abc_btn_check_material;
	public static int ic_dusecurity_card_star = com.baidu.brain.R$drawable.ic_dusecurity_card_star;
	public static int common_ico_ad_22 = com.baidu.brain.R$drawable.common_ico_ad_22;
	public static int abc_btn_radio_material = com.baidu.brain.R$drawable.abc_btn_radio_material;
	/**
	 * Each name must match its source field exactly, including numeric suffixes such as _000 and
	 * _015. Renaming a field here leaves the source unchanged, and a name with no counterpart in
	 * com.baidu.brain.R$drawable fails to compile.
	 */
	public static int abc_btn_radio_to_on_mtrl_000 = com.baidu.brain.R$drawable.abc_btn_radio_to_on_mtrl_000;
	public static int bg_dusecurity_card = com.baidu.brain.R$drawable.bg_dusecurity_card;
	public static int ad_logo = com.baidu.brain.R$drawable.ad_logo;
	public static int abc_ic_ab_back_mtrl_am_alpha = com.baidu.brain.R$drawable.abc_ic_ab_back_mtrl_am_alpha;
	public static int button_pressed_green = com.baidu.brain.R$drawable.button_pressed_green;
	public static int abc_list_selector_holo_light = com.baidu.brain.R$drawable.abc_list_selector_holo_light;
	public static int notification_template_icon_bg = com.baidu.brain.R$drawable.notification_template_icon_bg;
	public static int abc_dialog_material_background_light = com.baidu.brain.R$drawable.abc_dialog_material_background_light;
	public static int abc_list_focused_holo = com.baidu.brain.R$drawable.abc_list_focused_holo;
	public static int abc_btn_check_to_on_mtrl_000 = com.baidu.brain.R$drawable.abc_btn_check_to_on_mtrl_000;
	public static int home_btn_addelete = com.baidu.brain.R$drawable.home_btn_addelete;
	public static int abc_seekbar_thumb_material = com.baidu.brain.R$drawable.abc_seekbar_thumb_material;
	public static int abc_text_cursor_material = com.baidu.brain.R$drawable.abc_text_cursor_material;
	public static int abc_scrubber_track_mtrl_alpha = com.baidu.brain.R$drawable.abc_scrubber_track_mtrl_alpha;
	public static int abc_textfield_activated_mtrl_alpha = com.baidu.brain.R$drawable.abc_textfield_activated_mtrl_alpha;
	public static int abc_btn_radio_to_on_mtrl_015 = com.baidu.brain.R$drawable.abc_btn_radio_to_on_mtrl_015;
	public static int abc_tab_indicator_material = com.baidu.brain.R$drawable.abc_tab_indicator_material;
	public static int abc_scrubber_primary_mtrl_alpha = com.baidu.brain.R$drawable.abc_scrubber_primary_mtrl_alpha;
	public static int abc_popup_background_mtrl_mult = com.baidu.brain.R$drawable.abc_popup_background_mtrl_mult;
	public static int ic_dusecurity_setting_24 = com.baidu.brain.R$drawable.ic_dusecurity_setting_24;
	public static int abc_edit_text_material = com.baidu.brain.R$drawable.abc_edit_text_material;
	public static int ck_btn_click_selector = com.baidu.brain.R$drawable.ck_btn_click_selector;
	public static int abc_list_divider_mtrl_alpha = com.baidu.brain.R$drawable.abc_list_divider_mtrl_alpha;
	public static int abc_list_pressed_holo_dark = com.baidu.brain.R$drawable.abc_list_pressed_holo_dark;
	public static int abc_scrubber_control_off_mtrl_alpha = com.baidu.brain.R$drawable.abc_scrubber_control_off_mtrl_alpha;
	public static int abc_cab_background_internal_bg = com.baidu.brain.R$drawable.abc_cab_background_internal_bg;
	public static int abc_cab_background_top_material = com.baidu.brain.R$drawable.abc_cab_background_top_material;
	public static int abc_item_background_holo_dark = com.baidu.brain.R$drawable.abc_item_background_holo_dark;
	public static int ck_btn_font_selector = com.baidu.brain.R$drawable.ck_btn_font_selector;
	public static int abc_ic_menu_copy_mtrl_am_alpha = com.baidu.brain.R$drawable.abc_ic_menu_copy_mtrl_am_alpha;
	public static int green_button_selector = com.baidu.brain.R$drawable.green_button_selector;
	public static int abc_cab_background_top_mtrl_alpha = com.baidu.brain.R$drawable.abc_cab_background_top_mtrl_alpha;
	public static int abc_btn_switch_to_on_mtrl_00001 = com.baidu.brain.R$drawable.abc_btn_switch_to_on_mtrl_00001;
	public static int abc_seekbar_track_material = com.baidu.brain.R$drawable.abc_seekbar_track_material;
	public static int layout_selector = com.baidu.brain.R$drawable.layout_selector;
	public static int abc_list_longpressed_holo = com.baidu.brain.R$drawable.abc_list_longpressed_holo;
	public static int abc_list_selector_background_transition_holo_dark = com.baidu.brain.R$drawable.abc_list_selector_background_transition_holo_dark;
	public static int abc_ic_menu_selectall_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_menu_selectall_mtrl_alpha;
	public static int abc_menu_hardkey_panel_mtrl_mult = com.baidu.brain.R$drawable.abc_menu_hardkey_panel_mtrl_mult;
	public static int abc_btn_check_to_on_mtrl_015 = com.baidu.brain.R$drawable.abc_btn_check_to_on_mtrl_015;
	public static int abc_item_background_holo_light = com.baidu.brain.R$drawable.abc_item_background_holo_light;
	public static int abc_btn_borderless_material = com.baidu.brain.R$drawable.abc_btn_borderless_material;
	public static int abc_btn_rating_star_off_mtrl_alpha = com.baidu.brain.R$drawable.abc_btn_rating_star_off_mtrl_alpha;
	public static int abc_list_selector_disabled_holo_dark = com.baidu.brain.R$drawable.abc_list_selector_disabled_holo_dark;
	public static int ck_btn_background_shape = com.baidu.brain.R$drawable.ck_btn_background_shape;
	public static int abc_scrubber_control_to_pressed_mtrl_005 = com.baidu.brain.R$drawable.abc_scrubber_control_to_pressed_mtrl_005;
	public static int abc_list_selector_holo_dark = com.baidu.brain.R$drawable.abc_list_selector_holo_dark;
	public static int abc_switch_thumb_material = com.baidu.brain.R$drawable.abc_switch_thumb_material;
	public static int abc_spinner_mtrl_am_alpha = com.baidu.brain.R$drawable.abc_spinner_mtrl_am_alpha;
	public static int abc_control_background_material = com.baidu.brain.R$drawable.abc_control_background_material;
	public static int ck_btn_pressed_shape = com.baidu.brain.R$drawable.ck_btn_pressed_shape;
	public static int abc_scrubber_control_to_pressed_mtrl_000 = com.baidu.brain.R$drawable.abc_scrubber_control_to_pressed_mtrl_000;
	public static int abc_list_selector_background_transition_holo_light = com.baidu.brain.R$drawable.abc_list_selector_background_transition_holo_light;
	public static int abc_list_selector_disabled_holo_light = com.baidu.brain.R$drawable.abc_list_selector_disabled_holo_light;
	public static int abc_ratingbar_full_material = com.baidu.brain.R$drawable.abc_ratingbar_full_material;
	public static int abc_spinner_textfield_background_material = com.baidu.brain.R$drawable.abc_spinner_textfield_background_material;
	public static int abc_textfield_search_activated_mtrl_alpha = com.baidu.brain.R$drawable.abc_textfield_search_activated_mtrl_alpha;
	public static int common_ico_ad = com.baidu.brain.R$drawable.common_ico_ad;
	public static int abc_ic_search_api_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_search_api_mtrl_alpha;
	public static int abc_textfield_search_default_mtrl_alpha = com.baidu.brain.R$drawable.abc_textfield_search_default_mtrl_alpha;
	public static int abc_tab_indicator_mtrl_alpha = com.baidu.brain.R$drawable.abc_tab_indicator_mtrl_alpha;
	public static int abc_ic_go_search_api_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_go_search_api_mtrl_alpha;
	public static int abc_ic_commit_search_api_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_commit_search_api_mtrl_alpha;
	public static int abc_ic_voice_search_api_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_voice_search_api_mtrl_alpha;
	public static int abc_ab_share_pack_mtrl_alpha = com.baidu.brain.R$drawable.abc_ab_share_pack_mtrl_alpha;
	public static int abc_ic_clear_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_clear_mtrl_alpha;
	public static int abc_btn_default_mtrl_shape = com.baidu.brain.R$drawable.abc_btn_default_mtrl_shape;
	public static int abc_btn_switch_to_on_mtrl_00012 = com.baidu.brain.R$drawable.abc_btn_switch_to_on_mtrl_00012;
	public static int abc_textfield_search_material = com.baidu.brain.R$drawable.abc_textfield_search_material;
	public static int abc_action_bar_item_background_material = com.baidu.brain.R$drawable.abc_action_bar_item_background_material;
	public static int abc_btn_colored_material = com.baidu.brain.R$drawable.abc_btn_colored_material;
	public static int abc_btn_rating_star_on_mtrl_alpha = com.baidu.brain.R$drawable.abc_btn_rating_star_on_mtrl_alpha;
	public static int abc_ic_menu_cut_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_menu_cut_mtrl_alpha;
	public static int abc_ic_menu_moreoverflow_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_menu_moreoverflow_mtrl_alpha;
	public static int abc_ic_menu_paste_mtrl_am_alpha = com.baidu.brain.R$drawable.abc_ic_menu_paste_mtrl_am_alpha;
	public static int abc_ic_menu_share_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_menu_share_mtrl_alpha;
	public static int abc_list_pressed_holo_light = com.baidu.brain.R$drawable.abc_list_pressed_holo_light;
	public static int abc_switch_track_mtrl_alpha = com.baidu.brain.R$drawable.abc_switch_track_mtrl_alpha;
	public static int abc_textfield_default_mtrl_alpha = com.baidu.brain.R$drawable.abc_textfield_default_mtrl_alpha;
	/**
	 * There is no lookup by name. A drawable added to com.baidu.brain.R$drawable is not reachable
	 * through this class until a matching field is added here.
	 */
	public static int default_event = com.baidu.brain.R$drawable.default_event;
	public static int default_function = com.baidu.brain.R$drawable.default_function;
}
