package com.baidu.bair.impl.svc.userknrl.log.core;

class PublicLoggerHolder {
	static final PublicLogger instance = new PublicLogger();
}
