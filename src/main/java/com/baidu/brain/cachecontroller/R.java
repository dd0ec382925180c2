package com.baidu.brain.cachecontroller;

public final class R {
	
}
