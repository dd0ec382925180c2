/*
 * A settings subtype where disableBorder and configure both end up clearing the inherited border
 * flag and returning this instance.
 */
package com.baidu.xsecurity.common.util.log;

import com.baidu.bairInject.Hack;

/**
 * A级别日志设置
 */
public class LogSettings extends BaseLogSettings {
    public LogSettings() {
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public BaseLogSettings disableBorder() {
        return this.configure();
    }

    public LogSettings configure() {
        // Calling the base version directly keeps the disableBorder override from recursing back
        // into configure.
        super.disableBorder();
        return this;
    }
}
