package com.baidu.brain.cache;

import com.baidu.bairInject.Hack;

/**
 * Drawable resource ids from com.baidu.brain.R$drawable, exposed under the cache package. Each
 * field is a plain static int, not a compile-time constant. Callers therefore read the number at
 * run time instead of having it copied into their own class files.
 */
public final class R$drawable
{
  /**
   * All initializers run once, in declaration order, when this class is first initialized. Each
   * field gets a copy of an int, so a later assignment to either this field or its source does not
   * change the other.
   */
  public static int abc_ab_share_pack_mtrl_alpha = com.baidu.brain.R$drawable.abc_ab_share_pack_mtrl_alpha;
  public static int abc_action_bar_item_background_material = com.baidu.brain.R$drawable.abc_action_bar_item_background_material;
  public static int abc_btn_borderless_material = com.baidu.brain.R$drawable.abc_btn_borderless_material;
  public static int abc_btn_check_material = com.baidu.brain.R$drawable.abc_btn_check_material;
  public static int abc_btn_check_to_on_mtrl_000 = com.baidu.brain.R$drawable.abc_btn_check_to_on_mtrl_000;
  public static int abc_btn_check_to_on_mtrl_015 = com.baidu.brain.R$drawable.abc_btn_check_to_on_mtrl_015;
  public static int abc_btn_colored_material = com.baidu.brain.R$drawable.abc_btn_colored_material;
  public static int abc_btn_default_mtrl_shape = com.baidu.brain.R$drawable.abc_btn_default_mtrl_shape;
  public static int abc_btn_radio_material = com.baidu.brain.R$drawable.abc_btn_radio_material;
  public static int abc_btn_radio_to_on_mtrl_000 = com.baidu.brain.R$drawable.abc_btn_radio_to_on_mtrl_000;
  public static int abc_btn_radio_to_on_mtrl_015 = com.baidu.brain.R$drawable.abc_btn_radio_to_on_mtrl_015;
  public static int abc_btn_rating_star_off_mtrl_alpha = com.baidu.brain.R$drawable.abc_btn_rating_star_off_mtrl_alpha;
  public static int abc_btn_rating_star_on_mtrl_alpha = com.baidu.brain.R$drawable.abc_btn_rating_star_on_mtrl_alpha;
  public static int abc_btn_switch_to_on_mtrl_00001 = com.baidu.brain.R$drawable.abc_btn_switch_to_on_mtrl_00001;
  public static int abc_btn_switch_to_on_mtrl_00012 = com.baidu.brain.R$drawable.abc_btn_switch_to_on_mtrl_00012;
  public static int abc_cab_background_internal_bg = com.baidu.brain.R$drawable.abc_cab_background_internal_bg;
  public static int abc_cab_background_top_material = com.baidu.brain.R$drawable.abc_cab_background_top_material;
  public static int abc_cab_background_top_mtrl_alpha = com.baidu.brain.R$drawable.abc_cab_background_top_mtrl_alpha;
  public static int abc_control_background_material = com.baidu.brain.R$drawable.abc_control_background_material;
  public static int abc_dialog_material_background_dark = com.baidu.brain.R$drawable.abc_dialog_material_background_dark;
  public static int abc_dialog_material_background_light = com.baidu.brain.R$drawable.abc_dialog_material_background_light;
  public static int abc_edit_text_material = com.baidu.brain.R$drawable.abc_edit_text_material;
  public static int abc_ic_ab_back_mtrl_am_alpha = com.baidu.brain.R$drawable.abc_ic_ab_back_mtrl_am_alpha;
  public static int abc_ic_clear_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_clear_mtrl_alpha;
  public static int abc_ic_commit_search_api_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_commit_search_api_mtrl_alpha;
  public static int abc_ic_go_search_api_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_go_search_api_mtrl_alpha;
  public static int abc_ic_menu_copy_mtrl_am_alpha = com.baidu.brain.R$drawable.abc_ic_menu_copy_mtrl_am_alpha;
  public static int abc_ic_menu_cut_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_menu_cut_mtrl_alpha;
  public static int abc_ic_menu_moreoverflow_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_menu_moreoverflow_mtrl_alpha;
  public static int abc_ic_menu_paste_mtrl_am_alpha = com.baidu.brain.R$drawable.abc_ic_menu_paste_mtrl_am_alpha;
  public static int abc_ic_menu_selectall_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_menu_selectall_mtrl_alpha;
  public static int abc_ic_menu_share_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_menu_share_mtrl_alpha;
  public static int abc_ic_search_api_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_search_api_mtrl_alpha;
  public static int abc_ic_voice_search_api_mtrl_alpha = com.baidu.brain.R$drawable.abc_ic_voice_search_api_mtrl_alpha;
  public static int abc_item_background_holo_dark = com.baidu.brain.R$drawable.abc_item_background_holo_dark;
  public static int abc_item_background_holo_light = com.baidu.brain.R$drawable.abc_item_background_holo_light;
  public static int abc_list_divider_mtrl_alpha = com.baidu.brain.R$drawable.abc_list_divider_mtrl_alpha;
  public static int abc_list_focused_holo = com.baidu.brain.R$drawable.abc_list_focused_holo;
  public static int abc_list_longpressed_holo = com.baidu.brain.R$drawable.abc_list_longpressed_holo;
  public static int abc_list_pressed_holo_dark = com.baidu.brain.R$drawable.abc_list_pressed_holo_dark;
  public static int abc_list_pressed_holo_light = com.baidu.brain.R$drawable.abc_list_pressed_holo_light;
  public static int abc_list_selector_background_transition_holo_dark = com.baidu.brain.R$drawable.abc_list_selector_background_transition_holo_dark;
  public static int abc_list_selector_background_transition_holo_light = com.baidu.brain.R$drawable.abc_list_selector_background_transition_holo_light;
  public static int abc_list_selector_disabled_holo_dark = com.baidu.brain.R$drawable.abc_list_selector_disabled_holo_dark;
  public static int abc_list_selector_disabled_holo_light = com.baidu.brain.R$drawable.abc_list_selector_disabled_holo_light;
  public static int abc_list_selector_holo_dark = com.baidu.brain.R$drawable.abc_list_selector_holo_dark;
  public static int abc_list_selector_holo_light = com.baidu.brain.R$drawable.abc_list_selector_holo_light;
  public static int abc_menu_hardkey_panel_mtrl_mult = com.baidu.brain.R$drawable.abc_menu_hardkey_panel_mtrl_mult;
  public static int abc_popup_background_mtrl_mult = com.baidu.brain.R$drawable.abc_popup_background_mtrl_mult;
  public static int abc_ratingbar_full_material = com.baidu.brain.R$drawable.abc_ratingbar_full_material;
  public static int abc_scrubber_control_off_mtrl_alpha = com.baidu.brain.R$drawable.abc_scrubber_control_off_mtrl_alpha;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = com.baidu.brain.R$drawable.abc_scrubber_control_to_pressed_mtrl_000;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = com.baidu.brain.R$drawable.abc_scrubber_control_to_pressed_mtrl_005;
  public static int abc_scrubber_primary_mtrl_alpha = com.baidu.brain.R$drawable.abc_scrubber_primary_mtrl_alpha;
  public static int abc_scrubber_track_mtrl_alpha = com.baidu.brain.R$drawable.abc_scrubber_track_mtrl_alpha;
  public static int abc_seekbar_thumb_material = com.baidu.brain.R$drawable.abc_seekbar_thumb_material;
  public static int abc_seekbar_track_material = com.baidu.brain.R$drawable.abc_seekbar_track_material;
  public static int abc_spinner_mtrl_am_alpha = com.baidu.brain.R$drawable.abc_spinner_mtrl_am_alpha;
  public static int abc_spinner_textfield_background_material = com.baidu.brain.R$drawable.abc_spinner_textfield_background_material;
  public static int abc_switch_thumb_material = com.baidu.brain.R$drawable.abc_switch_thumb_material;
  public static int abc_switch_track_mtrl_alpha = com.baidu.brain.R$drawable.abc_switch_track_mtrl_alpha;
  public static int abc_tab_indicator_material = com.baidu.brain.R$drawable.abc_tab_indicator_material;
  public static int abc_tab_indicator_mtrl_alpha = com.baidu.brain.R$drawable.abc_tab_indicator_mtrl_alpha;
  public static int abc_text_cursor_material = com.baidu.brain.R$drawable.abc_text_cursor_material;
  public static int abc_textfield_activated_mtrl_alpha = com.baidu.brain.R$drawable.abc_textfield_activated_mtrl_alpha;
  public static int abc_textfield_default_mtrl_alpha = com.baidu.brain.R$drawable.abc_textfield_default_mtrl_alpha;
  public static int abc_textfield_search_activated_mtrl_alpha = com.baidu.brain.R$drawable.abc_textfield_search_activated_mtrl_alpha;
  public static int abc_textfield_search_default_mtrl_alpha = com.baidu.brain.R$drawable.abc_textfield_search_default_mtrl_alpha;
  public static int abc_textfield_search_material = com.baidu.brain.R$drawable.abc_textfield_search_material;
  public static int notification_template_icon_bg = com.baidu.brain.R$drawable.notification_template_icon_bg;
  
  /**
   * No field needs an instance, and this constructor only evaluates the Hack class literal.
   * Calling it still initializes this class first, so every field copy above runs if it has not
   * already. A class literal loads Hack without running its static initializer.
   */
  public R$drawable()
  {
    // references the injected Hack class
    Class<Hack> hackClass = Hack.class;
  }
}
