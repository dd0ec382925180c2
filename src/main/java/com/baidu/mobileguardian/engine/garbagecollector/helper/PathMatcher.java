/*
 * Tests a path against suffix and prefix rules, each answered with a boolean.
 */
package com.baidu.mobileguardian.engine.garbagecollector.helper;

public interface PathMatcher {

    boolean matchesSuffix(String path);

    boolean matchesPrefix(String path);
}
