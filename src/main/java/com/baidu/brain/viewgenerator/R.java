package com.baidu.brain.viewgenerator;

public final class R {}
