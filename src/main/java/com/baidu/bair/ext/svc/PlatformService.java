package com.baidu.bair.ext.svc;

/**
 * BairFacade 的别名
 */
public class PlatformService extends BairFacade {
	private static final PlatformService INSTANCE = new PlatformService();

	public static PlatformService getInstance() {
		return INSTANCE;
	}
}
