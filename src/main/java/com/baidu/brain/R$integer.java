package com.baidu.brain;

import com.baidu.bairInject.Hack;

/**
 * These are resource IDs, not the integers themselves. abc_max_action_buttons, at 2131492864 =
 * 0x7F0C0000, is entry 0 of type 0x0C.
 */
public final class R$integer
{
    public static final int abc_config_activityDefaultDur = 2131492866;
    public static final int abc_config_activityShortDur = 2131492867;
    public static final int abc_max_action_buttons = 2131492864;
    public static final int cancel_button_image_alpha = 2131492868;
    public static final int status_bar_notification_info_maxnum = 2131492869;

    public R$integer()
    {
        // references the injection class so it is resolved alongside this one
        Class<Hack> c = Hack.class;
    }
}
