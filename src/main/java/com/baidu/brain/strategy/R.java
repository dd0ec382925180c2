package com.baidu.brain.strategy;

public final class R {
}
