/*
 * A key-value pair that a CardStrategy keeps under a parameter name. Both values are fixed at
 * construction, and either may be null.
 */
package com.baidu.brain.cardprovider.model;

import com.baidu.bairInject.Hack;

/**
 * 卡片策略参数
 */
public class CardParam {

    /**
     * 参数键
     */
    private String key;

    /**
     * 参数值
     */
    private String value;

    public CardParam(String key, String value) {
        this.key = key;
        this.value = value;
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
