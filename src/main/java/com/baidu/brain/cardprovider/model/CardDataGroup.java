/*
 * A group of card items under an id and a name, created through CardDataGroupBuilder. The fields
 * are final, but the items map is stored and returned as the same object it was given.
 * getItemValue resolves one attribute of one item through two map lookups.
 */
package com.baidu.brain.cardprovider.model;

import com.baidu.bairInject.Hack;

import java.util.Map;

/**
 * 卡片数据分组
 */
public final class CardDataGroup {

    /**
     * 分组ID
     */
    private final String id;

    /**
     * 分组名称
     */
    private final String name;

    /**
     * 条目键-条目对象映射
     */
    private final Map<String, CardItem> items;

    /**
     * Package-level constructor used by the builder. The token argument is not read, and the
     * builder passes null.
     */
    CardDataGroup(String id, String name,
                  Map<String, CardItem> items, CardDataGroupToken token) {
        this(id, name, items);
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    private CardDataGroup(String id, String name,
                          Map<String, CardItem> items) {
        super();
        this.id = id;
        this.name = name;
        this.items = items;
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Map<String, CardItem> getItems() {
        return items;
    }

    /**
     * Returns null when items is null, when itemKey is absent or maps to null, or when the item
     * lacks attributeKey. For example, item "a" holding {"text":"hi"} gives "hi" for ("a","text")
     * and null for ("a","icon").
     */
    public String getItemValue(String itemKey, String attributeKey) {
        String value;

        if (items == null || !items.containsKey(itemKey)) {
            value = null;
        } else {
            CardItem item = items.get(itemKey);
            value = item == null ? null : item.getAttribute(attributeKey);
        }

        return value;
    }

}
