/*
 * Turns a byte count into a short display number plus a unit. It picks GB, MB, KB or B by
 * threshold, and the number of decimals by magnitude.
 */
package com.baidu.mobileguardian.modules.garbagecollector.util;

import java.text.DecimalFormat;

public class SizeFormatter {

    /**
     * returns the formated string array [show_string][unit_string]
     */
    public static String[] formatSize(long totalLength) {
        String[] result = new String[2];
        // Negative counts are formatted by their magnitude, so -2048 shows the same as 2048.
        if (totalLength < 0) {
            totalLength = Math.abs(totalLength);
        }
        float f;

        result[0] = "0";
        result[1] = "B";
        if (totalLength >= 1048051712L) {
            f = (float) totalLength / (float) (1024 * 1024 * 1024);
            DecimalFormat formater = chooseFormat(f);
            result[0] = formater.format(f);
            result[1] = "GB";
        } else if (totalLength >= 1023488L) {
            f = (float) totalLength / (float) (1024 * 1024);
            DecimalFormat formater = chooseFormat(f);
            result[0] = formater.format(f);
            result[1] = "MB";
        } else if (totalLength >= 1000L) {
            f = (float) totalLength / (float) (1024);
            DecimalFormat formater = chooseFormat(f);
            result[0] = formater.format(f);
            result[1] = "KB";
        } else {
            // Byte counts here are whole numbers, so any decimals added are zeros and are stripped
            // below: 5 becomes 5.00, then 5.
            DecimalFormat formater = chooseFormat(totalLength);
            result[0] = formater.format(totalLength);
            result[1] = "B";
        }
        // Drops an all-zero fraction: 2.00 becomes 2 and 12.0 becomes 12, but 1.50 stays as it is.
        if (result[0].indexOf('.') != -1) {
            if (result[0].substring(result[0].indexOf('.') + 1).equals("00")
                    || result[0].substring(result[0].indexOf('.') + 1).equals("0")) {
                result[0] = result[0].substring(0, result[0].indexOf('.'));
            }
        }
        return result;
    }

    /**
     * Uses fewer decimals as the number grows: two below 10, one below 100, none otherwise, which
     * keeps about three significant digits.
     */
    private static DecimalFormat chooseFormat(float size) {
        if (size < 10) {
            return new DecimalFormat("#0.00");
        } else if (size < 100) {
            return new DecimalFormat("#0.0");
        } else {
            return new DecimalFormat("#0");
        }
    }
}
