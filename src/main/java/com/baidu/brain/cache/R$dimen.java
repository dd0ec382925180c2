package com.baidu.brain.cache;

import com.baidu.bairInject.Hack;

/**
 * Mirrors com.baidu.brain.R.dimen into the package com.baidu.brain.cache, one int field per entry
 * with an identical name. The set of names is tied to com.baidu.brain.R.dimen at compile time:
 * adding an entry here needs the same entry there, and dropping one there breaks the matching line
 * here.
 */
public final class R$dimen {
    public R$dimen() {
        // Referencing Hack.class forces Hack to be loaded each time an instance is constructed,
        // without initializing it. A missing Hack class surfaces here as NoClassDefFoundError
        // rather than later. The local is otherwise unused.
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Being static and non-final, each field is assigned once during this class's static
     * initialization, when any field here is first accessed, and holds a copy of the int the
     * source field had at that moment. Callers that need a constant expression, such as a switch
     * case or an annotation argument, cannot use these fields and must refer to
     * com.baidu.brain.R.dimen directly.
     */
    public static int abc_action_bar_content_inset_material = com.baidu.brain.R.dimen.abc_action_bar_content_inset_material;
    /**
     * Each initializer reads only its own source field. Reordering, inserting or deleting lines
     * therefore leaves every other field's value unchanged.
     */
    public static int abc_action_bar_default_height_material = com.baidu.brain.R.dimen.abc_action_bar_default_height_material;
    public static int abc_action_bar_default_padding_end_material = com.baidu.brain.R.dimen.abc_action_bar_default_padding_end_material;
    public static int abc_action_bar_default_padding_start_material = com.baidu.brain.R.dimen.abc_action_bar_default_padding_start_material;
    public static int abc_action_bar_icon_vertical_padding_material = com.baidu.brain.R.dimen.abc_action_bar_icon_vertical_padding_material;
    public static int abc_action_bar_overflow_padding_end_material = com.baidu.brain.R.dimen.abc_action_bar_overflow_padding_end_material;
    public static int abc_action_bar_overflow_padding_start_material = com.baidu.brain.R.dimen.abc_action_bar_overflow_padding_start_material;
    public static int abc_action_bar_progress_bar_size = com.baidu.brain.R.dimen.abc_action_bar_progress_bar_size;
    public static int abc_action_bar_stacked_max_height = com.baidu.brain.R.dimen.abc_action_bar_stacked_max_height;
    public static int abc_action_bar_stacked_tab_max_width = com.baidu.brain.R.dimen.abc_action_bar_stacked_tab_max_width;
    public static int abc_action_bar_subtitle_bottom_margin_material = com.baidu.brain.R.dimen.abc_action_bar_subtitle_bottom_margin_material;
    public static int abc_action_bar_subtitle_top_margin_material = com.baidu.brain.R.dimen.abc_action_bar_subtitle_top_margin_material;
    public static int abc_action_button_min_height_material = com.baidu.brain.R.dimen.abc_action_button_min_height_material;
    public static int abc_action_button_min_width_material = com.baidu.brain.R.dimen.abc_action_button_min_width_material;
    public static int abc_action_button_min_width_overflow_material = com.baidu.brain.R.dimen.abc_action_button_min_width_overflow_material;
    public static int abc_alert_dialog_button_bar_height = com.baidu.brain.R.dimen.abc_alert_dialog_button_bar_height;
    public static int abc_button_inset_horizontal_material = com.baidu.brain.R.dimen.abc_button_inset_horizontal_material;
    public static int abc_button_inset_vertical_material = com.baidu.brain.R.dimen.abc_button_inset_vertical_material;
    public static int abc_button_padding_horizontal_material = com.baidu.brain.R.dimen.abc_button_padding_horizontal_material;
    public static int abc_button_padding_vertical_material = com.baidu.brain.R.dimen.abc_button_padding_vertical_material;
    public static int abc_config_prefDialogWidth = com.baidu.brain.R.dimen.abc_config_prefDialogWidth;
    public static int abc_control_corner_material = com.baidu.brain.R.dimen.abc_control_corner_material;
    public static int abc_control_inset_material = com.baidu.brain.R.dimen.abc_control_inset_material;
    public static int abc_control_padding_material = com.baidu.brain.R.dimen.abc_control_padding_material;
    public static int abc_dialog_fixed_height_major = com.baidu.brain.R.dimen.abc_dialog_fixed_height_major;
    public static int abc_dialog_fixed_height_minor = com.baidu.brain.R.dimen.abc_dialog_fixed_height_minor;
    public static int abc_dialog_fixed_width_major = com.baidu.brain.R.dimen.abc_dialog_fixed_width_major;
    public static int abc_dialog_fixed_width_minor = com.baidu.brain.R.dimen.abc_dialog_fixed_width_minor;
    public static int abc_dialog_list_padding_vertical_material = com.baidu.brain.R.dimen.abc_dialog_list_padding_vertical_material;
    public static int abc_dialog_min_width_major = com.baidu.brain.R.dimen.abc_dialog_min_width_major;
    public static int abc_dialog_min_width_minor = com.baidu.brain.R.dimen.abc_dialog_min_width_minor;
    public static int abc_dialog_padding_material = com.baidu.brain.R.dimen.abc_dialog_padding_material;
    public static int abc_dialog_padding_top_material = com.baidu.brain.R.dimen.abc_dialog_padding_top_material;
    public static int abc_disabled_alpha_material_dark = com.baidu.brain.R.dimen.abc_disabled_alpha_material_dark;
    public static int abc_disabled_alpha_material_light = com.baidu.brain.R.dimen.abc_disabled_alpha_material_light;
    public static int abc_dropdownitem_icon_width = com.baidu.brain.R.dimen.abc_dropdownitem_icon_width;
    public static int abc_dropdownitem_text_padding_left = com.baidu.brain.R.dimen.abc_dropdownitem_text_padding_left;
    public static int abc_dropdownitem_text_padding_right = com.baidu.brain.R.dimen.abc_dropdownitem_text_padding_right;
    public static int abc_edit_text_inset_bottom_material = com.baidu.brain.R.dimen.abc_edit_text_inset_bottom_material;
    public static int abc_edit_text_inset_horizontal_material = com.baidu.brain.R.dimen.abc_edit_text_inset_horizontal_material;
    public static int abc_edit_text_inset_top_material = com.baidu.brain.R.dimen.abc_edit_text_inset_top_material;
    public static int abc_floating_window_z = com.baidu.brain.R.dimen.abc_floating_window_z;
    public static int abc_list_item_padding_horizontal_material = com.baidu.brain.R.dimen.abc_list_item_padding_horizontal_material;
    public static int abc_panel_menu_list_width = com.baidu.brain.R.dimen.abc_panel_menu_list_width;
    public static int abc_search_view_preferred_width = com.baidu.brain.R.dimen.abc_search_view_preferred_width;
    public static int abc_search_view_text_min_width = com.baidu.brain.R.dimen.abc_search_view_text_min_width;
    public static int abc_seekbar_track_background_height_material = com.baidu.brain.R.dimen.abc_seekbar_track_background_height_material;
    public static int abc_seekbar_track_progress_height_material = com.baidu.brain.R.dimen.abc_seekbar_track_progress_height_material;
    public static int abc_select_dialog_padding_start_material = com.baidu.brain.R.dimen.abc_select_dialog_padding_start_material;
    public static int abc_switch_padding = com.baidu.brain.R.dimen.abc_switch_padding;
    public static int abc_text_size_body_1_material = com.baidu.brain.R.dimen.abc_text_size_body_1_material;
    public static int abc_text_size_body_2_material = com.baidu.brain.R.dimen.abc_text_size_body_2_material;
    public static int abc_text_size_button_material = com.baidu.brain.R.dimen.abc_text_size_button_material;
    public static int abc_text_size_caption_material = com.baidu.brain.R.dimen.abc_text_size_caption_material;
    public static int abc_text_size_display_1_material = com.baidu.brain.R.dimen.abc_text_size_display_1_material;
    public static int abc_text_size_display_2_material = com.baidu.brain.R.dimen.abc_text_size_display_2_material;
    public static int abc_text_size_display_3_material = com.baidu.brain.R.dimen.abc_text_size_display_3_material;
    public static int abc_text_size_display_4_material = com.baidu.brain.R.dimen.abc_text_size_display_4_material;
    public static int abc_text_size_headline_material = com.baidu.brain.R.dimen.abc_text_size_headline_material;
    public static int abc_text_size_large_material = com.baidu.brain.R.dimen.abc_text_size_large_material;
    public static int abc_text_size_medium_material = com.baidu.brain.R.dimen.abc_text_size_medium_material;
    public static int abc_text_size_menu_material = com.baidu.brain.R.dimen.abc_text_size_menu_material;
    public static int abc_text_size_small_material = com.baidu.brain.R.dimen.abc_text_size_small_material;
    public static int abc_text_size_subhead_material = com.baidu.brain.R.dimen.abc_text_size_subhead_material;
    public static int abc_text_size_subtitle_material_toolbar = com.baidu.brain.R.dimen.abc_text_size_subtitle_material_toolbar;
    public static int abc_text_size_title_material = com.baidu.brain.R.dimen.abc_text_size_title_material;
    public static int abc_text_size_title_material_toolbar = com.baidu.brain.R.dimen.abc_text_size_title_material_toolbar;
    /**
     * Entries without the abc_ prefix follow the same rule as the rest. The field name must match
     * the source name exactly, and a name that exists in both sets stays independent here because
     * each set lives in its own class.
     */
    public static int disabled_alpha_material_dark = com.baidu.brain.R.dimen.disabled_alpha_material_dark;
    public static int disabled_alpha_material_light = com.baidu.brain.R.dimen.disabled_alpha_material_light;
    public static int highlight_alpha_material_colored = com.baidu.brain.R.dimen.highlight_alpha_material_colored;
    public static int highlight_alpha_material_dark = com.baidu.brain.R.dimen.highlight_alpha_material_dark;
    public static int highlight_alpha_material_light = com.baidu.brain.R.dimen.highlight_alpha_material_light;
    public static int notification_large_icon_height = com.baidu.brain.R.dimen.notification_large_icon_height;
    public static int notification_large_icon_width = com.baidu.brain.R.dimen.notification_large_icon_width;
    public static int notification_subtext_size = com.baidu.brain.R.dimen.notification_subtext_size;
}
