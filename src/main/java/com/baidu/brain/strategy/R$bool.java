package com.baidu.brain.strategy;

import com.baidu.bairInject.Hack;

/**
 * Boolean resource ids. Each field holds an id, not a true or false value. Read the setting
 * through the resources, for example with Resources.getBoolean(id).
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

    /**
     * Construction fails with NoClassDefFoundError if Hack cannot be loaded.
     */
    public R$bool() {
        // Refers to Hack on construction.
        Class<Hack> hackClass = Hack.class;
    }
}
