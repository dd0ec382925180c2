/*
 * Guesses the ROM family from build.prop: a ROM matches when any of its marker keys is present,
 * whatever that key's value.
 */
package com.baidu.mobileguardian.antispam.modules.permission;

import java.io.IOException;

public class RomDetector {

    private static boolean hasAnyProperty(String... properties) {
        try {
            // Reloads build.prop on every call, and a read failure reports no match.
            BuildProp prop = BuildProp.create();
            for (String property : properties) {
                // Presence alone counts, so even an empty value matches.
                if (prop.getProp(property) != null)
                    return true;
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }

    public static boolean isEmui() {
        return hasAnyProperty("ro.build.version.emui", "ro.confg.hw_systemversion");
    }

    public static boolean isMiui() {
        return hasAnyProperty("ro.miui.ui.version.code", "ro.miui.ui.version.name",
                "ro.miui.internal.storage");
    }

}
