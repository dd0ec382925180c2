package com.baidu.brain.viewgenerator;

import com.baidu.bairInject.Hack;

/**
 * R.bool equivalent.
 */
public final class R$bool {
    /**
     * Despite the class name, these fields hold int values, not booleans. Each is copied from the
     * field of the same name in com.baidu.brain.R$bool at class initialization.
     */
    public static int abc_action_bar_embed_tabs = com.baidu.brain.R$bool.abc_action_bar_embed_tabs;
    public static int abc_action_bar_embed_tabs_pre_jb = com.baidu.brain.R$bool.abc_action_bar_embed_tabs_pre_jb;
    public static int abc_action_bar_expanded_action_views_exclusive = com.baidu.brain.R$bool.abc_action_bar_expanded_action_views_exclusive;
    public static int abc_allow_stacked_button_bar = com.baidu.brain.R$bool.abc_allow_stacked_button_bar;
    public static int abc_config_actionMenuItemAllCaps = com.baidu.brain.R$bool.abc_config_actionMenuItemAllCaps;
    public static int abc_config_allowActionMenuItemTextWithIcon = com.baidu.brain.R$bool.abc_config_allowActionMenuItemTextWithIcon;
    public static int abc_config_closeDialogWhenTouchOutside = com.baidu.brain.R$bool.abc_config_closeDialogWhenTouchOutside;
    public static int abc_config_showMenuShortcutsWhenKeyboardPresent = com.baidu.brain.R$bool.abc_config_showMenuShortcutsWhenKeyboardPresent;

    /**
     * This runs only when an instance is created, and the field values never depend on it.
     */
    public R$bool() {
        // References the injection library's Hack class.
        Class<Hack> hackClass = Hack.class;
    }
}
