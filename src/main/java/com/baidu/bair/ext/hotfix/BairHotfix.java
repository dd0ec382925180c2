package com.baidu.bair.ext.hotfix;

import android.content.Context;

import com.baidu.bair.impl.hotfix.HotfixManager;

/**
 * 外部引用的热修复初始化
 */
public class BairHotfix {

	/**
	 * 初始化可用的补丁，比如在Application的callback中调用<br>
	 * BairHotfix.init(context);
	 *
	 * @param context Application级别的读取context
	 */
	public static void init(Context context) {
		// Only the first getInstance call passes the context; the later ones pass null. Dex
		// injection comes before initAndLoad.
		HotfixManager.getInstance(context).injectHackDex();
		HotfixManager.getInstance(null).initAndLoad();
	}

	/**
	 * 获取当前的使用的版本号（key）
	 *
	 * @return String 版本的字符串key
	 */
	public static String getCurVersionName() {
		// Call after init.
		return HotfixManager.getInstance(null).getCurrentVersion();
	}

}
