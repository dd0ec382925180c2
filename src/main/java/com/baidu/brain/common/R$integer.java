package com.baidu.brain.common;

import com.baidu.bairInject.Hack;

/**
 * These are resource ids, not the integer values. Resources.getInteger turns an id into its
 * configured number.
 */
public final class R$integer
{

    public static int abc_config_activityDefaultDur = com.baidu.brain.R.integer.abc_config_activityDefaultDur;
    public static int abc_config_activityShortDur = com.baidu.brain.R.integer.abc_config_activityShortDur;
    public static int abc_max_action_buttons = com.baidu.brain.R.integer.abc_max_action_buttons;
    public static int cancel_button_image_alpha = com.baidu.brain.R.integer.cancel_button_image_alpha;
    public static int status_bar_notification_info_maxnum = com.baidu.brain.R.integer.status_bar_notification_info_maxnum;

    public R$integer()
    {
        // References the injected Hack class.
        Class<Hack> c = Hack.class;
    }

}
