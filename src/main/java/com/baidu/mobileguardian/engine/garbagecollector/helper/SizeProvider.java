package com.baidu.mobileguardian.engine.garbagecollector.helper;

/**
 * Returns the size of an app's cache, given the app's package name.
 */
public interface SizeProvider {

    long getSizeOf(String path);
}
