package com.baidu.brain.cache;

import com.baidu.bairInject.Hack;

/**
 * Resource ids for integer resources, copied from com.baidu.brain.R$integer. These are ids, not
 * the integer values themselves.
 */
public final class R$integer
{
  public static int abc_config_activityDefaultDur = com.baidu.brain.R$integer.abc_config_activityDefaultDur;
  public static int abc_config_activityShortDur = com.baidu.brain.R$integer.abc_config_activityShortDur;
  public static int abc_max_action_buttons = com.baidu.brain.R$integer.abc_max_action_buttons;
  public static int cancel_button_image_alpha = com.baidu.brain.R$integer.cancel_button_image_alpha;
  public static int status_bar_notification_info_maxnum = com.baidu.brain.R$integer.status_bar_notification_info_maxnum;
  
  /**
   * Its only effect is to initialize this class and evaluate the Hack literal.
   */
  public R$integer()
  {
    // references the injected Hack class
    Class<Hack> hackClass = Hack.class;
  }
}
