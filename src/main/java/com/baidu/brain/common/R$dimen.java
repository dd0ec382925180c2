package com.baidu.brain.common;

import com.baidu.bairInject.Hack;

/**
 * Same pattern as R$color, applied to the dimen values in com.baidu.brain.R$dimen. Each field
 * takes the int of the identically named field there. This class and R$color are initialized
 * independently: first use of one does not trigger the other's static block.
 */
public final class R$dimen {

  /**
   * These fields are public and non-final, so any code can assign a new value. That value is then
   * seen by every later reader in the process, and nothing here restores the copied one. Adding a
   * field means adding both its declaration here and its assignment in the static block. Without
   * the assignment, the field reads as 0 rather than the source value.
   */
  public static int abc_action_bar_content_inset_material;
  public static int abc_action_bar_default_height_material;
  public static int abc_action_bar_default_padding_end_material;
  public static int abc_action_bar_default_padding_start_material;
  public static int abc_action_bar_icon_vertical_padding_material;
  public static int abc_action_bar_overflow_padding_end_material;
  public static int abc_action_bar_overflow_padding_start_material;
  public static int abc_action_bar_progress_bar_size;
  public static int abc_action_bar_stacked_max_height;
  public static int abc_action_bar_stacked_tab_max_width;
  public static int abc_action_bar_subtitle_bottom_margin_material;
  public static int abc_action_bar_subtitle_top_margin_material;
  public static int abc_action_button_min_height_material;
  public static int abc_action_button_min_width_material;
  public static int abc_action_button_min_width_overflow_material;
  public static int abc_alert_dialog_button_bar_height;
  public static int abc_button_inset_horizontal_material;
  public static int abc_button_inset_vertical_material;
  public static int abc_button_padding_horizontal_material;
  public static int abc_button_padding_vertical_material;
  public static int abc_config_prefDialogWidth;
  public static int abc_control_corner_material;
  public static int abc_control_inset_material;
  public static int abc_control_padding_material;
  public static int abc_dialog_fixed_height_major;
  public static int abc_dialog_fixed_height_minor;
  public static int abc_dialog_fixed_width_major;
  public static int abc_dialog_fixed_width_minor;
  public static int abc_dialog_list_padding_vertical_material;
  public static int abc_dialog_min_width_major;
  public static int abc_dialog_min_width_minor;
  public static int abc_dialog_padding_material;
  public static int abc_dialog_padding_top_material;
  public static int abc_disabled_alpha_material_dark;
  public static int abc_disabled_alpha_material_light;
  public static int abc_dropdownitem_icon_width;
  public static int abc_dropdownitem_text_padding_left;
  public static int abc_dropdownitem_text_padding_right;
  public static int abc_edit_text_inset_bottom_material;
  public static int abc_edit_text_inset_horizontal_material;
  public static int abc_edit_text_inset_top_material;
  public static int abc_floating_window_z;
  public static int abc_list_item_padding_horizontal_material;
  public static int abc_panel_menu_list_width;
  public static int abc_search_view_preferred_width;
  public static int abc_search_view_text_min_width;
  public static int abc_seekbar_track_background_height_material;
  public static int abc_seekbar_track_progress_height_material;
  public static int abc_select_dialog_padding_start_material;
  public static int abc_switch_padding;
  public static int abc_text_size_body_1_material;
  public static int abc_text_size_body_2_material;
  public static int abc_text_size_button_material;
  public static int abc_text_size_caption_material;
  public static int abc_text_size_display_1_material;
  public static int abc_text_size_display_2_material;
  public static int abc_text_size_display_3_material;
  public static int abc_text_size_display_4_material;
  public static int abc_text_size_headline_material;
  public static int abc_text_size_large_material;
  public static int abc_text_size_medium_material;
  public static int abc_text_size_menu_material;
  public static int abc_text_size_small_material;
  public static int abc_text_size_subhead_material;
  public static int abc_text_size_subtitle_material_toolbar;
  public static int abc_text_size_title_material;
  public static int abc_text_size_title_material_toolbar;
  /**
   * This field and abc_disabled_alpha_material_dark are separate fields copied from separate
   * source fields. Nothing in this class ties their values together, and the same holds for the
   * light pair below.
   */
  public static int disabled_alpha_material_dark;
  public static int disabled_alpha_material_light;
  public static int highlight_alpha_material_colored;
  public static int highlight_alpha_material_dark;
  public static int highlight_alpha_material_light;
  public static int notification_large_icon_height;
  public static int notification_large_icon_width;
  public static int notification_subtext_size;

  static {
    // Each assignment reads only its own source field and writes only its own target. Lines may
    // therefore be reordered, added or removed one at a time without changing any other field. The
    // copy happens during class initialization, which the JVM performs once and under a lock, so
    // readers on any thread see the finished copy. If reading com.baidu.brain.R$dimen throws here,
    // the first use of this class throws ExceptionInInitializerError and later uses throw
    // NoClassDefFoundError. A value changed in the source class after this block has run is not
    // picked up, because nothing copies again.
    abc_action_bar_content_inset_material = com.baidu.brain.R$dimen.abc_action_bar_content_inset_material;
    abc_action_bar_default_height_material = com.baidu.brain.R$dimen.abc_action_bar_default_height_material;
    abc_action_bar_default_padding_end_material = com.baidu.brain.R$dimen.abc_action_bar_default_padding_end_material;
    abc_action_bar_default_padding_start_material = com.baidu.brain.R$dimen.abc_action_bar_default_padding_start_material;
    abc_action_bar_icon_vertical_padding_material = com.baidu.brain.R$dimen.abc_action_bar_icon_vertical_padding_material;
    abc_action_bar_overflow_padding_end_material = com.baidu.brain.R$dimen.abc_action_bar_overflow_padding_end_material;
    abc_action_bar_overflow_padding_start_material = com.baidu.brain.R$dimen.abc_action_bar_overflow_padding_start_material;
    abc_action_bar_progress_bar_size = com.baidu.brain.R$dimen.abc_action_bar_progress_bar_size;
    abc_action_bar_stacked_max_height = com.baidu.brain.R$dimen.abc_action_bar_stacked_max_height;
    abc_action_bar_stacked_tab_max_width = com.baidu.brain.R$dimen.abc_action_bar_stacked_tab_max_width;
    abc_action_bar_subtitle_bottom_margin_material = com.baidu.brain.R$dimen.abc_action_bar_subtitle_bottom_margin_material;
    abc_action_bar_subtitle_top_margin_material = com.baidu.brain.R$dimen.abc_action_bar_subtitle_top_margin_material;
    abc_action_button_min_height_material = com.baidu.brain.R$dimen.abc_action_button_min_height_material;
    abc_action_button_min_width_material = com.baidu.brain.R$dimen.abc_action_button_min_width_material;
    abc_action_button_min_width_overflow_material = com.baidu.brain.R$dimen.abc_action_button_min_width_overflow_material;
    abc_alert_dialog_button_bar_height = com.baidu.brain.R$dimen.abc_alert_dialog_button_bar_height;
    abc_button_inset_horizontal_material = com.baidu.brain.R$dimen.abc_button_inset_horizontal_material;
    abc_button_inset_vertical_material = com.baidu.brain.R$dimen.abc_button_inset_vertical_material;
    abc_button_padding_horizontal_material = com.baidu.brain.R$dimen.abc_button_padding_horizontal_material;
    abc_button_padding_vertical_material = com.baidu.brain.R$dimen.abc_button_padding_vertical_material;
    abc_config_prefDialogWidth = com.baidu.brain.R$dimen.abc_config_prefDialogWidth;
    abc_control_corner_material = com.baidu.brain.R$dimen.abc_control_corner_material;
    abc_control_inset_material = com.baidu.brain.R$dimen.abc_control_inset_material;
    abc_control_padding_material = com.baidu.brain.R$dimen.abc_control_padding_material;
    abc_dialog_fixed_height_major = com.baidu.brain.R$dimen.abc_dialog_fixed_height_major;
    abc_dialog_fixed_height_minor = com.baidu.brain.R$dimen.abc_dialog_fixed_height_minor;
    abc_dialog_fixed_width_major = com.baidu.brain.R$dimen.abc_dialog_fixed_width_major;
    abc_dialog_fixed_width_minor = com.baidu.brain.R$dimen.abc_dialog_fixed_width_minor;
    abc_dialog_list_padding_vertical_material = com.baidu.brain.R$dimen.abc_dialog_list_padding_vertical_material;
    abc_dialog_min_width_major = com.baidu.brain.R$dimen.abc_dialog_min_width_major;
    abc_dialog_min_width_minor = com.baidu.brain.R$dimen.abc_dialog_min_width_minor;
    abc_dialog_padding_material = com.baidu.brain.R$dimen.abc_dialog_padding_material;
    abc_dialog_padding_top_material = com.baidu.brain.R$dimen.abc_dialog_padding_top_material;
    abc_disabled_alpha_material_dark = com.baidu.brain.R$dimen.abc_disabled_alpha_material_dark;
    abc_disabled_alpha_material_light = com.baidu.brain.R$dimen.abc_disabled_alpha_material_light;
    abc_dropdownitem_icon_width = com.baidu.brain.R$dimen.abc_dropdownitem_icon_width;
    abc_dropdownitem_text_padding_left = com.baidu.brain.R$dimen.abc_dropdownitem_text_padding_left;
    abc_dropdownitem_text_padding_right = com.baidu.brain.R$dimen.abc_dropdownitem_text_padding_right;
    abc_edit_text_inset_bottom_material = com.baidu.brain.R$dimen.abc_edit_text_inset_bottom_material;
    abc_edit_text_inset_horizontal_material = com.baidu.brain.R$dimen.abc_edit_text_inset_horizontal_material;
    abc_edit_text_inset_top_material = com.baidu.brain.R$dimen.abc_edit_text_inset_top_material;
    abc_floating_window_z = com.baidu.brain.R$dimen.abc_floating_window_z;
    abc_list_item_padding_horizontal_material = com.baidu.brain.R$dimen.abc_list_item_padding_horizontal_material;
    abc_panel_menu_list_width = com.baidu.brain.R$dimen.abc_panel_menu_list_width;
    abc_search_view_preferred_width = com.baidu.brain.R$dimen.abc_search_view_preferred_width;
    abc_search_view_text_min_width = com.baidu.brain.R$dimen.abc_search_view_text_min_width;
    abc_seekbar_track_background_height_material = com.baidu.brain.R$dimen.abc_seekbar_track_background_height_material;
    abc_seekbar_track_progress_height_material = com.baidu.brain.R$dimen.abc_seekbar_track_progress_height_material;
    abc_select_dialog_padding_start_material = com.baidu.brain.R$dimen.abc_select_dialog_padding_start_material;
    abc_switch_padding = com.baidu.brain.R$dimen.abc_switch_padding;
    // The names differ only in their numeric infix, as in body_1 and body_2, and each still maps
    // to its own source field. Renaming one here without renaming it in the source class makes
    // this line fail to compile.
    abc_text_size_body_1_material = com.baidu.brain.R$dimen.abc_text_size_body_1_material;
    abc_text_size_body_2_material = com.baidu.brain.R$dimen.abc_text_size_body_2_material;
    abc_text_size_button_material = com.baidu.brain.R$dimen.abc_text_size_button_material;
    abc_text_size_caption_material = com.baidu.brain.R$dimen.abc_text_size_caption_material;
    abc_text_size_display_1_material = com.baidu.brain.R$dimen.abc_text_size_display_1_material;
    abc_text_size_display_2_material = com.baidu.brain.R$dimen.abc_text_size_display_2_material;
    abc_text_size_display_3_material = com.baidu.brain.R$dimen.abc_text_size_display_3_material;
    abc_text_size_display_4_material = com.baidu.brain.R$dimen.abc_text_size_display_4_material;
    abc_text_size_headline_material = com.baidu.brain.R$dimen.abc_text_size_headline_material;
    abc_text_size_large_material = com.baidu.brain.R$dimen.abc_text_size_large_material;
    abc_text_size_medium_material = com.baidu.brain.R$dimen.abc_text_size_medium_material;
    abc_text_size_menu_material = com.baidu.brain.R$dimen.abc_text_size_menu_material;
    abc_text_size_small_material = com.baidu.brain.R$dimen.abc_text_size_small_material;
    abc_text_size_subhead_material = com.baidu.brain.R$dimen.abc_text_size_subhead_material;
    abc_text_size_subtitle_material_toolbar = com.baidu.brain.R$dimen.abc_text_size_subtitle_material_toolbar;
    abc_text_size_title_material = com.baidu.brain.R$dimen.abc_text_size_title_material;
    abc_text_size_title_material_toolbar = com.baidu.brain.R$dimen.abc_text_size_title_material_toolbar;
    disabled_alpha_material_dark = com.baidu.brain.R$dimen.disabled_alpha_material_dark;
    disabled_alpha_material_light = com.baidu.brain.R$dimen.disabled_alpha_material_light;
    highlight_alpha_material_colored = com.baidu.brain.R$dimen.highlight_alpha_material_colored;
    highlight_alpha_material_dark = com.baidu.brain.R$dimen.highlight_alpha_material_dark;
    highlight_alpha_material_light = com.baidu.brain.R$dimen.highlight_alpha_material_light;
    notification_large_icon_height = com.baidu.brain.R$dimen.notification_large_icon_height;
    notification_large_icon_width = com.baidu.brain.R$dimen.notification_large_icon_width;
    notification_subtext_size = com.baidu.brain.R$dimen.notification_subtext_size;
  }

  /**
   * An instance holds no data, because every member is static and callers read the fields through
   * the class. Construction forces this class's static block to run first if it has not already.
   * The Hack.class literal loads Hack without initializing it, so no static code of Hack runs as a
   * result. A failure to load Hack surfaces here as NoClassDefFoundError, after this class itself
   * has already been initialized. The local variable exists only to hold that literal and is not
   * used afterwards.
   */
  public R$dimen() {
    // references Hack.class on construction
    Class<Hack> c = Hack.class;
  }
}
