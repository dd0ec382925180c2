package com.baidu.bair.ext.svc;

import android.content.Context;

/**
 * 服务接入点：框架注册后先 init，退出时 release
 */
public interface ServiceHandle {
	int init(Context context);

	void release();
}
