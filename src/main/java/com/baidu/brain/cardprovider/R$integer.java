package com.baidu.brain.cardprovider;

import com.baidu.bairInject.Hack;

/**
 * Copies of com.baidu.brain.R.integer fields, taken once when this class initializes. They are not
 * final, so they cannot be used where Java requires a constant.
 */
public final class R$integer {
    public static int abc_config_activityDefaultDur = com.baidu.brain.R.integer.abc_config_activityDefaultDur;
    public static int abc_config_activityShortDur = com.baidu.brain.R.integer.abc_config_activityShortDur;
    public static int abc_max_action_buttons = com.baidu.brain.R.integer.abc_max_action_buttons;
    public static int cancel_button_image_alpha = com.baidu.brain.R.integer.cancel_button_image_alpha;
    public static int status_bar_notification_info_maxnum = com.baidu.brain.R.integer.status_bar_notification_info_maxnum;

    public R$integer() {
        // Reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }
}
