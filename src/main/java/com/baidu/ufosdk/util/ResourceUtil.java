package com.baidu.ufosdk.util;

import android.content.Context;

/**
 * Looks resources up by name in the host app's package.
 */
public final class ResourceUtil {
	private ResourceUtil() {
	}

	public static int getAnimId(Context context, String name) {
		return context.getResources().getIdentifier(name, "anim", context.getPackageName());
	}
}
