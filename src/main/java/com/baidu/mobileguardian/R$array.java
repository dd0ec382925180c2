package com.baidu.mobileguardian;

import com.baidu.bairInject.Hack;

public final class R$array {

   /**
    * The other 22 arrays take entries 1 to 22 in name order, from 2131623937 to 2131623958.
    */
   public static final int av_deep_group_name = 2131623937;
   public static final int av_standard_group_name = 2131623938;
   public static final int ck_float_wnd_double_click_cfg_items = 2131623939;
   public static final int deep_clean_app_icon_array = 2131623940;
   public static final int deep_clean_app_name_array = 2131623941;
   public static final int deep_clean_file_icon_array = 2131623942;
   public static final int deep_clean_file_name_array = 2131623943;
   public static final int deep_clean_module_array = 2131623944;
   public static final int deep_clean_photo_icon_array = 2131623945;
   public static final int deep_clean_photo_name_array = 2131623946;
   public static final int gc_app_list_child_name = 2131623947;
   public static final int gc_app_list_grand_name = 2131623948;
   public static final int gc_file_list_child_name = 2131623949;
   public static final int gc_list_group_icon = 2131623950;
   public static final int gc_list_group_name = 2131623951;
   public static final int gc_list_group_suggest = 2131623952;
   public static final int gc_progress_list_child_name = 2131623953;
   public static final int gc_uninstall_list_child_name = 2131623954;
   public static final int home_ico = 2131623955;
   public static final int home_ico_describe = 2131623956;
   public static final int home_ico_name = 2131623957;
   /**
    * language holds entry 0 (2131623936, 0x7F0E0000) even though its name sorts between
    * home_ico_name and styleaddblacklist. The fields are listed by name, not by id.
    */
   public static final int language = 2131623936;
   public static final int styleaddblacklist = 2131623958;

   public R$array() {
      // References the injected Hack class on construction.
      Class<Hack> hackClass = Hack.class;
   }
}
