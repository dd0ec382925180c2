package com.baidu.brain.cachecontroller;

import com.baidu.bairInject.Hack;

/**
 * Mirror of com.baidu.brain.R.integer. These fields hold resource ids, not the integers
 * themselves, so the numbers have to be read through Resources.getInteger.
 */
public final class R$integer {
        public static int abc_config_activityDefaultDur  = com.baidu.brain.R.integer.abc_config_activityDefaultDur;
        public static int abc_config_activityShortDur  = com.baidu.brain.R.integer.abc_config_activityShortDur;
        public static int abc_max_action_buttons  = com.baidu.brain.R.integer.abc_max_action_buttons;
        public static int cancel_button_image_alpha  = com.baidu.brain.R.integer.cancel_button_image_alpha;
        public static int status_bar_notification_info_maxnum  = com.baidu.brain.R.integer.status_bar_notification_info_maxnum;

        public R$integer() {
            // Refers to the injection package's Hack class
            Class<Hack> c = Hack.class;
        }
    }
