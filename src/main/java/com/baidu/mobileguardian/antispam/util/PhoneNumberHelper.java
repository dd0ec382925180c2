/*
 * Normalizes and formats Chinese phone numbers for display, turns Chinese text into pinyin or
 * pinyin initials with pinyin4j, and scans running processes for a set of package-name prefixes.
 * formatPhoneNumber calls normalizePhoneNumber first, so spacing is always applied to a number
 * already stripped of whitespace, country code and one dial prefix. The pinyin and process methods
 * stand alone.
 */
package com.baidu.mobileguardian.antispam.util;

import android.app.ActivityManager;
import android.content.Context;

import com.baidu.mobileguardian.common.utils.SystemServiceUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.text.Collator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PhoneNumberHelper {

    /** Five-digit dial prefixes stripped from the front of a number. */
    private static final Set<String> prefixSet = new DialPrefixSet();

    /**
     * A null or empty input is returned unchanged. Example: "+86 138 0013 8000" loses its
     * whitespace to become "+8613800138000"; the first '6' is at index 2, so the substring from 3
     * gives "13800138000". For "0086…" the first '6' is at index 3. At most one five-digit prefix
     * is stripped, and only after the country code is removed.
     */
    public static String normalizePhoneNumber(String raw) {
        if (raw == null || raw.isEmpty()) {
            return raw;
        }
        String num;
        // The pattern matches every run of whitespace, including tabs and newlines, and not only
        // spaces.
        num = raw.replaceAll("\\s*", "");
        if (num.startsWith("+86") || num.startsWith("0086")) {
            num = num.substring(num.indexOf('6') + 1);
        }
        if (num.length() > 5 && prefixSet.contains(num.substring(0, 5))) {
            num = num.substring(5);
        }

        return num;
    }

    /**
     * A null input makes normalizedNumber null, and length() then throws NullPointerException.
     * With an area string: "13800138000" becomes "138 0013 8000"; "01012345678" becomes "010
     * 12345678" (second digit 1 or 2 gives a three-digit area code); "07551234567" becomes "0755
     * 1234567". Without one, only ten-digit 400 or 800 numbers are spaced, as in "400 123 4567".
     * Any other number comes back normalized but not spaced.
     */
    public static String formatPhoneNumber(String unformatNumber, String areaString) {
        String normalizedNumber = normalizePhoneNumber(unformatNumber);
        if (areaString != null && areaString.length() > 0) {
            if (normalizedNumber.length() == 11 && normalizedNumber.charAt(0) == '1') {
                normalizedNumber = normalizedNumber.substring(0, 3) + " "
                        + normalizedNumber.substring(3, 7) + " " + normalizedNumber.substring(7, 11);
            } else if (normalizedNumber.length() > 4 && normalizedNumber.charAt(0) == '0') {
                if (normalizedNumber.charAt(1) == '1' || normalizedNumber.charAt(1) == '2') {
                    normalizedNumber = normalizedNumber.substring(0, 3) + " " + normalizedNumber.substring(3, normalizedNumber.length());
                } else {
                    normalizedNumber = normalizedNumber.substring(0, 4) + " " + normalizedNumber.substring(4, normalizedNumber.length());
                }
            }
        } else {
            if ((normalizedNumber.length() == 10)
                    && (normalizedNumber.substring(0, 3).equals("400") || normalizedNumber.substring(0, 3).equals("800"))) {
                normalizedNumber = normalizedNumber.substring(0, 3) + " " + normalizedNumber.substring(3, 6) + " " + normalizedNumber.substring(6, 10);
            }
        }

        return normalizedNumber;
    }

    static Collator chineseCollator = Collator.getInstance(Locale.CHINA);

    /**
     * Trims the input, then replaces each character in U+4E00–U+9FA5 with its first pinyin
     * reading, in upper case without tone marks and with ü written as v. Every other character is
     * copied as is, so a character with several readings always takes the first one.
     */
    public static String toPinyin(String string) {
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

        string = string.trim();
        char[] chars = string.toCharArray();
        String pinyin = "";

        try {
            int length = chars.length;
            for (int i = 0; i < length; i++) {
                char target = chars[i];

                String[] pyCodes = null;
                if (Character.toString(target).matches("[\u4e00-\u9fa5]+")) {
                    pyCodes = PinyinHelper.toHanyuPinyinStringArray(target, defaultFormat);
                    pinyin += pyCodes[0];
                } else {
                    pinyin = pinyin + Character.toString(target);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return pinyin;
    }

    /**
     * Each character above 128 adds the first letter of its first reading, and is skipped if
     * pinyin4j returns null. Other characters are copied, and the \W pass then removes everything
     * outside letters, digits and underscore. Example: "张三-Li" becomes "ZS-Li" and then "ZSLi".
     */
    public static String toPinyinInitials(String string) {
        StringBuffer buffer = new StringBuffer();
        char [] c = string.toCharArray();

        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (char c1 : c) {
            // Character 128 itself takes the ASCII branch and is then removed by the \W pass.
            if (c1 > 128) {
                try {
                    String []acronyms = PinyinHelper.toHanyuPinyinStringArray(c1, defaultFormat);

                    if (acronyms != null) {
                        buffer.append(acronyms[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                buffer.append(c1);
            }
        }
        String pinyinInitials = buffer.toString().replaceAll("\\W","").trim();
        return pinyinInitials;
    }

    /**
     * Returns true at the first process whose name starts with any of the five prefixes. A prefix
     * match also catches secondary processes whose names extend the package name.
     */
    public static boolean isSecurityAppRunning(Context context) {
        List<ActivityManager.RunningAppProcessInfo> rs = SystemServiceUtils
                .getRunningAppProcesses((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));

        for (ActivityManager.RunningAppProcessInfo app : rs) {
            if (app.processName.startsWith("com.qihoo360.mobilesafe")
                    || app.processName.startsWith("com.cootek.smartdialer")
                    || app.processName.startsWith("com.sg.sledog")
                    || app.processName.startsWith("cn.opda.a.phonoalbumshoushou")
                    || app.processName.startsWith("com.tencent.qqpimsecure")
                ) {
                return true;
            }
        }
        return false;
    }
}
