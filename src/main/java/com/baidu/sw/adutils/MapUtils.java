package com.baidu.sw.adutils;

import java.util.Map;

/**
 * Map工具类
 */
public class MapUtils {

	/**
	 * Puts the pair unless the map is null or the key is empty.
	 */
	public static <V> boolean putMapNotEmptyKey(Map<String, V> map, String key, V value) {
		if (map == null || StringUtils.isEmpty(key)) {
			return false;
		}
		map.put(key, value);
		return true;
	}
}
