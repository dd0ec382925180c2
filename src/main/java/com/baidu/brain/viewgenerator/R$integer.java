package com.baidu.brain.viewgenerator;

import com.baidu.bairInject.Hack;

/**
 * Holds resource ids copied from com.baidu.brain.R$integer at class initialization, not the
 * integer values themselves. Resolve them through Resources.getInteger.
 */
public final class R$integer {
	public R$integer() {
		// Keeps a reference to the injected Hack class.
		Class<Hack> hackClass = Hack.class;
	}
	public static int abc_config_activityDefaultDur = com.baidu.brain.R$integer.abc_config_activityDefaultDur;
	public static int status_bar_notification_info_maxnum = com.baidu.brain.R$integer.status_bar_notification_info_maxnum;
	public static int abc_config_activityShortDur = com.baidu.brain.R$integer.abc_config_activityShortDur;
	public static int cancel_button_image_alpha = com.baidu.brain.R$integer.cancel_button_image_alpha;
	public static int abc_max_action_buttons = com.baidu.brain.R$integer.abc_max_action_buttons;
}
