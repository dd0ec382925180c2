package com.baidu.brain;

import com.baidu.bairInject.Hack;

/**
 * Each field is a packed resource ID of the form 0xPPTTEEEE: a package byte, a type byte and a
 * 16-bit entry index. For example, 2130837504 is 0x7F020000, meaning package 0x7F, type 0x02 and
 * entry 0. Every drawable here shares the 0x7F02 prefix and differs only in the low 16 bits.
 */
public final class R$drawable
{
    /**
     * These are compile-time constants, so javac copies the numbers into every class that reads
     * them. Editing a value here does not change callers that are already compiled; they must be
     * rebuilt together with this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_action_bar_item_background_material = 2130837505;
    public static final int abc_btn_borderless_material = 2130837506;
    public static final int abc_btn_check_material = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
    public static final int abc_btn_colored_material = 2130837510;
    public static final int abc_btn_default_mtrl_shape = 2130837511;
    public static final int abc_btn_radio_material = 2130837512;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
    public static final int abc_cab_background_internal_bg = 2130837519;
    public static final int abc_cab_background_top_material = 2130837520;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
    public static final int abc_control_background_material = 2130837522;
    public static final int abc_dialog_material_background_dark = 2130837523;
    public static final int abc_dialog_material_background_light = 2130837524;
    public static final int abc_edit_text_material = 2130837525;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837526;
    public static final int abc_ic_clear_mtrl_alpha = 2130837527;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837528;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837532;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837533;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837534;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837535;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837536;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837537;
    public static final int abc_item_background_holo_dark = 2130837538;
    public static final int abc_item_background_holo_light = 2130837539;
    public static final int abc_list_divider_mtrl_alpha = 2130837540;
    public static final int abc_list_focused_holo = 2130837541;
    public static final int abc_list_longpressed_holo = 2130837542;
    public static final int abc_list_pressed_holo_dark = 2130837543;
    public static final int abc_list_pressed_holo_light = 2130837544;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837545;
    public static final int abc_list_selector_background_transition_holo_light = 2130837546;
    public static final int abc_list_selector_disabled_holo_dark = 2130837547;
    public static final int abc_list_selector_disabled_holo_light = 2130837548;
    public static final int abc_list_selector_holo_dark = 2130837549;
    public static final int abc_list_selector_holo_light = 2130837550;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837551;
    public static final int abc_popup_background_mtrl_mult = 2130837552;
    public static final int abc_ratingbar_full_material = 2130837553;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2130837554;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837555;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837556;
    public static final int abc_scrubber_primary_mtrl_alpha = 2130837557;
    public static final int abc_scrubber_track_mtrl_alpha = 2130837558;
    public static final int abc_seekbar_thumb_material = 2130837559;
    public static final int abc_seekbar_track_material = 2130837560;
    public static final int abc_spinner_mtrl_am_alpha = 2130837561;
    public static final int abc_spinner_textfield_background_material = 2130837562;
    public static final int abc_switch_thumb_material = 2130837563;
    public static final int abc_switch_track_mtrl_alpha = 2130837564;
    public static final int abc_tab_indicator_material = 2130837565;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837566;
    public static final int abc_text_cursor_material = 2130837567;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837568;
    public static final int abc_textfield_default_mtrl_alpha = 2130837569;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837570;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837571;
    public static final int abc_textfield_search_material = 2130837572;
    /**
     * The abc_ entries run from entry 0 to ad_logo, which is entry 69 (2130837573 = 0x7F020045).
     * After that the values jump: bg_dusecurity_card is entry 185. Code that walks these IDs must
     * not assume each one is the previous plus one.
     */
    public static final int ad_logo = 2130837573;
    public static final int bg_dusecurity_card = 2130837689;
    public static final int button_pressed_green = 2130837707;
    public static final int ck_btn_background_shape = 2130837712;
    public static final int ck_btn_click_selector = 2130837713;
    public static final int ck_btn_font_selector = 2130837714;
    public static final int ck_btn_pressed_shape = 2130837715;
    public static final int common_ico_ad = 2130837771;
    public static final int common_ico_ad_22 = 2130837772;
    public static final int default_event = 2130837828;
    public static final int default_function = 2130837829;
    public static final int green_button_selector = 2130837857;
    public static final int home_btn_addelete = 2130837862;
    public static final int ic_dusecurity_card_star = 2130837882;
    public static final int ic_dusecurity_setting_24 = 2130837883;
    public static final int layout_selector = 2130837899;
    public static final int notification_template_icon_bg = 2130837948;

    /**
     * Reading a static final int constant neither creates an instance nor initializes the class.
     * This constructor, and the Hack reference inside it, runs only when R$drawable is explicitly
     * instantiated.
     */
    public R$drawable()
    {
        // references the injection class so it is resolved alongside this one
        Class<Hack> c = Hack.class;
    }
}
