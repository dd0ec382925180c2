/*
 * Checks the JVM default locale against simplified Chinese, traditional Chinese, Hong Kong and
 * English, reading Locale.getDefault() again on each call.
 */
package com.baidu.sw.adutils;

import com.baidu.bairInject.Hack;

import java.util.Locale;

public class LangUtils {
	public LangUtils() {
		// Keeps a reference to the Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 
	 * @return 是否为简体中文
	 */
	public static boolean isLocalLanguageZH() {
		// Locale.CHINESE has no country, so a plain "zh" default also counts as simplified.
		return Locale.getDefault().equals(Locale.SIMPLIFIED_CHINESE)
				|| Locale.getDefault().equals(Locale.CHINESE) ? true : false;
	}

	/**
	 * 
	 * @return 是否为繁体中文
	 */
	public static boolean isLocalLanguageTW() {
		return Locale.getDefault().equals(Locale.TRADITIONAL_CHINESE) ? true
				: false;
	}

	/**
	 * 
	 * @return 是否为香港繁体中文
	 */
	public static boolean isLocalLanguageHK() {
		// Equality needs exactly language zh and country HK.
		return Locale.getDefault().equals(new Locale("zh", "HK")) ? true
				: false;
	}

	/**
	 * 
	 * @return 是否为英文
	 */
	public static boolean isLocalLanguageEN() {
		// Only the language is compared, so en_US and en_GB both match.
		return Locale.getDefault().getLanguage().equalsIgnoreCase("en") ? true
				: false;
	}
}
