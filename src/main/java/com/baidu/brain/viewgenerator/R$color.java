package com.baidu.brain.viewgenerator;

import com.baidu.bairInject.Hack;

/**
 * Mirrors the color resource IDs of com.baidu.brain.R$color under this package, one field per
 * name. Each field holds the int ID read from the source class, not a color value. Every name must
 * also exist in the source class, or this file stops compiling. A color added to the source does
 * not appear here until a matching field is added.
 */
public final class R$color {
    /**
     * Reading a field never runs this constructor, so the Hack reference below takes effect only
     * when an instance is created. Evaluating a class literal loads Hack but does not run its
     * static initializer. If Hack cannot be loaded, the constructor throws NoClassDefFoundError.
     */
    public R$color() {
        // References the injected Hack class
        Class hackClass = Hack.class;
    }

    /**
     * These fields are static but not final, so they are not compile-time constants. They cannot
     * serve as switch case labels or annotation values, and any code can reassign them. Each is
     * copied once, in the order written, when this class initializes, so a later change to the
     * source field is not seen here. Unless the source field is itself a constant, the first
     * access also initializes com.baidu.brain.R$color. A failure there leaves every field in this
     * class unusable.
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
    /**
     * Entries are sorted by name as text, not by number, so _100 sits before _20. Keep new fields
     * in the same text order so the list stays easy to compare with the source.
     */
    public static int common_c1 = com.baidu.brain.R$color.common_c1;
    /**
     * common_c1 and common_c4 each carry ten transparent steps, 10 to 100 in tens. Nothing here
     * keeps the two series in step, so a step added to one is not mirrored in the other.
     */
    public static int common_c1_transparent_10 = com.baidu.brain.R$color.common_c1_transparent_10;
    public static int common_c1_transparent_100 = com.baidu.brain.R$color.common_c1_transparent_100;
    public static int common_c1_transparent_20 = com.baidu.brain.R$color.common_c1_transparent_20;
    public static int common_c1_transparent_30 = com.baidu.brain.R$color.common_c1_transparent_30;
    public static int common_c1_transparent_40 = com.baidu.brain.R$color.common_c1_transparent_40;
    public static int common_c1_transparent_50 = com.baidu.brain.R$color.common_c1_transparent_50;
    public static int common_c1_transparent_60 = com.baidu.brain.R$color.common_c1_transparent_60;
    public static int common_c1_transparent_70 = com.baidu.brain.R$color.common_c1_transparent_70;
    public static int common_c1_transparent_80 = com.baidu.brain.R$color.common_c1_transparent_80;
    public static int common_c1_transparent_90 = com.baidu.brain.R$color.common_c1_transparent_90;
    public static int common_c2 = com.baidu.brain.R$color.common_c2;
    public static int common_c3 = com.baidu.brain.R$color.common_c3;
    public static int common_c4 = com.baidu.brain.R$color.common_c4;
    public static int common_c4_transparent_10 = com.baidu.brain.R$color.common_c4_transparent_10;
    public static int common_c4_transparent_100 = com.baidu.brain.R$color.common_c4_transparent_100;
    public static int common_c4_transparent_20 = com.baidu.brain.R$color.common_c4_transparent_20;
    public static int common_c4_transparent_30 = com.baidu.brain.R$color.common_c4_transparent_30;
    public static int common_c4_transparent_40 = com.baidu.brain.R$color.common_c4_transparent_40;
    public static int common_c4_transparent_50 = com.baidu.brain.R$color.common_c4_transparent_50;
    public static int common_c4_transparent_60 = com.baidu.brain.R$color.common_c4_transparent_60;
    public static int common_c4_transparent_70 = com.baidu.brain.R$color.common_c4_transparent_70;
    public static int common_c4_transparent_80 = com.baidu.brain.R$color.common_c4_transparent_80;
    public static int common_c4_transparent_90 = com.baidu.brain.R$color.common_c4_transparent_90;
    public static int common_c5 = com.baidu.brain.R$color.common_c5;
    public static int common_c6 = com.baidu.brain.R$color.common_c6;
    public static int common_c7 = com.baidu.brain.R$color.common_c7;
    public static int common_c8 = com.baidu.brain.R$color.common_c8;
    public static int common_c9 = com.baidu.brain.R$color.common_c9;
    public static int common_cb = com.baidu.brain.R$color.common_cb;
    public static int common_cg = com.baidu.brain.R$color.common_cg;
    public static int common_cr = com.baidu.brain.R$color.common_cr;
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
     * Like every other entry, this one is only an alias. Removing the name from the source class
     * breaks compilation here rather than failing at run time.
     */
    public static int trojan_scan_finish_advance_scan_green = com.baidu.brain.R$color.trojan_scan_finish_advance_scan_green;
}
