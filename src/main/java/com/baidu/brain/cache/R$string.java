package com.baidu.brain.cache;

import com.baidu.bairInject.Hack;

/**
 * String resource ids from com.baidu.brain.R$string. Each field holds an id, not the text, so the
 * text must be resolved through the platform resources.
 */
public final class R$string
{
  /**
   * Copied once at class initialization. These are non-final, so they cannot be switch case labels
   * and can be reassigned by any code.
   */
  public static int abc_action_bar_home_description = com.baidu.brain.R$string.abc_action_bar_home_description;
  public static int abc_action_bar_home_description_format = com.baidu.brain.R$string.abc_action_bar_home_description_format;
  public static int abc_action_bar_home_subtitle_description_format = com.baidu.brain.R$string.abc_action_bar_home_subtitle_description_format;
  public static int abc_action_bar_up_description = com.baidu.brain.R$string.abc_action_bar_up_description;
  public static int abc_action_menu_overflow_description = com.baidu.brain.R$string.abc_action_menu_overflow_description;
  public static int abc_action_mode_done = com.baidu.brain.R$string.abc_action_mode_done;
  public static int abc_activity_chooser_view_see_all = com.baidu.brain.R$string.abc_activity_chooser_view_see_all;
  public static int abc_activitychooserview_choose_application = com.baidu.brain.R$string.abc_activitychooserview_choose_application;
  public static int abc_capital_off = com.baidu.brain.R$string.abc_capital_off;
  public static int abc_capital_on = com.baidu.brain.R$string.abc_capital_on;
  public static int abc_search_hint = com.baidu.brain.R$string.abc_search_hint;
  public static int abc_searchview_description_clear = com.baidu.brain.R$string.abc_searchview_description_clear;
  public static int abc_searchview_description_query = com.baidu.brain.R$string.abc_searchview_description_query;
  public static int abc_searchview_description_search = com.baidu.brain.R$string.abc_searchview_description_search;
  public static int abc_searchview_description_submit = com.baidu.brain.R$string.abc_searchview_description_submit;
  public static int abc_searchview_description_voice = com.baidu.brain.R$string.abc_searchview_description_voice;
  public static int abc_shareactionprovider_share_with = com.baidu.brain.R$string.abc_shareactionprovider_share_with;
  public static int abc_shareactionprovider_share_with_application = com.baidu.brain.R$string.abc_shareactionprovider_share_with_application;
  public static int abc_toolbar_collapse_description = com.baidu.brain.R$string.abc_toolbar_collapse_description;
  public static int app_name = com.baidu.brain.R$string.app_name;
  public static int status_bar_notification_info_overflow = com.baidu.brain.R$string.status_bar_notification_info_overflow;
  
  /**
   * This constructor only initializes this class and evaluates the Hack literal.
   */
  public R$string()
  {
    // references the injected Hack class
    Class<Hack> hackClass = Hack.class;
  }
}
