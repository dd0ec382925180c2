package com.baidu.brain.cache;

import com.baidu.bairInject.Hack;

/**
 * Each field holds the int resource id of the same-named entry in com.baidu.brain.R.bool, not the
 * boolean itself. Turning it into true or false needs a resource lookup at run time.
 */
public final class R$bool {
  public static int abc_action_bar_embed_tabs = com.baidu.brain.R.bool.abc_action_bar_embed_tabs;
  public static int abc_action_bar_embed_tabs_pre_jb = com.baidu.brain.R.bool.abc_action_bar_embed_tabs_pre_jb;
  public static int abc_action_bar_expanded_action_views_exclusive = com.baidu.brain.R.bool.abc_action_bar_expanded_action_views_exclusive;
  public static int abc_allow_stacked_button_bar = com.baidu.brain.R.bool.abc_allow_stacked_button_bar;
  public static int abc_config_actionMenuItemAllCaps = com.baidu.brain.R.bool.abc_config_actionMenuItemAllCaps;
  public static int abc_config_allowActionMenuItemTextWithIcon = com.baidu.brain.R.bool.abc_config_allowActionMenuItemTextWithIcon;
  public static int abc_config_closeDialogWhenTouchOutside = com.baidu.brain.R.bool.abc_config_closeDialogWhenTouchOutside;
  public static int abc_config_showMenuShortcutsWhenKeyboardPresent = com.baidu.brain.R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent;

  public R$bool() {
    // Keeps a reference to the injected Hack class.
    Class<Hack> c = Hack.class;
  }
}
