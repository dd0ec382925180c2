package com.baidu.brain.cardprovider.model;

import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Map;

/**
 * 卡片数据分组中的单个条目
 */
public class CardItem {

    /**
     * 条目ID
     */
    private String key;

    /**
     * 与条目关联的属性（键-值对）
     */
    private Map<String, String> attributes = new HashMap<>();

    /**
     * Leaves key null. attributes is always initialised, so putAttribute needs no null check.
     */
    public CardItem() {
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    public CardItem(String key) {
        this.key = key;
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    /**
     * 设置条目属性
     *
     * @param attributeKey   属性键
     * @param attributeValue 属性值
     */
    public void putAttribute(String attributeKey, String attributeValue) {
        attributes.put(attributeKey, attributeValue);
    }

    /**
     * 根据属性键获取属性值
     *
     * @param attributeKey 属性键
     * @return 属性值
     */
    public String getAttribute(String attributeKey) {
        // Returns null for a missing key and also for a key stored with a null value.
        return !attributes.containsKey(attributeKey) ? null : attributes.get(attributeKey);
    }

}
