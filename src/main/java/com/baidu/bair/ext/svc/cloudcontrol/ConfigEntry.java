/*
 * Plain holder for a type, a version and a text value, all public and still mutable after
 * construction.
 */
package com.baidu.bair.ext.svc.cloudcontrol;

import com.baidu.bairInject.Hack;

/**
 * 一个 group 值
 */
public class ConfigEntry {
    public int type;
    public int version;
    public String text;
    public ConfigEntry(int type, int version, String text){
        this.type = type;
        this.version = version;
        this.text = text;
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }
}
