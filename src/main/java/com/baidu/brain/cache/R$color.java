package com.baidu.brain.cache;

import com.baidu.bairInject.Hack;

/**
 * Mirrors com.baidu.brain.R.color into the package com.baidu.brain.cache, one int field per entry
 * under the same name. Every name here must also exist in com.baidu.brain.R.color, so renaming or
 * removing an entry there stops this file compiling until the matching line is changed as well.
 */
public final class R$color {
    public R$color() {
        // Evaluating the class literal makes the runtime load Hack whenever an instance is built,
        // but Hack's static initializer does not run. If Hack is absent at run time, this
        // constructor throws NoClassDefFoundError. The local variable itself is never read.
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * These fields are static but not final, so none of them is a compile-time constant and none
     * can serve as a switch case label. Each one is filled once, by copying the int from the
     * source field, when this class is first initialized. A later write to the source field does
     * not reach the copy here. Any code may also reassign a field here, and readers then see that
     * value instead of the source's.
     */
    public static int abc_background_cache_hint_selector_material_dark = com.baidu.brain.R.color.abc_background_cache_hint_selector_material_dark;
    /**
     * No initializer reads another field of this class. Their textual order, which is the order
     * they run in, therefore has no effect on the values, and lines can be added, removed or
     * sorted independently.
     */
    public static int abc_background_cache_hint_selector_material_light = com.baidu.brain.R.color.abc_background_cache_hint_selector_material_light;
    public static int abc_color_highlight_material = com.baidu.brain.R.color.abc_color_highlight_material;
    public static int abc_input_method_navigation_guard = com.baidu.brain.R.color.abc_input_method_navigation_guard;
    public static int abc_primary_text_disable_only_material_dark = com.baidu.brain.R.color.abc_primary_text_disable_only_material_dark;
    public static int abc_primary_text_disable_only_material_light = com.baidu.brain.R.color.abc_primary_text_disable_only_material_light;
    public static int abc_primary_text_material_dark = com.baidu.brain.R.color.abc_primary_text_material_dark;
    public static int abc_primary_text_material_light = com.baidu.brain.R.color.abc_primary_text_material_light;
    public static int abc_search_url_text = com.baidu.brain.R.color.abc_search_url_text;
    public static int abc_search_url_text_normal = com.baidu.brain.R.color.abc_search_url_text_normal;
    public static int abc_search_url_text_pressed = com.baidu.brain.R.color.abc_search_url_text_pressed;
    public static int abc_search_url_text_selected = com.baidu.brain.R.color.abc_search_url_text_selected;
    public static int abc_secondary_text_material_dark = com.baidu.brain.R.color.abc_secondary_text_material_dark;
    public static int abc_secondary_text_material_light = com.baidu.brain.R.color.abc_secondary_text_material_light;
    public static int accent_material_dark = com.baidu.brain.R.color.accent_material_dark;
    public static int accent_material_light = com.baidu.brain.R.color.accent_material_light;
    public static int background_floating_material_dark = com.baidu.brain.R.color.background_floating_material_dark;
    public static int background_floating_material_light = com.baidu.brain.R.color.background_floating_material_light;
    public static int background_material_dark = com.baidu.brain.R.color.background_material_dark;
    public static int background_material_light = com.baidu.brain.R.color.background_material_light;
    public static int bright_foreground_disabled_material_dark = com.baidu.brain.R.color.bright_foreground_disabled_material_dark;
    public static int bright_foreground_disabled_material_light = com.baidu.brain.R.color.bright_foreground_disabled_material_light;
    public static int bright_foreground_inverse_material_dark = com.baidu.brain.R.color.bright_foreground_inverse_material_dark;
    public static int bright_foreground_inverse_material_light = com.baidu.brain.R.color.bright_foreground_inverse_material_light;
    public static int bright_foreground_material_dark = com.baidu.brain.R.color.bright_foreground_material_dark;
    public static int bright_foreground_material_light = com.baidu.brain.R.color.bright_foreground_material_light;
    public static int button_material_dark = com.baidu.brain.R.color.button_material_dark;
    public static int button_material_light = com.baidu.brain.R.color.button_material_light;
    public static int dim_foreground_disabled_material_dark = com.baidu.brain.R.color.dim_foreground_disabled_material_dark;
    public static int dim_foreground_disabled_material_light = com.baidu.brain.R.color.dim_foreground_disabled_material_light;
    public static int dim_foreground_material_dark = com.baidu.brain.R.color.dim_foreground_material_dark;
    public static int dim_foreground_material_light = com.baidu.brain.R.color.dim_foreground_material_light;
    public static int foreground_material_dark = com.baidu.brain.R.color.foreground_material_dark;
    public static int foreground_material_light = com.baidu.brain.R.color.foreground_material_light;
    public static int highlighted_text_material_dark = com.baidu.brain.R.color.highlighted_text_material_dark;
    public static int highlighted_text_material_light = com.baidu.brain.R.color.highlighted_text_material_light;
    public static int hint_foreground_material_dark = com.baidu.brain.R.color.hint_foreground_material_dark;
    public static int hint_foreground_material_light = com.baidu.brain.R.color.hint_foreground_material_light;
    public static int material_blue_grey_800 = com.baidu.brain.R.color.material_blue_grey_800;
    public static int material_blue_grey_900 = com.baidu.brain.R.color.material_blue_grey_900;
    public static int material_blue_grey_950 = com.baidu.brain.R.color.material_blue_grey_950;
    public static int material_deep_teal_200 = com.baidu.brain.R.color.material_deep_teal_200;
    public static int material_deep_teal_500 = com.baidu.brain.R.color.material_deep_teal_500;
    public static int material_grey_100 = com.baidu.brain.R.color.material_grey_100;
    public static int material_grey_300 = com.baidu.brain.R.color.material_grey_300;
    public static int material_grey_50 = com.baidu.brain.R.color.material_grey_50;
    public static int material_grey_600 = com.baidu.brain.R.color.material_grey_600;
    public static int material_grey_800 = com.baidu.brain.R.color.material_grey_800;
    public static int material_grey_850 = com.baidu.brain.R.color.material_grey_850;
    public static int material_grey_900 = com.baidu.brain.R.color.material_grey_900;
    public static int primary_dark_material_dark = com.baidu.brain.R.color.primary_dark_material_dark;
    public static int primary_dark_material_light = com.baidu.brain.R.color.primary_dark_material_light;
    public static int primary_material_dark = com.baidu.brain.R.color.primary_material_dark;
    public static int primary_material_light = com.baidu.brain.R.color.primary_material_light;
    public static int primary_text_default_material_dark = com.baidu.brain.R.color.primary_text_default_material_dark;
    public static int primary_text_default_material_light = com.baidu.brain.R.color.primary_text_default_material_light;
    public static int primary_text_disabled_material_dark = com.baidu.brain.R.color.primary_text_disabled_material_dark;
    public static int primary_text_disabled_material_light = com.baidu.brain.R.color.primary_text_disabled_material_light;
    public static int ripple_material_dark = com.baidu.brain.R.color.ripple_material_dark;
    public static int ripple_material_light = com.baidu.brain.R.color.ripple_material_light;
    public static int secondary_text_default_material_dark = com.baidu.brain.R.color.secondary_text_default_material_dark;
    public static int secondary_text_default_material_light = com.baidu.brain.R.color.secondary_text_default_material_light;
    public static int secondary_text_disabled_material_dark = com.baidu.brain.R.color.secondary_text_disabled_material_dark;
    public static int secondary_text_disabled_material_light = com.baidu.brain.R.color.secondary_text_disabled_material_light;
    public static int switch_thumb_disabled_material_dark = com.baidu.brain.R.color.switch_thumb_disabled_material_dark;
    public static int switch_thumb_disabled_material_light = com.baidu.brain.R.color.switch_thumb_disabled_material_light;
    public static int switch_thumb_material_dark = com.baidu.brain.R.color.switch_thumb_material_dark;
    public static int switch_thumb_material_light = com.baidu.brain.R.color.switch_thumb_material_light;
    public static int switch_thumb_normal_material_dark = com.baidu.brain.R.color.switch_thumb_normal_material_dark;
    public static int switch_thumb_normal_material_light = com.baidu.brain.R.color.switch_thumb_normal_material_light;
}
