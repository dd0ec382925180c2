package com.baidu.brain.cardprovider;

import com.baidu.bairInject.Hack;

/**
 * Each field copies the field of the same name from com.baidu.brain.R$color, so code in this
 * package can use these color ids through the short R$color name. An entry added or renamed here
 * needs a matching field in com.baidu.brain.R$color, or this class stops compiling.
 */
public final class R$color {
    /**
     * These fields are static but not final, so they are not constant expressions and cannot be
     * used as case labels in a switch. Their initializers run in textual order when this class is
     * first initialized. The int is copied at that moment, so a later write to the source field is
     * not seen here, and a write here never reaches the source.
     */
    public static int abc_background_cache_hint_selector_material_dark = com.baidu.brain.R$color.abc_background_cache_hint_selector_material_dark;
    public static int abc_background_cache_hint_selector_material_light = com.baidu.brain.R$color.abc_background_cache_hint_selector_material_light;
    public static int abc_color_highlight_material = com.baidu.brain.R$color.abc_color_highlight_material;
    public static int abc_input_method_navigation_guard = com.baidu.brain.R$color.abc_input_method_navigation_guard;
    public static int abc_primary_text_disable_only_material_dark = com.baidu.brain.R$color.abc_primary_text_disable_only_material_dark;
    public static int abc_primary_text_disable_only_material_light = com.baidu.brain.R$color.abc_primary_text_disable_only_material_light;
    public static int abc_primary_text_material_dark = com.baidu.brain.R$color.abc_primary_text_material_dark;
    public static int abc_primary_text_material_light = com.baidu.brain.R$color.abc_primary_text_material_light;
    public static int abc_search_url_text = com.baidu.brain.R$color.abc_search_url_text;
    public static int abc_search_url_text_normal = com.baidu.brain.R$color.abc_search_url_text_normal;
    public static int abc_search_url_text_pressed = com.baidu.brain.R$color.abc_search_url_text_pressed;
    public static int abc_search_url_text_selected = com.baidu.brain.R$color.abc_search_url_text_selected;
    public static int abc_secondary_text_material_dark = com.baidu.brain.R$color.abc_secondary_text_material_dark;
    public static int abc_secondary_text_material_light = com.baidu.brain.R$color.abc_secondary_text_material_light;
    public static int accent_material_dark = com.baidu.brain.R$color.accent_material_dark;
    public static int accent_material_light = com.baidu.brain.R$color.accent_material_light;
    public static int background_floating_material_dark = com.baidu.brain.R$color.background_floating_material_dark;
    public static int background_floating_material_light = com.baidu.brain.R$color.background_floating_material_light;
    public static int background_material_dark = com.baidu.brain.R$color.background_material_dark;
    public static int background_material_light = com.baidu.brain.R$color.background_material_light;
    public static int bright_foreground_disabled_material_dark = com.baidu.brain.R$color.bright_foreground_disabled_material_dark;
    public static int bright_foreground_disabled_material_light = com.baidu.brain.R$color.bright_foreground_disabled_material_light;
    public static int bright_foreground_inverse_material_dark = com.baidu.brain.R$color.bright_foreground_inverse_material_dark;
    public static int bright_foreground_inverse_material_light = com.baidu.brain.R$color.bright_foreground_inverse_material_light;
    public static int bright_foreground_material_dark = com.baidu.brain.R$color.bright_foreground_material_dark;
    public static int bright_foreground_material_light = com.baidu.brain.R$color.bright_foreground_material_light;
    public static int button_material_dark = com.baidu.brain.R$color.button_material_dark;
    public static int button_material_light = com.baidu.brain.R$color.button_material_light;
    public static int dim_foreground_disabled_material_dark = com.baidu.brain.R$color.dim_foreground_disabled_material_dark;
    public static int dim_foreground_disabled_material_light = com.baidu.brain.R$color.dim_foreground_disabled_material_light;
    public static int dim_foreground_material_dark = com.baidu.brain.R$color.dim_foreground_material_dark;
    public static int dim_foreground_material_light = com.baidu.brain.R$color.dim_foreground_material_light;
    public static int foreground_material_dark = com.baidu.brain.R$color.foreground_material_dark;
    public static int foreground_material_light = com.baidu.brain.R$color.foreground_material_light;
    public static int highlighted_text_material_dark = com.baidu.brain.R$color.highlighted_text_material_dark;
    public static int highlighted_text_material_light = com.baidu.brain.R$color.highlighted_text_material_light;
    public static int hint_foreground_material_dark = com.baidu.brain.R$color.hint_foreground_material_dark;
    public static int hint_foreground_material_light = com.baidu.brain.R$color.hint_foreground_material_light;
    public static int material_blue_grey_800 = com.baidu.brain.R$color.material_blue_grey_800;
    public static int material_blue_grey_900 = com.baidu.brain.R$color.material_blue_grey_900;
    public static int material_blue_grey_950 = com.baidu.brain.R$color.material_blue_grey_950;
    public static int material_deep_teal_200 = com.baidu.brain.R$color.material_deep_teal_200;
    public static int material_deep_teal_500 = com.baidu.brain.R$color.material_deep_teal_500;
    public static int material_grey_100 = com.baidu.brain.R$color.material_grey_100;
    public static int material_grey_300 = com.baidu.brain.R$color.material_grey_300;
    public static int material_grey_50 = com.baidu.brain.R$color.material_grey_50;
    public static int material_grey_600 = com.baidu.brain.R$color.material_grey_600;
    public static int material_grey_800 = com.baidu.brain.R$color.material_grey_800;
    public static int material_grey_850 = com.baidu.brain.R$color.material_grey_850;
    public static int material_grey_900 = com.baidu.brain.R$color.material_grey_900;
    public static int primary_dark_material_dark = com.baidu.brain.R$color.primary_dark_material_dark;
    public static int primary_dark_material_light = com.baidu.brain.R$color.primary_dark_material_light;
    public static int primary_material_dark = com.baidu.brain.R$color.primary_material_dark;
    public static int primary_material_light = com.baidu.brain.R$color.primary_material_light;
    public static int primary_text_default_material_dark = com.baidu.brain.R$color.primary_text_default_material_dark;
    public static int primary_text_default_material_light = com.baidu.brain.R$color.primary_text_default_material_light;
    public static int primary_text_disabled_material_dark = com.baidu.brain.R$color.primary_text_disabled_material_dark;
    public static int primary_text_disabled_material_light = com.baidu.brain.R$color.primary_text_disabled_material_light;
    public static int ripple_material_dark = com.baidu.brain.R$color.ripple_material_dark;
    public static int ripple_material_light = com.baidu.brain.R$color.ripple_material_light;
    public static int secondary_text_default_material_dark = com.baidu.brain.R$color.secondary_text_default_material_dark;
    public static int secondary_text_default_material_light = com.baidu.brain.R$color.secondary_text_default_material_light;
    public static int secondary_text_disabled_material_dark = com.baidu.brain.R$color.secondary_text_disabled_material_dark;
    public static int secondary_text_disabled_material_light = com.baidu.brain.R$color.secondary_text_disabled_material_light;
    public static int switch_thumb_disabled_material_dark = com.baidu.brain.R$color.switch_thumb_disabled_material_dark;
    public static int switch_thumb_disabled_material_light = com.baidu.brain.R$color.switch_thumb_disabled_material_light;
    public static int switch_thumb_material_dark = com.baidu.brain.R$color.switch_thumb_material_dark;
    public static int switch_thumb_material_light = com.baidu.brain.R$color.switch_thumb_material_light;
    public static int switch_thumb_normal_material_dark = com.baidu.brain.R$color.switch_thumb_normal_material_dark;
    public static int switch_thumb_normal_material_light = com.baidu.brain.R$color.switch_thumb_normal_material_light;

    /**
     * The class has no instance state. Running new still triggers class initialization, which
     * copies every id above before this body runs.
     */
    public R$color() {
        // The class literal makes this constructor refer to Hack. Evaluating a class literal loads
        // Hack but does not run its static initializer, and it does not change any color field.
        Class<Hack> hackClass = Hack.class;
    }
}
