package com.baidu.brain.cardprovider;

import com.baidu.bairInject.Hack;

/**
 * Mirrors entries of com.baidu.brain.R.drawable under the same names, so code in this package can
 * write R$drawable.x for any x listed here. Each field copies its source value once, when this
 * class is initialized, which happens on the first read of any field here or the first
 * construction. The fields are public, static and not final. Any code may reassign one, every
 * later reader then sees the new value, and the entry in com.baidu.brain.R.drawable stays as it
 * was. Because they are not compile-time constants, Java reads them at run time instead of folding
 * them into callers, so they cannot be switch case labels or annotation values.
 */
public final class R$drawable {
    /**
     * Each initializer reads only a field of com.baidu.brain.R.drawable and never another field of
     * this class, so textual order carries no meaning and entries can be added, removed or sorted
     * freely. A name with no counterpart in com.baidu.brain.R.drawable stops compilation.
     */
    public static int abc_ab_share_pack_mtrl_alpha = com.baidu.brain.R.drawable.abc_ab_share_pack_mtrl_alpha;
    public static int abc_action_bar_item_background_material = com.baidu.brain.R.drawable.abc_action_bar_item_background_material;
    public static int abc_btn_borderless_material = com.baidu.brain.R.drawable.abc_btn_borderless_material;
    public static int abc_btn_check_material = com.baidu.brain.R.drawable.abc_btn_check_material;
    /**
     * The _000 and _015 entries are separate fields, as are the _00001/_00012 and _000/_005 pairs
     * further down. Each copies its own source entry, and neither is derived from the other.
     */
    public static int abc_btn_check_to_on_mtrl_000 = com.baidu.brain.R.drawable.abc_btn_check_to_on_mtrl_000;
    public static int abc_btn_check_to_on_mtrl_015 = com.baidu.brain.R.drawable.abc_btn_check_to_on_mtrl_015;
    public static int abc_btn_colored_material = com.baidu.brain.R.drawable.abc_btn_colored_material;
    public static int abc_btn_default_mtrl_shape = com.baidu.brain.R.drawable.abc_btn_default_mtrl_shape;
    public static int abc_btn_radio_material = com.baidu.brain.R.drawable.abc_btn_radio_material;
    public static int abc_btn_radio_to_on_mtrl_000 = com.baidu.brain.R.drawable.abc_btn_radio_to_on_mtrl_000;
    public static int abc_btn_radio_to_on_mtrl_015 = com.baidu.brain.R.drawable.abc_btn_radio_to_on_mtrl_015;
    public static int abc_btn_rating_star_off_mtrl_alpha = com.baidu.brain.R.drawable.abc_btn_rating_star_off_mtrl_alpha;
    public static int abc_btn_rating_star_on_mtrl_alpha = com.baidu.brain.R.drawable.abc_btn_rating_star_on_mtrl_alpha;
    public static int abc_btn_switch_to_on_mtrl_00001 = com.baidu.brain.R.drawable.abc_btn_switch_to_on_mtrl_00001;
    public static int abc_btn_switch_to_on_mtrl_00012 = com.baidu.brain.R.drawable.abc_btn_switch_to_on_mtrl_00012;
    public static int abc_cab_background_internal_bg = com.baidu.brain.R.drawable.abc_cab_background_internal_bg;
    public static int abc_cab_background_top_material = com.baidu.brain.R.drawable.abc_cab_background_top_material;
    public static int abc_cab_background_top_mtrl_alpha = com.baidu.brain.R.drawable.abc_cab_background_top_mtrl_alpha;
    public static int abc_control_background_material = com.baidu.brain.R.drawable.abc_control_background_material;
    public static int abc_dialog_material_background_dark = com.baidu.brain.R.drawable.abc_dialog_material_background_dark;
    public static int abc_dialog_material_background_light = com.baidu.brain.R.drawable.abc_dialog_material_background_light;
    public static int abc_edit_text_material = com.baidu.brain.R.drawable.abc_edit_text_material;
    public static int abc_ic_ab_back_mtrl_am_alpha = com.baidu.brain.R.drawable.abc_ic_ab_back_mtrl_am_alpha;
    public static int abc_ic_clear_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_clear_mtrl_alpha;
    public static int abc_ic_commit_search_api_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_commit_search_api_mtrl_alpha;
    public static int abc_ic_go_search_api_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_go_search_api_mtrl_alpha;
    public static int abc_ic_menu_copy_mtrl_am_alpha = com.baidu.brain.R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
    public static int abc_ic_menu_cut_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_menu_cut_mtrl_alpha;
    public static int abc_ic_menu_moreoverflow_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_menu_moreoverflow_mtrl_alpha;
    public static int abc_ic_menu_paste_mtrl_am_alpha = com.baidu.brain.R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
    public static int abc_ic_menu_selectall_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_menu_selectall_mtrl_alpha;
    public static int abc_ic_menu_share_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_menu_share_mtrl_alpha;
    public static int abc_ic_search_api_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_search_api_mtrl_alpha;
    public static int abc_ic_voice_search_api_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_voice_search_api_mtrl_alpha;
    public static int abc_item_background_holo_dark = com.baidu.brain.R.drawable.abc_item_background_holo_dark;
    public static int abc_item_background_holo_light = com.baidu.brain.R.drawable.abc_item_background_holo_light;
    public static int abc_list_divider_mtrl_alpha = com.baidu.brain.R.drawable.abc_list_divider_mtrl_alpha;
    public static int abc_list_focused_holo = com.baidu.brain.R.drawable.abc_list_focused_holo;
    public static int abc_list_longpressed_holo = com.baidu.brain.R.drawable.abc_list_longpressed_holo;
    public static int abc_list_pressed_holo_dark = com.baidu.brain.R.drawable.abc_list_pressed_holo_dark;
    public static int abc_list_pressed_holo_light = com.baidu.brain.R.drawable.abc_list_pressed_holo_light;
    public static int abc_list_selector_background_transition_holo_dark = com.baidu.brain.R.drawable.abc_list_selector_background_transition_holo_dark;
    public static int abc_list_selector_background_transition_holo_light = com.baidu.brain.R.drawable.abc_list_selector_background_transition_holo_light;
    public static int abc_list_selector_disabled_holo_dark = com.baidu.brain.R.drawable.abc_list_selector_disabled_holo_dark;
    public static int abc_list_selector_disabled_holo_light = com.baidu.brain.R.drawable.abc_list_selector_disabled_holo_light;
    public static int abc_list_selector_holo_dark = com.baidu.brain.R.drawable.abc_list_selector_holo_dark;
    public static int abc_list_selector_holo_light = com.baidu.brain.R.drawable.abc_list_selector_holo_light;
    public static int abc_menu_hardkey_panel_mtrl_mult = com.baidu.brain.R.drawable.abc_menu_hardkey_panel_mtrl_mult;
    public static int abc_popup_background_mtrl_mult = com.baidu.brain.R.drawable.abc_popup_background_mtrl_mult;
    public static int abc_ratingbar_full_material = com.baidu.brain.R.drawable.abc_ratingbar_full_material;
    public static int abc_scrubber_control_off_mtrl_alpha = com.baidu.brain.R.drawable.abc_scrubber_control_off_mtrl_alpha;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = com.baidu.brain.R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = com.baidu.brain.R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
    public static int abc_scrubber_primary_mtrl_alpha = com.baidu.brain.R.drawable.abc_scrubber_primary_mtrl_alpha;
    public static int abc_scrubber_track_mtrl_alpha = com.baidu.brain.R.drawable.abc_scrubber_track_mtrl_alpha;
    public static int abc_seekbar_thumb_material = com.baidu.brain.R.drawable.abc_seekbar_thumb_material;
    public static int abc_seekbar_track_material = com.baidu.brain.R.drawable.abc_seekbar_track_material;
    public static int abc_spinner_mtrl_am_alpha = com.baidu.brain.R.drawable.abc_spinner_mtrl_am_alpha;
    public static int abc_spinner_textfield_background_material = com.baidu.brain.R.drawable.abc_spinner_textfield_background_material;
    public static int abc_switch_thumb_material = com.baidu.brain.R.drawable.abc_switch_thumb_material;
    public static int abc_switch_track_mtrl_alpha = com.baidu.brain.R.drawable.abc_switch_track_mtrl_alpha;
    public static int abc_tab_indicator_material = com.baidu.brain.R.drawable.abc_tab_indicator_material;
    public static int abc_tab_indicator_mtrl_alpha = com.baidu.brain.R.drawable.abc_tab_indicator_mtrl_alpha;
    public static int abc_text_cursor_material = com.baidu.brain.R.drawable.abc_text_cursor_material;
    public static int abc_textfield_activated_mtrl_alpha = com.baidu.brain.R.drawable.abc_textfield_activated_mtrl_alpha;
    public static int abc_textfield_default_mtrl_alpha = com.baidu.brain.R.drawable.abc_textfield_default_mtrl_alpha;
    public static int abc_textfield_search_activated_mtrl_alpha = com.baidu.brain.R.drawable.abc_textfield_search_activated_mtrl_alpha;
    public static int abc_textfield_search_default_mtrl_alpha = com.baidu.brain.R.drawable.abc_textfield_search_default_mtrl_alpha;
    public static int abc_textfield_search_material = com.baidu.brain.R.drawable.abc_textfield_search_material;
    /**
     * This entry has no abc_ prefix but is copied the same way from com.baidu.brain.R.drawable.
     */
    public static int notification_template_icon_bg = com.baidu.brain.R.drawable.notification_template_icon_bg;

    /**
     * The class literal makes construction depend on com.baidu.bairInject.Hack. If that class
     * cannot be resolved at run time, creating an instance fails with NoClassDefFoundError.
     * Evaluating Hack.class does not run Hack's static initializer. The constructor sets no field,
     * because class initialization fills the static fields whether or not an instance is ever
     * made.
     */
    public R$drawable() {
        // Reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }
}
