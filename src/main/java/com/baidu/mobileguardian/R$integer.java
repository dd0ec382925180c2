package com.baidu.mobileguardian;

import com.baidu.bairInject.Hack;

/**
 * This class uses the same ID layout with type byte 0x0C. 2131492864 is 0x7F0C0000, and entries 0
 * through 5 have no gaps.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131492866;
    public static final int abc_config_activityShortDur = 2131492867;
    public static final int abc_max_action_buttons = 2131492864;
    public static final int cancel_button_image_alpha = 2131492868;
    public static final int design_snackbar_text_max_lines = 2131492865;
    public static final int status_bar_notification_info_maxnum = 2131492869;

    public R$integer() {
        // Reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
