package com.baidu.brain.cachecontroller;

import com.baidu.bairInject.Hack;

/**
 * Each field mirrors the same-named field of com.baidu.brain.R$color and holds the same int. A new
 * entry here needs a field of exactly the same name in that class, or this file won't compile.
 * Renaming one side alone breaks the link.
 */
public final class R$color
{

    /**
     * These fields are static but not final, so they aren't constant expressions. Callers can't
     * use them as switch case labels or annotation values, and each use reads the field at run
     * time instead of inlining a number. The int is copied once, when this class is initialized.
     * Later writes to the source field aren't seen here, and writes here, which any code may make
     * since the fields are public, don't reach the source.
     */
    public static int abc_background_cache_hint_selector_material_dark = com.baidu.brain.R$color.abc_background_cache_hint_selector_material_dark;
    /**
     * Static initializers run in textual order, but each line reads only a field of another class
     * and never a field declared above it, so reordering or sorting these entries leaves every
     * value unchanged.
     */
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
     * Calling this constructor first initializes R$color if that hasn't happened yet, which copies
     * all the fields above and initializes the source class. The class literal below refers to
     * Hack without initializing it, so Hack's static initializer isn't run by this line.
     */
    public R$color()
    {
        // Touches the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
