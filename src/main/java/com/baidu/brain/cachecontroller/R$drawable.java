package com.baidu.brain.cachecontroller;

import com.baidu.bairInject.Hack;

/**
 * Mirror of com.baidu.brain.R.drawable under this package, so code in
 * com.baidu.brain.cachecontroller can write R$drawable.x and get the same id as the library's R
 * class. Each field is filled from its namesake when this class is initialized. If the source
 * field is a compile-time constant, the compiler copies its value into this class file instead.
 * Every name listed must also exist in com.baidu.brain.R.drawable, or this file fails to compile.
 * A drawable added there does not appear here until a line is added.
 */
public final class R$drawable {
        /**
         * The fields are public static but not final, so readers fetch each value at run time
         * instead of inlining it into their own class files. Assigning to one changes what every
         * later reader sees, and the copy then no longer matches com.baidu.brain.R.drawable.
         */
        public static int abc_ab_share_pack_mtrl_alpha  = com.baidu.brain.R.drawable.abc_ab_share_pack_mtrl_alpha;
        public static int abc_action_bar_item_background_material  = com.baidu.brain.R.drawable.abc_action_bar_item_background_material;
        public static int abc_btn_borderless_material  = com.baidu.brain.R.drawable.abc_btn_borderless_material;
        public static int abc_btn_check_material  = com.baidu.brain.R.drawable.abc_btn_check_material;
        /**
         * Only the _000 and _015 names of this series are mirrored. Any other name in that series
         * is reachable only through com.baidu.brain.R.drawable.
         */
        public static int abc_btn_check_to_on_mtrl_000  = com.baidu.brain.R.drawable.abc_btn_check_to_on_mtrl_000;
        public static int abc_btn_check_to_on_mtrl_015  = com.baidu.brain.R.drawable.abc_btn_check_to_on_mtrl_015;
        public static int abc_btn_colored_material  = com.baidu.brain.R.drawable.abc_btn_colored_material;
        public static int abc_btn_default_mtrl_shape  = com.baidu.brain.R.drawable.abc_btn_default_mtrl_shape;
        public static int abc_btn_radio_material  = com.baidu.brain.R.drawable.abc_btn_radio_material;
        public static int abc_btn_radio_to_on_mtrl_000  = com.baidu.brain.R.drawable.abc_btn_radio_to_on_mtrl_000;
        public static int abc_btn_radio_to_on_mtrl_015  = com.baidu.brain.R.drawable.abc_btn_radio_to_on_mtrl_015;
        public static int abc_btn_rating_star_off_mtrl_alpha  = com.baidu.brain.R.drawable.abc_btn_rating_star_off_mtrl_alpha;
        public static int abc_btn_rating_star_on_mtrl_alpha  = com.baidu.brain.R.drawable.abc_btn_rating_star_on_mtrl_alpha;
        public static int abc_btn_switch_to_on_mtrl_00001  = com.baidu.brain.R.drawable.abc_btn_switch_to_on_mtrl_00001;
        public static int abc_btn_switch_to_on_mtrl_00012  = com.baidu.brain.R.drawable.abc_btn_switch_to_on_mtrl_00012;
        public static int abc_cab_background_internal_bg  = com.baidu.brain.R.drawable.abc_cab_background_internal_bg;
        public static int abc_cab_background_top_material  = com.baidu.brain.R.drawable.abc_cab_background_top_material;
        public static int abc_cab_background_top_mtrl_alpha  = com.baidu.brain.R.drawable.abc_cab_background_top_mtrl_alpha;
        public static int abc_control_background_material  = com.baidu.brain.R.drawable.abc_control_background_material;
        public static int abc_dialog_material_background_dark  = com.baidu.brain.R.drawable.abc_dialog_material_background_dark;
        public static int abc_dialog_material_background_light  = com.baidu.brain.R.drawable.abc_dialog_material_background_light;
        public static int abc_edit_text_material  = com.baidu.brain.R.drawable.abc_edit_text_material;
        public static int abc_ic_ab_back_mtrl_am_alpha  = com.baidu.brain.R.drawable.abc_ic_ab_back_mtrl_am_alpha;
        public static int abc_ic_clear_mtrl_alpha  = com.baidu.brain.R.drawable.abc_ic_clear_mtrl_alpha;
        public static int abc_ic_commit_search_api_mtrl_alpha  = com.baidu.brain.R.drawable.abc_ic_commit_search_api_mtrl_alpha;
        public static int abc_ic_go_search_api_mtrl_alpha  = com.baidu.brain.R.drawable.abc_ic_go_search_api_mtrl_alpha;
        public static int abc_ic_menu_copy_mtrl_am_alpha  = com.baidu.brain.R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
        public static int abc_ic_menu_cut_mtrl_alpha  = com.baidu.brain.R.drawable.abc_ic_menu_cut_mtrl_alpha;
        public static int abc_ic_menu_moreoverflow_mtrl_alpha  = com.baidu.brain.R.drawable.abc_ic_menu_moreoverflow_mtrl_alpha;
        public static int abc_ic_menu_paste_mtrl_am_alpha  = com.baidu.brain.R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
        public static int abc_ic_menu_selectall_mtrl_alpha  = com.baidu.brain.R.drawable.abc_ic_menu_selectall_mtrl_alpha;
        public static int abc_ic_menu_share_mtrl_alpha  = com.baidu.brain.R.drawable.abc_ic_menu_share_mtrl_alpha;
        public static int abc_ic_search_api_mtrl_alpha  = com.baidu.brain.R.drawable.abc_ic_search_api_mtrl_alpha;
        public static int abc_ic_voice_search_api_mtrl_alpha  = com.baidu.brain.R.drawable.abc_ic_voice_search_api_mtrl_alpha;
        public static int abc_item_background_holo_dark  = com.baidu.brain.R.drawable.abc_item_background_holo_dark;
        public static int abc_item_background_holo_light  = com.baidu.brain.R.drawable.abc_item_background_holo_light;
        public static int abc_list_divider_mtrl_alpha  = com.baidu.brain.R.drawable.abc_list_divider_mtrl_alpha;
        public static int abc_list_focused_holo  = com.baidu.brain.R.drawable.abc_list_focused_holo;
        public static int abc_list_longpressed_holo  = com.baidu.brain.R.drawable.abc_list_longpressed_holo;
        public static int abc_list_pressed_holo_dark  = com.baidu.brain.R.drawable.abc_list_pressed_holo_dark;
        public static int abc_list_pressed_holo_light  = com.baidu.brain.R.drawable.abc_list_pressed_holo_light;
        public static int abc_list_selector_background_transition_holo_dark  = com.baidu.brain.R.drawable.abc_list_selector_background_transition_holo_dark;
        public static int abc_list_selector_background_transition_holo_light  = com.baidu.brain.R.drawable.abc_list_selector_background_transition_holo_light;
        public static int abc_list_selector_disabled_holo_dark  = com.baidu.brain.R.drawable.abc_list_selector_disabled_holo_dark;
        public static int abc_list_selector_disabled_holo_light  = com.baidu.brain.R.drawable.abc_list_selector_disabled_holo_light;
        public static int abc_list_selector_holo_dark  = com.baidu.brain.R.drawable.abc_list_selector_holo_dark;
        public static int abc_list_selector_holo_light  = com.baidu.brain.R.drawable.abc_list_selector_holo_light;
        public static int abc_menu_hardkey_panel_mtrl_mult  = com.baidu.brain.R.drawable.abc_menu_hardkey_panel_mtrl_mult;
        public static int abc_popup_background_mtrl_mult  = com.baidu.brain.R.drawable.abc_popup_background_mtrl_mult;
        public static int abc_ratingbar_full_material  = com.baidu.brain.R.drawable.abc_ratingbar_full_material;
        public static int abc_scrubber_control_off_mtrl_alpha  = com.baidu.brain.R.drawable.abc_scrubber_control_off_mtrl_alpha;
        public static int abc_scrubber_control_to_pressed_mtrl_000  = com.baidu.brain.R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
        public static int abc_scrubber_control_to_pressed_mtrl_005  = com.baidu.brain.R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
        public static int abc_scrubber_primary_mtrl_alpha  = com.baidu.brain.R.drawable.abc_scrubber_primary_mtrl_alpha;
        public static int abc_scrubber_track_mtrl_alpha  = com.baidu.brain.R.drawable.abc_scrubber_track_mtrl_alpha;
        public static int abc_seekbar_thumb_material  = com.baidu.brain.R.drawable.abc_seekbar_thumb_material;
        public static int abc_seekbar_track_material  = com.baidu.brain.R.drawable.abc_seekbar_track_material;
        public static int abc_spinner_mtrl_am_alpha  = com.baidu.brain.R.drawable.abc_spinner_mtrl_am_alpha;
        public static int abc_spinner_textfield_background_material  = com.baidu.brain.R.drawable.abc_spinner_textfield_background_material;
        public static int abc_switch_thumb_material  = com.baidu.brain.R.drawable.abc_switch_thumb_material;
        public static int abc_switch_track_mtrl_alpha  = com.baidu.brain.R.drawable.abc_switch_track_mtrl_alpha;
        public static int abc_tab_indicator_material  = com.baidu.brain.R.drawable.abc_tab_indicator_material;
        public static int abc_tab_indicator_mtrl_alpha  = com.baidu.brain.R.drawable.abc_tab_indicator_mtrl_alpha;
        public static int abc_text_cursor_material  = com.baidu.brain.R.drawable.abc_text_cursor_material;
        public static int abc_textfield_activated_mtrl_alpha  = com.baidu.brain.R.drawable.abc_textfield_activated_mtrl_alpha;
        public static int abc_textfield_default_mtrl_alpha  = com.baidu.brain.R.drawable.abc_textfield_default_mtrl_alpha;
        public static int abc_textfield_search_activated_mtrl_alpha  = com.baidu.brain.R.drawable.abc_textfield_search_activated_mtrl_alpha;
        public static int abc_textfield_search_default_mtrl_alpha  = com.baidu.brain.R.drawable.abc_textfield_search_default_mtrl_alpha;
        public static int abc_textfield_search_material  = com.baidu.brain.R.drawable.abc_textfield_search_material;
        public static int notification_template_icon_bg  = com.baidu.brain.R.drawable.notification_template_icon_bg;

        /**
         * All fields are static, so no instance is needed to read them. Evaluating Hack.class
         * makes the JVM load com.baidu.bairInject.Hack when an instance is built, without running
         * Hack's static initializer. If Hack cannot be found at that point, construction fails
         * with NoClassDefFoundError.
         */
        public R$drawable() {
            // Refers to the injection package's Hack class
            Class<Hack> c = Hack.class;
        }
    }
