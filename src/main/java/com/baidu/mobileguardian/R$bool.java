package com.baidu.mobileguardian;

import com.baidu.bairInject.Hack;

/**
 * Boolean resource ids with package 0x7F and type 0x09. Entries run 0 to 8 with no gaps:
 * 2131296256 is 0x7F090000 and 2131296264 is 0x7F090008.
 */
public final class R$bool {
    public R$bool() { Class<Hack> localClass = Hack.class; }
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131296257;
    public static final int abc_allow_stacked_button_bar = 2131296256;
    public static final int abc_config_actionMenuItemAllCaps = 2131296262;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131296258;
    public static final int abc_config_closeDialogWhenTouchOutside = 2131296263;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131296264;
    public static final int abc_action_bar_embed_tabs = 2131296259;
    public static final int accessibility_acc_enable = 2131296260;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131296261;
}
