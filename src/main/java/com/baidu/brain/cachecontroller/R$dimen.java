package com.baidu.brain.cachecontroller;

import com.baidu.bairInject.Hack;

/**
 * Each field takes the int held by the same-named field of com.baidu.brain.R$dimen. First access
 * to any field here initializes the whole class and reads every source field at once. If one
 * source name is absent at run time, that first access throws a linkage error for the entire
 * class, not just that field. After that the JVM marks the class as failed, and later accesses
 * throw NoClassDefFoundError.
 */
public final class R$dimen
{

    /**
     * Being non-final, these aren't compile-time constants. Code that uses them compiles to a
     * field read, so they can't appear as case labels or annotation arguments. Their values are
     * fixed by the copy made during initialization, and later changes on the source side don't
     * show up here. Public access also lets any code overwrite a value here for every later reader
     * of this class.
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
    /**
     * The alpha-named entries are plain int fields like the size entries around them. Nothing in
     * this class tells them apart, so callers must know from the name which ones stand for an
     * alpha rather than a size.
     */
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
     * Entries without the abc_ prefix follow the same rule as the rest. Order in this list has no
     * effect, because no initializer reads another field of this class.
     */
    public static int disabled_alpha_material_dark = com.baidu.brain.R$dimen.disabled_alpha_material_dark;
    public static int disabled_alpha_material_light = com.baidu.brain.R$dimen.disabled_alpha_material_light;
    public static int highlight_alpha_material_colored = com.baidu.brain.R$dimen.highlight_alpha_material_colored;
    public static int highlight_alpha_material_dark = com.baidu.brain.R$dimen.highlight_alpha_material_dark;
    public static int highlight_alpha_material_light = com.baidu.brain.R$dimen.highlight_alpha_material_light;
    public static int notification_large_icon_height = com.baidu.brain.R$dimen.notification_large_icon_height;
    public static int notification_large_icon_width = com.baidu.brain.R$dimen.notification_large_icon_width;
    public static int notification_subtext_size = com.baidu.brain.R$dimen.notification_subtext_size;

    /**
     * Calling this constructor forces initialization of R$dimen, and through it of the source
     * class, before the body runs. Using the Hack class literal doesn't run Hack's static
     * initializer.
     */
    public R$dimen()
    {
        // Touches the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
