package com.baidu.sw.adutils;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具类
 */
public class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Splits on the separator and keeps empty items: "a;;b" gives ["a", "", "b"]. Null or empty
	 * input gives an empty list.
	 */
	public static List<String> stringToList(String str, char separator) {
		List<String> list = new ArrayList<String>();
		if (isEmpty(str)) {
			return list;
		}
		int start = 0;
		int index;
		while ((index = str.indexOf(separator, start)) >= 0) {
			list.add(str.substring(start, index));
			start = index + 1;
		}
		list.add(str.substring(start));
		return list;
	}
}
