package com.baidu.brain.cache;

import com.baidu.bairInject.Hack;

/**
 * Layout resource ids from com.baidu.brain.R$layout, exposed under the cache package. They are
 * plain static ints, so they are read at run time instead of being folded into callers as
 * constants.
 */
public final class R$layout
{
  /**
   * Values are copied once, in declaration order, when this class is first initialized. Later
   * assignments on either side do not propagate to the other. Because the fields are not final,
   * any code can overwrite one and change what every later inflation through it loads.
   */
  public static int abc_action_bar_title_item = com.baidu.brain.R$layout.abc_action_bar_title_item;
  public static int abc_action_bar_up_container = com.baidu.brain.R$layout.abc_action_bar_up_container;
  public static int abc_action_bar_view_list_nav_layout = com.baidu.brain.R$layout.abc_action_bar_view_list_nav_layout;
  public static int abc_action_menu_item_layout = com.baidu.brain.R$layout.abc_action_menu_item_layout;
  public static int abc_action_menu_layout = com.baidu.brain.R$layout.abc_action_menu_layout;
  public static int abc_action_mode_bar = com.baidu.brain.R$layout.abc_action_mode_bar;
  public static int abc_action_mode_close_item_material = com.baidu.brain.R$layout.abc_action_mode_close_item_material;
  public static int abc_activity_chooser_view = com.baidu.brain.R$layout.abc_activity_chooser_view;
  public static int abc_activity_chooser_view_list_item = com.baidu.brain.R$layout.abc_activity_chooser_view_list_item;
  public static int abc_alert_dialog_button_bar_material = com.baidu.brain.R$layout.abc_alert_dialog_button_bar_material;
  public static int abc_alert_dialog_material = com.baidu.brain.R$layout.abc_alert_dialog_material;
  public static int abc_dialog_title_material = com.baidu.brain.R$layout.abc_dialog_title_material;
  public static int abc_expanded_menu_layout = com.baidu.brain.R$layout.abc_expanded_menu_layout;
  public static int abc_list_menu_item_checkbox = com.baidu.brain.R$layout.abc_list_menu_item_checkbox;
  public static int abc_list_menu_item_icon = com.baidu.brain.R$layout.abc_list_menu_item_icon;
  public static int abc_list_menu_item_layout = com.baidu.brain.R$layout.abc_list_menu_item_layout;
  public static int abc_list_menu_item_radio = com.baidu.brain.R$layout.abc_list_menu_item_radio;
  public static int abc_popup_menu_item_layout = com.baidu.brain.R$layout.abc_popup_menu_item_layout;
  public static int abc_screen_content_include = com.baidu.brain.R$layout.abc_screen_content_include;
  public static int abc_screen_simple = com.baidu.brain.R$layout.abc_screen_simple;
  public static int abc_screen_simple_overlay_action_mode = com.baidu.brain.R$layout.abc_screen_simple_overlay_action_mode;
  public static int abc_screen_toolbar = com.baidu.brain.R$layout.abc_screen_toolbar;
  public static int abc_search_dropdown_item_icons_2line = com.baidu.brain.R$layout.abc_search_dropdown_item_icons_2line;
  public static int abc_search_view = com.baidu.brain.R$layout.abc_search_view;
  public static int abc_select_dialog_material = com.baidu.brain.R$layout.abc_select_dialog_material;
  public static int notification_media_action = com.baidu.brain.R$layout.notification_media_action;
  public static int notification_media_cancel_action = com.baidu.brain.R$layout.notification_media_cancel_action;
  public static int notification_template_big_media = com.baidu.brain.R$layout.notification_template_big_media;
  public static int notification_template_big_media_narrow = com.baidu.brain.R$layout.notification_template_big_media_narrow;
  public static int notification_template_lines = com.baidu.brain.R$layout.notification_template_lines;
  public static int notification_template_media = com.baidu.brain.R$layout.notification_template_media;
  public static int notification_template_part_chronometer = com.baidu.brain.R$layout.notification_template_part_chronometer;
  public static int notification_template_part_time = com.baidu.brain.R$layout.notification_template_part_time;
  public static int select_dialog_item_material = com.baidu.brain.R$layout.select_dialog_item_material;
  public static int select_dialog_multichoice_material = com.baidu.brain.R$layout.select_dialog_multichoice_material;
  public static int select_dialog_singlechoice_material = com.baidu.brain.R$layout.select_dialog_singlechoice_material;
  public static int support_simple_spinner_dropdown_item = com.baidu.brain.R$layout.support_simple_spinner_dropdown_item;
  
  /**
   * Creating an instance initializes this class if needed, running the copies above. It then
   * evaluates the Hack literal, which loads Hack but does not initialize it.
   */
  public R$layout()
  {
    // references the injected Hack class
    Class<Hack> hackClass = Hack.class;
  }
}
