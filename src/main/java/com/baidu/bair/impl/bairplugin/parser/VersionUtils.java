package com.baidu.bair.impl.bairplugin.parser;

/**
 * Turns a version name into a number that orders like the version: "1.2.3" gives 1002003.
 */
public class VersionUtils {
    public static int parseVersion(String version) {
        int value = 0;
        if (version == null) {
            return value;
        }
        String[] parts = version.split("\\.");
        for (int i = 0; i < 3; i++) {
            int part = 0;
            if (i < parts.length) {
                try {
                    part = Math.min(Integer.parseInt(parts[i].trim()), 999);
                } catch (NumberFormatException e) {
                    part = 0;
                }
            }
            value = value * 1000 + part;
        }
        return value;
    }
}
