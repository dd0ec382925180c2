package com.baidu.mobileguardian.modules.deepclean.image.bitmap;

import com.baidu.bairInject.Hack;

/**
 * One queued decode. loadBitmap fills the fields after constructing it with a null tag.
 */
class LoadTask {
	public long id; // 是ID
	public int poolIndex; // 是要读取进入的pool的ID
	public String path; // 是路径
	public int size; // 是大小

	private LoadTask() {
		// 引用注入库的 Hack 类
		Class<Hack> hackClass = Hack.class;
	}

	LoadTask(ConstructorTag t) {
		this();
		// 引用注入库的 Hack 类
		Class<Hack> hackClass = Hack.class;
	}
}
