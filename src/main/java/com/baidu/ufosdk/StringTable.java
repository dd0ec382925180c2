package com.baidu.ufosdk;

import java.util.HashMap;

/**
 * The SDK's table of UI texts by number, and the colours and limit of the input page.
 */
public final class StringTable {
	/** Texts of the feedback screens, by number. */
	public static final HashMap<String, String> strings = new HashMap<String, String>();
	/** Texts of the input page, by number. */
	public static final HashMap<String, String> texts = new HashMap<String, String>();
	public static int maxTextLength = 200;
	public static int tabTextColor = 0xFF666666;
	public static int selectedTabTextColor = 0xFF2B8CE8;

	static {
		strings.put("1", "意见反馈");
		strings.put("2", "我的反馈");
		strings.put("3", "继续反馈");
		strings.put("4", "复制");
		strings.put("5", "网络不给力，点击重试");
		strings.put("6", "加载中…");
		strings.put("7", "暂无反馈");
		strings.put("8", "常见问题");
		strings.put("18", "反馈服务暂时连接不上，请稍后再试");
		texts.put("1", "常见问题");
		texts.put("2", "我要反馈");
		texts.put("3", "请描述您遇到的问题");
		texts.put("4", "联系方式（QQ/手机/邮箱，选填）");
		texts.put("5", "提交");
		texts.put("6", "返回");
		texts.put("7", "我的反馈");
		texts.put("8", "内容需4到" + maxTextLength + "字");
		texts.put("9", "提交失败，请稍后再试");
		texts.put("10", "提交成功");
		texts.put("18", "网络不可用，请检查网络设置");
		texts.put("27", "字");
	}

	private StringTable() {
	}
}
