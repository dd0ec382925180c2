/*
 * Stores the last tag passed to provide in a static field shared by all instances. It always hands
 * back the one static LogSettings, so every caller configures the same object.
 */
package com.baidu.xsecurity.common.util.log;

import com.baidu.bairInject.Hack;

/**
 * A级别日志
 *
 */

public class TagLoggerA implements SettingsProvider<LogSettings>{

    private static String tag = "PRETTYLOGGER";

    private static final LogSettings settings = new LogSettings();

    private static final ThreadLocal<String> threadTag = new ThreadLocal<>();

    public TagLoggerA() {
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public LogSettings provide(String tag) {
        return setTag(tag);
    }
    public LogSettings setTag(String tag) {
        if (tag == null) {
            throw new NullPointerException("tag may not be null");
        }
        // A tag that is empty after trimming, such as "  ", is rejected with
        // IllegalStateException, and null with NullPointerException; neither changes the stored
        // tag.
        if (tag.trim().length() == 0) {
            throw new IllegalStateException("tag may not be empty");
        }
        TagLoggerA.tag = tag;
        return settings;
    }
}
