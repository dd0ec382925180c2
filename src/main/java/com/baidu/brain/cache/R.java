package com.baidu.brain.cache;

public final class R {
}
