/*
 * Holds two display flags for log output; disableBorder clears the border flag and returns the
 * same object so calls can be chained.
 */
package com.baidu.xsecurity.common.util.log;

import com.baidu.bairInject.Hack;

/**
 * 自定义Log设置抽象类
 *
 */
public abstract class BaseLogSettings {

    private boolean showThreadInfo = false;

    private boolean showBorder = true;

    public BaseLogSettings() {
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    public BaseLogSettings disableBorder() {
        showBorder = false;
        return this;
    }

}
