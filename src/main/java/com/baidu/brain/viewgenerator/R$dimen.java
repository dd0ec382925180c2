package com.baidu.brain.viewgenerator;

import com.baidu.bairInject.Hack;

/**
 * Mirrors the dimension resource IDs of com.baidu.brain.R$dimen in this package. Each field is the
 * resource ID, not a size in pixels, so turning it into a size still needs an Android Resources
 * lookup. Names must match the source exactly or this file fails to compile. A dimension added to
 * the source is not visible here until a field with the same name is added.
 */
public final class R$dimen {
    /**
     * Static fields are read without an instance, so the Hack reference below runs only when this
     * class is constructed. The class literal causes Hack to be loaded, not initialized. A missing
     * Hack class surfaces as NoClassDefFoundError at construction, not when a field is read.
     */
    public R$dimen() {
        // References the injected Hack class
        Class hackClass = Hack.class;
    }
    /**
     * Not final, so these are ordinary static fields rather than inlined constants. They cannot be
     * used as switch case labels, and any caller can overwrite them for the whole process. Values
     * are copied in declaration order when this class initializes and do not follow later changes
     * to the source fields. Unless a source field is a compile-time constant, the first access
     * here also initializes com.baidu.brain.R$dimen, and an error there makes the whole class fail
     * to initialize.
     */
    public static int abc_action_bar_content_inset_material = com.baidu.brain.R$dimen.abc_action_bar_content_inset_material;
    public static int abc_action_bar_default_height_material = com.baidu.brain.R$dimen.abc_action_bar_default_height_material;
    public static int abc_action_bar_default_padding_end_material = com.baidu.brain.R$dimen.abc_action_bar_default_padding_end_material;
    public static int abc_action_bar_default_padding_start_material = com.baidu.brain.R$dimen.abc_action_bar_default_padding_start_material;
    public static int abc_action_bar_icon_vertical_padding_material = com.baidu.brain.R$dimen.abc_action_bar_icon_vertical_padding_material;
    public static int abc_action_bar_overflow_padding_end_material = com.baidu.brain.R$dimen.abc_action_bar_overflow_padding_end_material;
    public static int abc_action_bar_overflow_padding_start_material = com.baidu.brain.R$dimen.abc_action_bar_overflow_padding_start_material;
    public static int abc_action_bar_progress_bar_size = com.baidu.brain.R$dimen.abc_action_bar_progress_bar_size;
    public static int abc_action_bar_stacked_max_height = com.baidu.brain.R$dimen.abc_action_bar_stacked_max_height;
    public static int abc_action_bar_stacked_tab_max_width = com.baidu.brain.R$dimen.abc_action_bar_stacked_tab_max_width;
    public static int abc_action_bar_subtitle_bottom_margin_material = com.baidu.brain.R$dimen.abc_action_bar_subtitle_bottom_margin_material;
    public static int abc_action_bar_subtitle_top_margin_material = com.baidu.brain.R$dimen.abc_action_bar_subtitle_top_margin_material;
    public static int abc_action_button_min_height_material = com.baidu.brain.R$dimen.abc_action_button_min_height_material;
    public static int abc_action_button_min_width_material = com.baidu.brain.R$dimen.abc_action_button_min_width_material;
    public static int abc_action_button_min_width_overflow_material = com.baidu.brain.R$dimen.abc_action_button_min_width_overflow_material;
    public static int abc_alert_dialog_button_bar_height = com.baidu.brain.R$dimen.abc_alert_dialog_button_bar_height;
    public static int abc_button_inset_horizontal_material = com.baidu.brain.R$dimen.abc_button_inset_horizontal_material;
    public static int abc_button_inset_vertical_material = com.baidu.brain.R$dimen.abc_button_inset_vertical_material;
    public static int abc_button_padding_horizontal_material = com.baidu.brain.R$dimen.abc_button_padding_horizontal_material;
    public static int abc_button_padding_vertical_material = com.baidu.brain.R$dimen.abc_button_padding_vertical_material;
    public static int abc_config_prefDialogWidth = com.baidu.brain.R$dimen.abc_config_prefDialogWidth;
    public static int abc_control_corner_material = com.baidu.brain.R$dimen.abc_control_corner_material;
    public static int abc_control_inset_material = com.baidu.brain.R$dimen.abc_control_inset_material;
    public static int abc_control_padding_material = com.baidu.brain.R$dimen.abc_control_padding_material;
    public static int abc_dialog_fixed_height_major = com.baidu.brain.R$dimen.abc_dialog_fixed_height_major;
    public static int abc_dialog_fixed_height_minor = com.baidu.brain.R$dimen.abc_dialog_fixed_height_minor;
    public static int abc_dialog_fixed_width_major = com.baidu.brain.R$dimen.abc_dialog_fixed_width_major;
    public static int abc_dialog_fixed_width_minor = com.baidu.brain.R$dimen.abc_dialog_fixed_width_minor;
    public static int abc_dialog_list_padding_vertical_material = com.baidu.brain.R$dimen.abc_dialog_list_padding_vertical_material;
    public static int abc_dialog_min_width_major = com.baidu.brain.R$dimen.abc_dialog_min_width_major;
    public static int abc_dialog_min_width_minor = com.baidu.brain.R$dimen.abc_dialog_min_width_minor;
    public static int abc_dialog_padding_material = com.baidu.brain.R$dimen.abc_dialog_padding_material;
    public static int abc_dialog_padding_top_material = com.baidu.brain.R$dimen.abc_dialog_padding_top_material;
    public static int abc_disabled_alpha_material_dark = com.baidu.brain.R$dimen.abc_disabled_alpha_material_dark;
    public static int abc_disabled_alpha_material_light = com.baidu.brain.R$dimen.abc_disabled_alpha_material_light;
    public static int abc_dropdownitem_icon_width = com.baidu.brain.R$dimen.abc_dropdownitem_icon_width;
    public static int abc_dropdownitem_text_padding_left = com.baidu.brain.R$dimen.abc_dropdownitem_text_padding_left;
    public static int abc_dropdownitem_text_padding_right = com.baidu.brain.R$dimen.abc_dropdownitem_text_padding_right;
    public static int abc_edit_text_inset_bottom_material = com.baidu.brain.R$dimen.abc_edit_text_inset_bottom_material;
    public static int abc_edit_text_inset_horizontal_material = com.baidu.brain.R$dimen.abc_edit_text_inset_horizontal_material;
    public static int abc_edit_text_inset_top_material = com.baidu.brain.R$dimen.abc_edit_text_inset_top_material;
    public static int abc_floating_window_z = com.baidu.brain.R$dimen.abc_floating_window_z;
    public static int abc_list_item_padding_horizontal_material = com.baidu.brain.R$dimen.abc_list_item_padding_horizontal_material;
    public static int abc_panel_menu_list_width = com.baidu.brain.R$dimen.abc_panel_menu_list_width;
    public static int abc_search_view_preferred_width = com.baidu.brain.R$dimen.abc_search_view_preferred_width;
    public static int abc_search_view_text_min_width = com.baidu.brain.R$dimen.abc_search_view_text_min_width;
    public static int abc_seekbar_track_background_height_material = com.baidu.brain.R$dimen.abc_seekbar_track_background_height_material;
    public static int abc_seekbar_track_progress_height_material = com.baidu.brain.R$dimen.abc_seekbar_track_progress_height_material;
    public static int abc_select_dialog_padding_start_material = com.baidu.brain.R$dimen.abc_select_dialog_padding_start_material;
    public static int abc_switch_padding = com.baidu.brain.R$dimen.abc_switch_padding;
    public static int abc_text_size_body_1_material = com.baidu.brain.R$dimen.abc_text_size_body_1_material;
    public static int abc_text_size_body_2_material = com.baidu.brain.R$dimen.abc_text_size_body_2_material;
    public static int abc_text_size_button_material = com.baidu.brain.R$dimen.abc_text_size_button_material;
    public static int abc_text_size_caption_material = com.baidu.brain.R$dimen.abc_text_size_caption_material;
    public static int abc_text_size_display_1_material = com.baidu.brain.R$dimen.abc_text_size_display_1_material;
    public static int abc_text_size_display_2_material = com.baidu.brain.R$dimen.abc_text_size_display_2_material;
    public static int abc_text_size_display_3_material = com.baidu.brain.R$dimen.abc_text_size_display_3_material;
    public static int abc_text_size_display_4_material = com.baidu.brain.R$dimen.abc_text_size_display_4_material;
    public static int abc_text_size_headline_material = com.baidu.brain.R$dimen.abc_text_size_headline_material;
    public static int abc_text_size_large_material = com.baidu.brain.R$dimen.abc_text_size_large_material;
    public static int abc_text_size_medium_material = com.baidu.brain.R$dimen.abc_text_size_medium_material;
    public static int abc_text_size_menu_material = com.baidu.brain.R$dimen.abc_text_size_menu_material;
    public static int abc_text_size_small_material = com.baidu.brain.R$dimen.abc_text_size_small_material;
    public static int abc_text_size_subhead_material = com.baidu.brain.R$dimen.abc_text_size_subhead_material;
    public static int abc_text_size_subtitle_material_toolbar = com.baidu.brain.R$dimen.abc_text_size_subtitle_material_toolbar;
    public static int abc_text_size_title_material = com.baidu.brain.R$dimen.abc_text_size_title_material;
    public static int abc_text_size_title_material_toolbar = com.baidu.brain.R$dimen.abc_text_size_title_material_toolbar;
    /**
     * The common_s series runs from 1 to 18 but is sorted as text: s1, s10 to s18, then s2 to s9.
     * Check for gaps by counting the eighteen entries, not by looking at neighbours.
     */
    public static int common_s1 = com.baidu.brain.R$dimen.common_s1;
    public static int common_s10 = com.baidu.brain.R$dimen.common_s10;
    public static int common_s11 = com.baidu.brain.R$dimen.common_s11;
    public static int common_s12 = com.baidu.brain.R$dimen.common_s12;
    public static int common_s13 = com.baidu.brain.R$dimen.common_s13;
    public static int common_s14 = com.baidu.brain.R$dimen.common_s14;
    public static int common_s15 = com.baidu.brain.R$dimen.common_s15;
    public static int common_s16 = com.baidu.brain.R$dimen.common_s16;
    public static int common_s17 = com.baidu.brain.R$dimen.common_s17;
    public static int common_s18 = com.baidu.brain.R$dimen.common_s18;
    public static int common_s2 = com.baidu.brain.R$dimen.common_s2;
    public static int common_s3 = com.baidu.brain.R$dimen.common_s3;
    public static int common_s4 = com.baidu.brain.R$dimen.common_s4;
    public static int common_s5 = com.baidu.brain.R$dimen.common_s5;
    public static int common_s6 = com.baidu.brain.R$dimen.common_s6;
    public static int common_s7 = com.baidu.brain.R$dimen.common_s7;
    public static int common_s8 = com.baidu.brain.R$dimen.common_s8;
    public static int common_s9 = com.baidu.brain.R$dimen.common_s9;
    /**
     * These names mention alpha but are still taken from R$dimen, not R$color. Moving one to the
     * color table would need the source name to move as well.
     */
    public static int disabled_alpha_material_dark = com.baidu.brain.R$dimen.disabled_alpha_material_dark;
    public static int disabled_alpha_material_light = com.baidu.brain.R$dimen.disabled_alpha_material_light;
    public static int highlight_alpha_material_colored = com.baidu.brain.R$dimen.highlight_alpha_material_colored;
    public static int highlight_alpha_material_dark = com.baidu.brain.R$dimen.highlight_alpha_material_dark;
    public static int highlight_alpha_material_light = com.baidu.brain.R$dimen.highlight_alpha_material_light;
    /**
     * The notification entries follow the same rule as the rest: a rename on either side must be
     * made on both.
     */
    public static int notification_large_icon_height = com.baidu.brain.R$dimen.notification_large_icon_height;
    public static int notification_large_icon_width = com.baidu.brain.R$dimen.notification_large_icon_width;
    public static int notification_subtext_size = com.baidu.brain.R$dimen.notification_subtext_size;
}
