/*
 * Supplies an array of path strings to its callers.
 */
package com.baidu.mobileguardian.engine.garbagecollector.helper;

public interface PathProvider {

    String[] getPaths();
}
