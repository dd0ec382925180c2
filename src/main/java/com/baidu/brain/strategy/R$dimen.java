package com.baidu.brain.strategy;

import com.baidu.bairInject.Hack;

/**
 * Each field mirrors the field of the same name in com.baidu.brain.R$dimen, so resource lookups
 * made through this package resolve to the same ids. A rename or removal in the source breaks
 * compilation here until both classes match again.
 */
public final class R$dimen {
    /**
     * Because these fields are not final, callers read the current value of this class at run
     * time. The value itself is copied from the source once, during this class's static
     * initialization, in declaration order. Each copy is independent, so reordering the lines does
     * not change any value.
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
     * The common_s names are copied exactly as they stand, including the numeric suffixes. Sorting
     * puts common_s10 through common_s18 before common_s2, and that order carries no meaning.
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
     * These alpha and highlight entries are ids of dimension resources, like every other field
     * here. They are not the alpha values themselves, so the number has to be resolved through the
     * resources before it is used.
     */
    public static int disabled_alpha_material_dark = com.baidu.brain.R$dimen.disabled_alpha_material_dark;
    public static int disabled_alpha_material_light = com.baidu.brain.R$dimen.disabled_alpha_material_light;
    public static int highlight_alpha_material_colored = com.baidu.brain.R$dimen.highlight_alpha_material_colored;
    public static int highlight_alpha_material_dark = com.baidu.brain.R$dimen.highlight_alpha_material_dark;
    public static int highlight_alpha_material_light = com.baidu.brain.R$dimen.highlight_alpha_material_light;
    public static int notification_large_icon_height = com.baidu.brain.R$dimen.notification_large_icon_height;
    public static int notification_large_icon_width = com.baidu.brain.R$dimen.notification_large_icon_width;
    /**
     * The list ends here. Any id added to the source that should be visible from this package
     * needs a new line in this class.
     */
    public static int notification_subtext_size = com.baidu.brain.R$dimen.notification_subtext_size;

    /**
     * Instances carry no state. The ids are reachable without constructing this class, so creating
     * one has no effect on them.
     */
    public R$dimen() {
        // This line resolves Hack without initializing it, and a missing Hack class makes
        // construction fail with NoClassDefFoundError. The unused local has no other effect.
        Class<Hack> cls = Hack.class;
    }
}
