/*
 * Follows the same border-clearing arrangement as LogSettings, adding two integer fields that
 * start at 3 and 0. The disableBorder override routes through configure, which calls the base
 * version directly, so the two never recurse.
 */
package com.baidu.xsecurity.common.util.log;

import com.baidu.bairInject.Hack;

/**
 * B级别日志设置
 */
public class LogSettingsLite extends BaseLogSettings {

    private int methodCount = 3;
    private int stackOffset = 0;

    public LogSettingsLite() {
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public BaseLogSettings disableBorder() {
        return this.configure();
    }

    public LogSettingsLite configure() {
        super.disableBorder();
        return this ;
    }

}
