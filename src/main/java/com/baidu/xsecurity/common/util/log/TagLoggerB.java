/*
 * Keeps the most recent tag passed to provide in one static field and returns a single shared
 * LogSettingsLite. State set through any instance is therefore seen by all of them.
 */
package com.baidu.xsecurity.common.util.log;

import com.baidu.bairInject.Hack;

/**
 * B级别日志
 *
 */
public class TagLoggerB implements SettingsProvider<LogSettingsLite> {

    private static String tag = "PRETTYLOGGER";

    private static final LogSettingsLite settings = new LogSettingsLite();

    private static final ThreadLocal<String> threadTag = new ThreadLocal<>();

    private static final ThreadLocal<Integer> callDepth = new ThreadLocal<>();

    public TagLoggerB() {
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public LogSettingsLite provide(String tag) {
        return setTag(tag);
    }

    /**
     * The checks run before the assignment, so a rejected tag (null, or blank such as a lone tab)
     * leaves the previous tag in place; until a valid tag arrives, the field keeps its initial
     * value.
     */
    public LogSettingsLite setTag(String tag) {
        if (tag == null) {
            throw new NullPointerException("tag may not be null");
        }
        if (tag.trim().length() == 0) {
            throw new IllegalStateException("tag may not be empty");
        }
        TagLoggerB.tag = tag;
        return settings;
    }
}
