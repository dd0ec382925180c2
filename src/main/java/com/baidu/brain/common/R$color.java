package com.baidu.brain.common;

import com.baidu.bairInject.Hack;

/**
 * Per-package copy of the color values in com.baidu.brain.R$color. Each public static int here
 * takes the value of the field with the same name in that class. Code in this package reads these
 * copies rather than the source class.
 */
public final class R$color {

  /**
   * None of these fields is final, so javac cannot fold them into callers as constants. Every read
   * goes to this class at run time and sees what the static block, or any later assignment, left
   * there. Each field needs its matching line in the static block below, or it keeps Java's
   * default of 0.
   */
  public static int abc_background_cache_hint_selector_material_dark;
  public static int abc_background_cache_hint_selector_material_light;
  public static int abc_color_highlight_material;
  public static int abc_input_method_navigation_guard;
  public static int abc_primary_text_disable_only_material_dark;
  public static int abc_primary_text_disable_only_material_light;
  public static int abc_primary_text_material_dark;
  public static int abc_primary_text_material_light;
  public static int abc_search_url_text;
  public static int abc_search_url_text_normal;
  public static int abc_search_url_text_pressed;
  public static int abc_search_url_text_selected;
  public static int abc_secondary_text_material_dark;
  public static int abc_secondary_text_material_light;
  public static int accent_material_dark;
  public static int accent_material_light;
  public static int background_floating_material_dark;
  public static int background_floating_material_light;
  public static int background_material_dark;
  public static int background_material_light;
  public static int bright_foreground_disabled_material_dark;
  public static int bright_foreground_disabled_material_light;
  public static int bright_foreground_inverse_material_dark;
  public static int bright_foreground_inverse_material_light;
  public static int bright_foreground_material_dark;
  public static int bright_foreground_material_light;
  public static int button_material_dark;
  public static int button_material_light;
  public static int dim_foreground_disabled_material_dark;
  public static int dim_foreground_disabled_material_light;
  public static int dim_foreground_material_dark;
  public static int dim_foreground_material_light;
  public static int foreground_material_dark;
  public static int foreground_material_light;
  public static int highlighted_text_material_dark;
  public static int highlighted_text_material_light;
  public static int hint_foreground_material_dark;
  public static int hint_foreground_material_light;
  public static int material_blue_grey_800;
  public static int material_blue_grey_900;
  public static int material_blue_grey_950;
  public static int material_deep_teal_200;
  public static int material_deep_teal_500;
  public static int material_grey_100;
  public static int material_grey_300;
  public static int material_grey_50;
  public static int material_grey_600;
  public static int material_grey_800;
  public static int material_grey_850;
  public static int material_grey_900;
  public static int primary_dark_material_dark;
  public static int primary_dark_material_light;
  public static int primary_material_dark;
  public static int primary_material_light;
  public static int primary_text_default_material_dark;
  public static int primary_text_default_material_light;
  public static int primary_text_disabled_material_dark;
  public static int primary_text_disabled_material_light;
  public static int ripple_material_dark;
  public static int ripple_material_light;
  public static int secondary_text_default_material_dark;
  public static int secondary_text_default_material_light;
  public static int secondary_text_disabled_material_dark;
  public static int secondary_text_disabled_material_light;
  public static int switch_thumb_disabled_material_dark;
  public static int switch_thumb_disabled_material_light;
  public static int switch_thumb_material_dark;
  public static int switch_thumb_material_light;
  public static int switch_thumb_normal_material_dark;
  public static int switch_thumb_normal_material_light;

  static {
    // This block runs once, when the JVM first initializes this class, and it runs under the JVM's
    // class-initialization lock, so every thread sees the copied values afterwards. If the source
    // fields are not compile-time constants, the first read here also initializes
    // com.baidu.brain.R$color. If that throws, the first use of this class fails with
    // ExceptionInInitializerError and every later use fails with NoClassDefFoundError. If the
    // source fields are compile-time constants, their values were fixed into this block when it
    // was compiled.
    abc_background_cache_hint_selector_material_dark = com.baidu.brain.R$color.abc_background_cache_hint_selector_material_dark;
    abc_background_cache_hint_selector_material_light = com.baidu.brain.R$color.abc_background_cache_hint_selector_material_light;
    abc_color_highlight_material = com.baidu.brain.R$color.abc_color_highlight_material;
    abc_input_method_navigation_guard = com.baidu.brain.R$color.abc_input_method_navigation_guard;
    abc_primary_text_disable_only_material_dark = com.baidu.brain.R$color.abc_primary_text_disable_only_material_dark;
    abc_primary_text_disable_only_material_light = com.baidu.brain.R$color.abc_primary_text_disable_only_material_light;
    abc_primary_text_material_dark = com.baidu.brain.R$color.abc_primary_text_material_dark;
    abc_primary_text_material_light = com.baidu.brain.R$color.abc_primary_text_material_light;
    abc_search_url_text = com.baidu.brain.R$color.abc_search_url_text;
    abc_search_url_text_normal = com.baidu.brain.R$color.abc_search_url_text_normal;
    abc_search_url_text_pressed = com.baidu.brain.R$color.abc_search_url_text_pressed;
    abc_search_url_text_selected = com.baidu.brain.R$color.abc_search_url_text_selected;
    abc_secondary_text_material_dark = com.baidu.brain.R$color.abc_secondary_text_material_dark;
    abc_secondary_text_material_light = com.baidu.brain.R$color.abc_secondary_text_material_light;
    accent_material_dark = com.baidu.brain.R$color.accent_material_dark;
    accent_material_light = com.baidu.brain.R$color.accent_material_light;
    background_floating_material_dark = com.baidu.brain.R$color.background_floating_material_dark;
    background_floating_material_light = com.baidu.brain.R$color.background_floating_material_light;
    background_material_dark = com.baidu.brain.R$color.background_material_dark;
    background_material_light = com.baidu.brain.R$color.background_material_light;
    bright_foreground_disabled_material_dark = com.baidu.brain.R$color.bright_foreground_disabled_material_dark;
    bright_foreground_disabled_material_light = com.baidu.brain.R$color.bright_foreground_disabled_material_light;
    bright_foreground_inverse_material_dark = com.baidu.brain.R$color.bright_foreground_inverse_material_dark;
    bright_foreground_inverse_material_light = com.baidu.brain.R$color.bright_foreground_inverse_material_light;
    bright_foreground_material_dark = com.baidu.brain.R$color.bright_foreground_material_dark;
    bright_foreground_material_light = com.baidu.brain.R$color.bright_foreground_material_light;
    button_material_dark = com.baidu.brain.R$color.button_material_dark;
    button_material_light = com.baidu.brain.R$color.button_material_light;
    dim_foreground_disabled_material_dark = com.baidu.brain.R$color.dim_foreground_disabled_material_dark;
    dim_foreground_disabled_material_light = com.baidu.brain.R$color.dim_foreground_disabled_material_light;
    dim_foreground_material_dark = com.baidu.brain.R$color.dim_foreground_material_dark;
    dim_foreground_material_light = com.baidu.brain.R$color.dim_foreground_material_light;
    foreground_material_dark = com.baidu.brain.R$color.foreground_material_dark;
    foreground_material_light = com.baidu.brain.R$color.foreground_material_light;
    highlighted_text_material_dark = com.baidu.brain.R$color.highlighted_text_material_dark;
    highlighted_text_material_light = com.baidu.brain.R$color.highlighted_text_material_light;
    hint_foreground_material_dark = com.baidu.brain.R$color.hint_foreground_material_dark;
    hint_foreground_material_light = com.baidu.brain.R$color.hint_foreground_material_light;
    material_blue_grey_800 = com.baidu.brain.R$color.material_blue_grey_800;
    material_blue_grey_900 = com.baidu.brain.R$color.material_blue_grey_900;
    material_blue_grey_950 = com.baidu.brain.R$color.material_blue_grey_950;
    material_deep_teal_200 = com.baidu.brain.R$color.material_deep_teal_200;
    material_deep_teal_500 = com.baidu.brain.R$color.material_deep_teal_500;
    material_grey_100 = com.baidu.brain.R$color.material_grey_100;
    material_grey_300 = com.baidu.brain.R$color.material_grey_300;
    // Fields follow the character order of their names, so grey_50 sorts after grey_300. Neither
    // declaration order nor assignment order has any effect on the values.
    material_grey_50 = com.baidu.brain.R$color.material_grey_50;
    material_grey_600 = com.baidu.brain.R$color.material_grey_600;
    material_grey_800 = com.baidu.brain.R$color.material_grey_800;
    material_grey_850 = com.baidu.brain.R$color.material_grey_850;
    material_grey_900 = com.baidu.brain.R$color.material_grey_900;
    primary_dark_material_dark = com.baidu.brain.R$color.primary_dark_material_dark;
    primary_dark_material_light = com.baidu.brain.R$color.primary_dark_material_light;
    primary_material_dark = com.baidu.brain.R$color.primary_material_dark;
    primary_material_light = com.baidu.brain.R$color.primary_material_light;
    primary_text_default_material_dark = com.baidu.brain.R$color.primary_text_default_material_dark;
    primary_text_default_material_light = com.baidu.brain.R$color.primary_text_default_material_light;
    primary_text_disabled_material_dark = com.baidu.brain.R$color.primary_text_disabled_material_dark;
    primary_text_disabled_material_light = com.baidu.brain.R$color.primary_text_disabled_material_light;
    ripple_material_dark = com.baidu.brain.R$color.ripple_material_dark;
    ripple_material_light = com.baidu.brain.R$color.ripple_material_light;
    secondary_text_default_material_dark = com.baidu.brain.R$color.secondary_text_default_material_dark;
    secondary_text_default_material_light = com.baidu.brain.R$color.secondary_text_default_material_light;
    secondary_text_disabled_material_dark = com.baidu.brain.R$color.secondary_text_disabled_material_dark;
    secondary_text_disabled_material_light = com.baidu.brain.R$color.secondary_text_disabled_material_light;
    switch_thumb_disabled_material_dark = com.baidu.brain.R$color.switch_thumb_disabled_material_dark;
    switch_thumb_disabled_material_light = com.baidu.brain.R$color.switch_thumb_disabled_material_light;
    switch_thumb_material_dark = com.baidu.brain.R$color.switch_thumb_material_dark;
    switch_thumb_material_light = com.baidu.brain.R$color.switch_thumb_material_light;
    switch_thumb_normal_material_dark = com.baidu.brain.R$color.switch_thumb_normal_material_dark;
    switch_thumb_normal_material_light = com.baidu.brain.R$color.switch_thumb_normal_material_light;
  }

  /**
   * Every member is static, so an instance carries no state. Using new runs the static block first
   * if it has not yet run. The class literal makes the JVM load Hack but does not initialize it,
   * so Hack's static code does not run here. If Hack cannot be loaded, construction throws
   * NoClassDefFoundError. The local variable is never read.
   */
  public R$color() {
    // references Hack.class on construction
    Class<Hack> c = Hack.class;
  }
}
