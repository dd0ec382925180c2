/*
 * Holds one key, value and integer hash; CloudControlResponse builds these from the "k", "v" and
 * "h" fields of each list element.
 */
package com.baidu.bair.ext.svc.cloudcontrol;

import com.baidu.bairInject.Hack;

/**
 * 一个子项的值
 */
public class ConfigItem {
    public String key;
    public String value;
    public int hash;
    public ConfigItem(String key, String value, int hash){
        this.key =key;
        this.value=value;
        this.hash = hash;
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }
}
