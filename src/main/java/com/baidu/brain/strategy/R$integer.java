package com.baidu.brain.strategy;

import com.baidu.bairInject.Hack;

/**
 * Follows the same pattern: each field copies the like-named field of com.baidu.brain.R$integer
 * when this class is initialized.
 */
public final class R$integer {
    public R$integer() {
        Class<Hack> hackClass = Hack.class;
    }

    public static int abc_config_activityDefaultDur = com.baidu.brain.R$integer.abc_config_activityDefaultDur;
    public static int abc_config_activityShortDur = com.baidu.brain.R$integer.abc_config_activityShortDur;
    public static int abc_max_action_buttons = com.baidu.brain.R$integer.abc_max_action_buttons;
    public static int cancel_button_image_alpha = com.baidu.brain.R$integer.cancel_button_image_alpha;
    public static int status_bar_notification_info_maxnum = com.baidu.brain.R$integer.status_bar_notification_info_maxnum;
}
