/*
 * Holds the single StatsCounter; the class is loaded on the first getInstance call, and its static
 * initializer creates the instance once.
 */
package com.baidu.bair.impl.svc.c.f.updater;

class StatsHolder {
    final static StatsCounter instance = new StatsCounter();
}
