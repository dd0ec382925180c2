package com.baidu.brain.cachecontroller;

import com.baidu.bairInject.Hack;

/**
 * Mirrors the ids of com.baidu.brain.R$bool. Each field holds a resource id, not the boolean
 * itself; the flag is read through Resources.getBoolean.
 */
public final class R$bool {
	/**
	 * Static members only; this constructor runs only when an instance is created.
	 */
	public R$bool()
	{
		super();
		// Referencing Hack ties this class to the injection library.
		Class<Hack> hackClass = Hack.class;
		return;
	}
	public static int abc_action_bar_embed_tabs = com.baidu.brain.R$bool.abc_action_bar_embed_tabs;
	public static int abc_action_bar_embed_tabs_pre_jb = com.baidu.brain.R$bool.abc_action_bar_embed_tabs_pre_jb;
	public static int abc_action_bar_expanded_action_views_exclusive = com.baidu.brain.R$bool.abc_action_bar_expanded_action_views_exclusive;
	public static int abc_allow_stacked_button_bar = com.baidu.brain.R$bool.abc_allow_stacked_button_bar;
	public static int abc_config_actionMenuItemAllCaps = com.baidu.brain.R$bool.abc_config_actionMenuItemAllCaps;
	public static int abc_config_allowActionMenuItemTextWithIcon = com.baidu.brain.R$bool.abc_config_allowActionMenuItemTextWithIcon;
	public static int abc_config_closeDialogWhenTouchOutside = com.baidu.brain.R$bool.abc_config_closeDialogWhenTouchOutside;
	public static int abc_config_showMenuShortcutsWhenKeyboardPresent = com.baidu.brain.R$bool.abc_config_showMenuShortcutsWhenKeyboardPresent;
}
