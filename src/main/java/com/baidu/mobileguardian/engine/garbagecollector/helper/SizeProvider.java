package com.baidu.mobileguardian.engine.garbagecollector.helper;

/**
 * Returns a size as a long for the given path string.
 */
public interface SizeProvider {

    long getSizeOf(String path);
}
